/*
 * Base class for the Robolectric tests. Before each test it points the server at the stored data,
 * forces the two providers into being and resets the app's static state. After each test it
 * detaches the manager from the process lifecycle. Tests call serve or serveRaw to serve edited
 * copies of the data, and launch to run the splash and open the screen it starts. waitFor and
 * nextStarted advance the paused main looper in step with real time.
 */
package com.weltevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.weltevo.localad.Krishana_GIF_MyApplication;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Touch_AppOpenManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The app as its launcher starts it, against the stand-in ad server, whose data each test may
 * change through {@link #serve}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    static final Path DATA = Paths.get("stubs/adserver");
    static final String PKG = "com.weltevo";
    AdServer server;
    Application app;

    @Before
    public void startHost() throws Exception {
        server = AdServer.start(DATA, 80);
        // Set back to the stored directory every time, because serve and serveRaw point it at a
        // temporary one during a test.
        server.data = DATA;
        app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.weltevo.androidx-startup").close();
        app.getContentResolver().acquireContentProviderClient("com.weltevo.com.squareup.picasso").close();
        // Creating a new application does not reset these statics, so each test starts with empty
        // lists, a zero adCount and no ad showing.
        Krishana_GIF_Splace_Activity.adList.clear();
        Krishana_GIF_Splace_Activity.adCount = 0;
        Touch_AppOpenManager.isShowingAd = false;
        Krishana_GIF_MyApplication.appList.clear();
        Krishana_GIF_StartActivity.ads = new ArrayList<>();
    }

    /** The process lifecycle outlives each test's application here: unhook that app's manager. */
    @After
    public void stopHost() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((Krishana_GIF_MyApplication) app).appOpenManager);
    }

    /** Serves the stored config with these keys changed ("key", value, ...); the app list stays. */
    void serve(Object... changes) throws Exception {
        // Pairs are applied in order and put replaces existing keys. For example,
        // serve("check_ad_native", "fb") changes only that key. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        JSONObject config = new JSONObject(Files.readString(DATA.resolve(PKG + ".config.json")));
        for (int i = 0; i < changes.length; i += 2) {
            config.put((String) changes[i], changes[i + 1]);
        }
        // The app list is copied unchanged from the stored file.
        serveRaw(config.toString(), Files.readString(DATA.resolve(PKG + ".apps.json")));
    }

    /** Serves these texts as the stored config and app list. */
    void serveRaw(String config, String apps) throws Exception {
        // Each call gets a fresh directory, so two calls never share files.
        Path dir = Files.createTempDirectory("adserver");
        Files.writeString(dir.resolve(PKG + ".config.json"), config);
        Files.writeString(dir.resolve(PKG + ".apps.json"), apps);
        // Switched only after both files are written, so the server never sees one file without
        // the other.
        server.data = dir;
    }

    /** Runs the main looper, in step with real time, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked once before the loop, so a condition that already holds returns without moving
        // the clock.
        boolean met = condition.getAsBoolean();
        // 500 steps of 20 ms add up to the 10-second limit; each step advances the looper clock
        // and real time by the same amount.
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The next activity the app starts, once it has started one. */
    Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda store its result. getNextStartedActivity removes the
        // intent it returns, so the intent must be kept the moment it is non-null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the splash with storage granted, and returns it once its 4.5 s have passed. */
    Krishana_GIF_Splace_Activity splash() {
        // Cleared so the list holds only what this splash loads.
        Krishana_GIF_Splace_Activity.adList.clear();
        // Granted before the activity is created, so it finds both storage permissions already
        // held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Krishana_GIF_Splace_Activity splash = Robolectric.buildActivity(Krishana_GIF_Splace_Activity.class).setup().get();
        // Advances only the looper clock, running main-thread work due within 4.5 s; work on real
        // threads such as HTTP replies may still be pending, which is why launch then waits with
        // nextStarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        return splash;
    }

    /** Runs the splash until it moves on, then opens the screen it asked for. */
    Activity launch() throws Exception {
        splash();
        return open(nextStarted());
    }

    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: a caller that expects the wrong activity type gets a ClassCastException
        // where the result is assigned.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    boolean installFlag(String key) {
        // Reads the default shared preferences; a key that was never written reads as false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }
}
