/*
 * Runs a scripted session against the game's activity under Robolectric. run() launches
 * AppActivity once. For each line it either calls JSBridge by reflection or plays an Android event
 * through network(), then drains the main looper and prints side effects. Output lines start with
 * "> " for the echoed line, "= " for a return value and "! " for an exception, with extra lines
 * for vibrations and Bugly version changes. network() only reaches callbacks registered during
 * launch, so it does nothing before run() has built the activity.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Objects;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The Android host and the game's script for the start command, {@code mvn -q test -Dtest=Host -Dcalls=FILE}:
 * launches AppActivity, then runs each line of FILE, a JSBridge method and its string arguments split
 * by tabs, as the engine's JS bridge does by reflection. {@code network wifi|cellular|none} and
 * {@code lowMemory} play Android's events.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
    @Test
    public void run() throws Exception {
        // Sends every Android log to stdout, so the scripts and SDK log lines appear between the
        // echoed calls.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // This is the baseline, so only later changes of the Bugly version are printed.
        String appVersion = CrashReport.getAppVer();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            // With limit -1, trailing empty fields are kept: "initSdk\tapp-1\t" gives the words
            // initSdk, app-1 and "", so the call gets an empty second argument instead of one
            // argument fewer.
            String[] words = line.split("\t", -1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            try {
                // A bare "network" line with no type throws ArrayIndexOutOfBoundsException, which
                // the generic catch prints.
                if (words[0].equals("network")) {
                    network(args[0]);
                } else if (words[0].equals("lowMemory")) {
                    AppActivity.app.onLowMemory();
                } else {
                    // getMethod matches only public methods whose parameters are exactly
                    // args.length Strings; a wrong name or count throws NoSuchMethodException,
                    // which is printed with "!".
                    Class<?>[] types = new Class<?>[args.length];
                    Arrays.fill(types, String.class);
                    Method method = JSBridge.class.getMethod(words[0], types);
                    // A null receiver works only for static methods. The cast to Object[] spreads
                    // args over the parameters instead of passing the array as one argument.
                    Object result = method.invoke(null, (Object[]) args);
                    // Void methods print nothing; any other method prints its result, including
                    // "null".
                    if (method.getReturnType() != void.class) {
                        System.out.println("= " + result);
                    }
                }
            } catch (InvocationTargetException e) {
                // The cause is printed because it is the exception the JSBridge method itself
                // threw, for example a JSONException from bad JSON.
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Runs the work posted to the main looper, including the GL-thread queue, so the
            // scripts and logs of this call appear before the next line.
            looper.idle();
            ShadowVibrator vibrator = shadowOf(AppActivity.app.vibrator);
            if (vibrator.isVibrating()) {
                System.out.println("vibrator: " + vibrator.getMilliseconds() + " ms");
                // Advancing the looper clock by the vibration length lets it end, so the same
                // vibration is not reported again after the next line.
                looper.idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
            }
            // Objects.equals allows a null starting version; the change is printed once and
            // becomes the new baseline.
            if (!Objects.equals(appVersion, CrashReport.getAppVer())) {
                appVersion = CrashReport.getAppVer();
                System.out.println("Bugly app version: " + appVersion);
            }
        }
    }

    /** Android's connectivity events, delivered to the callbacks that the activity registered. */
    static void network(String type) {
        ConnectivityManager cm = (ConnectivityManager) AppActivity.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same network id, 1, is used on every call, so an onLost refers to the network that
        // an earlier onAvailable announced.
        Network network = ShadowNetwork.newInstance(1);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Any type other than wifi, cellular or none still sends an available network, but its
        // capabilities have no transport.
        if (type.equals("wifi")) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        } else if (type.equals("cellular")) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        // Only callbacks registered on this ConnectivityManager's shadow are called; if none are
        // registered, the event is dropped.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // "none" sends only onLost, so the capabilities built above go unused.
            if (type.equals("none")) {
                callback.onLost(network);
            } else {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
        }
    }
}
