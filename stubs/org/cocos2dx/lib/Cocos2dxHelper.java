// Stand-in for the Cocos2d-x engine's helper: the GL thread is played by a queue on the main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static final Handler glThread = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        // Posted work runs only when the main looper is idled, not concurrently as on the engine's
        // GL thread.
        glThread.post(runnable);
    }
}
