// Stand-in for the JuHe SDK's sign-in service: logs each call; this channel supports logout.
package com.dodjoy.juhe.sdk.plugin;

import android.util.Log;

import com.dodjoy.juhe.sdk.UserExtraData;

public class JuHeUser {
    private static final JuHeUser instance = new JuHeUser();

    public static JuHeUser getInstance() {
        return instance;
    }

    public void login() {
        Log.i("JuHeUser", "login");
    }

    public void logout() {
        Log.i("JuHeUser", "logout");
    }

    public boolean isSupport(String method) {
        return "logout".equals(method);
    }

    public void submitExtraData(UserExtraData data) {
        Log.i("JuHeUser", "submitExtraData " + data);
    }
}
