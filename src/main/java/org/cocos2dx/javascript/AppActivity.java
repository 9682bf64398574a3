/*
 * Android activity that hosts the game: on create it publishes itself in the static app field,
 * looks up the vibrator, starts Bugly crash reporting and has JSBridge register for network
 * changes, and it passes low-memory events on to JSBridge.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

import demo.JSBridge;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app = null;
    public Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so app is null until the first activity is created, and each
        // new activity replaces it.
        app = this;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // 崩溃上报，AppID 取自 AndroidManifest 的 BUGLY_APPID
        CrashReport.initCrashReport(getApplicationContext());
        JSBridge.initNetChangeCallback(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        JSBridge.onMemoryWarning();
    }
}
