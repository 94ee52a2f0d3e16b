/*
 * Runs the whole app from one JUnit method, outside any device, so each screen can be watched as
 * it opens. It starts the ad server and forces the two content providers into being, then opens
 * the launcher activity. After that it polls the paused main looper in 50 ms steps. On each step
 * it answers any new permission request on the current screen and follows any activity start. The
 * loop ends once eight seconds pass without a new start.
 */
package com.weltevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import adserver.AdServer;

/**
 * Starts the app in its host, Robolectric, against the stand-in ad server: the launcher activity
 * from the manifest first, then each activity the app asks for, printing each screen as it opens.
 * Grants what the permission dialog asks, as a user would. Stops when nothing new has opened for
 * 8 seconds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // Started before any activity is built, so the server is already listening when the first
        // screen is created.
        AdServer.start(Paths.get("stubs/adserver"), 80);
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: create the manifest's providers (Picasso, lifecycle-process).
        app.getContentResolver().acquireContentProviderClient("com.weltevo.androidx-startup").close();
        // Acquiring a client makes the provider get created, and the client itself is not needed,
        // so each one is closed at once.
        app.getContentResolver().acquireContentProviderClient("com.weltevo.com.squareup.picasso").close();

        Activity current = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // getLastRequestedPermission keeps returning the same request object until a new one is
        // made, so comparing by identity against the last answered request keeps one request from
        // being granted twice.
        ShadowActivity.PermissionsRequest answered = null;
        // Only a new activity start resets this timestamp; answering a permission request does not
        // extend the eight seconds.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 8000) {
            // The looper clock and real time advance together, 50 ms each, so delayed main-thread
            // work and work on real threads such as HTTP replies move on at a similar pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                System.out.println("Permission dialog: granting " + Arrays.toString(asked.requestedPermissions));
                // Granting in the shadow application first means that any permission check made
                // inside the result callback already sees the grant.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // Permission-dialog intents are skipped here because the request was answered above,
            // and they do not count as something new opening.
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                quietSince = System.currentTimeMillis();
                // An intent with no component is implicit, for example a browser link, so it is
                // only printed; current stays on the same screen.
                if (next.getComponent() == null) {
                    System.out.println("Leaves the app: " + next);
                } else {
                    current = open(next);
                }
            }
        }
    }

    /**
     * Needs an explicit component; asSubclass throws ClassCastException if the named class is not
     * an Activity, and setup runs the create, start and resume steps before the activity is
     * returned.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
