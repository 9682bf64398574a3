// Stand-in for the XHADMethod ad-report service: logs each report it receives.
package xh.ad;

import android.content.Context;
import android.util.Log;

public class XHADMethod {
    private static final XHADMethod instance = new XHADMethod();

    public static XHADMethod getInstance() {
        return instance;
    }

    public void onGameAdMaster(Context context, String userInfoJson, String adInfoJson) {
        Log.i("XHADMethod", "onGameAdMaster " + context + " " + userInfoJson + " " + adInfoJson);
    }
}
