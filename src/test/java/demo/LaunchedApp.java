/*
 * Base class for the Robolectric tests. A fresh AppActivity is launched before every test. The
 * helpers read results back from ShadowLog only after draining the main looper, which also runs
 * the queued GL-thread work.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launches AppActivity as Android does; reads what reached the game and the SDKs from the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so AppActivity.app, the
        // vibrator and the network callbacks exist before each test body.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs the queued UI and GL work, then returns what was logged under the tag. */
    static List<String> logs(String tag) {
        // Without this idle, work posted to the main looper has not run yet and its log lines
        // would not be counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds every message logged under the tag during the test, oldest first.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The scripts that reached the game's JS. */
    static List<String> game() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    static String lastScript() {
        List<String> scripts = game();
        // Throws IndexOutOfBoundsException when no script has reached the game yet.
        return scripts.get(scripts.size() - 1);
    }
}
