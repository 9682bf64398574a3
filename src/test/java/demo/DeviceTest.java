/*
 * Tests JSBridge's device calls against a launched activity: channel names, package, locale and
 * platform strings, vibration lengths read from Robolectric's vibrator shadow, the low-memory
 * script, and Bugly's app version and error recording.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

public class DeviceTest extends LaunchedApp {
    @Test
    public void channelAndDeviceInfo() {
        // The default locale is set before languageCode is called, so the expected value is zh_CN.
        Locale.setDefault(Locale.CHINA);
        JSBridge.initChannel("main", "sub");
        assertEquals("main", JSBridge.ChannelMain());
        assertEquals("sub", JSBridge.ChannelSub());
        assertEquals("demo.jsbridge", JSBridge.getPackageName());
        assertEquals("zh_CN", JSBridge.languageCode());
        assertEquals("dameng-china-apk", JSBridge.platform());
    }

    @Test
    public void vibratesShortAndLong() {
        JSBridge.vibrateShort();
        // The shadow keeps only the last requested length, so it reads 150 ms after the short
        // vibration and 300 ms after the long one.
        assertEquals(150, shadowOf(AppActivity.app.vibrator).getMilliseconds());
        JSBridge.vibrateLong();
        assertEquals(300, shadowOf(AppActivity.app.vibrator).getMilliseconds());
    }

    @Test
    public void lowMemoryWarnsTheGame() {
        AppActivity.app.onLowMemory();
        assertEquals("JuHeSdk.onMemoryWarning()", lastScript());
    }

    @Test
    public void buglyHasTheVersionAndRecordsTheError() throws InterruptedException {
        JSBridge.SetClientVer("1.2.3");
        assertEquals("1.2.3", CrashReport.getAppVer());
        JSBridge.reportError("title", "message", "detail");
        // The Bugly record can appear after reportError returns, so the log is polled up to 100
        // times at 100 ms, about ten seconds, before the final assert.
        for (int i = 0; i < 100 && !logs("CrashReport").contains("#++++++++++Record By Bugly++++++++++#"); i++) {
            Thread.sleep(100);
        }
        assertTrue(logs("CrashReport").contains("#++++++++++Record By Bugly++++++++++#"));
    }
}
