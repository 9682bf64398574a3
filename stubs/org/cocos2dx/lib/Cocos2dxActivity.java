// Stand-in for the Cocos2d-x engine's activity: a plain Activity whose GL thread is Cocos2dxHelper's queue.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /**
     * The engine queues this on its GL surface view's render thread; here it goes to
     * Cocos2dxHelper.
     */
    public void runOnGLThread(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
