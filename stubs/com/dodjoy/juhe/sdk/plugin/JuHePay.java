// Stand-in for the JuHe SDK's billing service: takes each order and answers unpaid.
package com.dodjoy.juhe.sdk.plugin;

import android.util.Log;

import com.dodjoy.juhe.sdk.PayParams;

public class JuHePay {
    private static final JuHePay instance = new JuHePay();

    public static JuHePay getInstance() {
        return instance;
    }

    public void pay(PayParams params) {
        Log.i("JuHePay", "pay " + params + " -> unpaid");
    }
}
