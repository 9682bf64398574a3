// Stand-in for the WindMill ad SDK's entry point: keeps and logs the settings it is given.
package com.windmill.sdk;

import android.content.Context;
import android.util.Log;

public class WindMillAd {
    private static final WindMillAd ads = new WindMillAd();

    public static WindMillAd sharedAds() {
        return ads;
    }

    public void setAdult(boolean adult) {
        Log.i("WindMillAd", "setAdult " + adult);
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        Log.i("WindMillAd", "setPersonalizedAdvertisingOn " + on);
    }

    public void setDebugEnable(boolean enable) {
        Log.i("WindMillAd", "setDebugEnable " + enable);
    }

    public void startWithAppId(Context context, String appId) {
        Log.i("WindMillAd", "startWithAppId " + appId);
    }
}
