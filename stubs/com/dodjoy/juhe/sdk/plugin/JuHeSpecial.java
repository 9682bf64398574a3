// Stand-in for the JuHe SDK's special calls: logs the call and its parameters.
package com.dodjoy.juhe.sdk.plugin;

import android.content.Context;
import android.util.Log;

import com.dodjoy.juhe.sdk.SDKParams;

public class JuHeSpecial {
    private static final JuHeSpecial instance = new JuHeSpecial();

    public static JuHeSpecial getInstance() {
        return instance;
    }

    public void callSpecailFunc(Context context, String method, SDKParams params) {
        Log.i("JuHeSpecial", "callSpecailFunc " + context + " " + method + " " + params);
    }
}
