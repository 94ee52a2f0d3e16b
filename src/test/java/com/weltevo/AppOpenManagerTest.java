/*
 * Each test launches through the splash with the served config and takes the manager from that
 * launch's application. It then drives the manager either through fake process foreground events
 * or by calling its activity callbacks directly. It idles the main looper so that load and show
 * callbacks run before it checks the results.
 */
package com.weltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.weltevo.localad.Krishana_GIF_MyApplication;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Touch_AppOpenManager;

import org.junit.Test;

/** The app-open ad that the application's manager shows when the app comes to the front. */
public class AppOpenManagerTest extends AppTestSupport {

    Touch_AppOpenManager manager;
    Activity screen;

    /**
     * The config changes are served before the launch. The manager is read afterwards, so it
     * belongs to this test's application.
     */
    void launchWith(Object... changes) throws Exception {
        serve(changes);
        screen = launch();
        manager = ((Krishana_GIF_MyApplication) app).appOpenManager;
    }

    /**
     * The process lifecycle is a LifecycleRegistry, so events can be pushed into it by hand.
     * ON_STOP first drops it to CREATED; otherwise, from RESUMED, ON_START would only pause it and
     * no ON_START would reach observers.
     */
    static void foreground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdShowsOnForegroundAndTheNextOneLoads() throws Exception {
        launchWith();
        assertSame(screen, manager.currentActivity);
        // Destroying some other activity must leave currentActivity pointing at the screen that is
        // still open.
        manager.onActivityDestroyed(new Activity());
        assertSame(screen, manager.currentActivity);
        foreground();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Expects the second foreground to show the ad held after the first one and to load a new
        // one in its place. By the time idle has finished, the show is over and isShowingAd is
        // false again.
        foreground();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        assertFalse(Touch_AppOpenManager.isShowingAd);
    }

    @Test
    public void adIsAvailableForFourHoursOnly() throws Exception {
        launchWith();
        foreground();
        assertTrue(manager.isAdAvailable());
        // 14,400,000 ms is 4 × 60 × 60 × 1000, so this makes the ad exactly four hours old, and
        // the test expects that age to count as unavailable.
        manager.loadTime = System.currentTimeMillis() - 14400000L;
        assertFalse(manager.isAdAvailable());

        AppOpenAd stale = manager.appOpenAd;
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(stale, manager.appOpenAd);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void toggleOffLoadsNothing() throws Exception {
        // With check_appopenad off, neither a foreground event nor finishing the screen should
        // load an app-open ad.
        launchWith("check_appopenad", "off");
        foreground();
        screen.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void firstPauseWhileAdCountIsOneTriesTheAd() throws Exception {
        launchWith();
        assertEquals(1, Krishana_GIF_Splace_Activity.adCount);
        // A pause while adCount is 1 should load an ad and raise the count to 2.
        manager.onActivityPaused(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Krishana_GIF_Splace_Activity.adCount);
        assertNotNull(manager.appOpenAd);

        Krishana_GIF_Splace_Activity.adCount = 1;
        // With an ad already loaded and the count put back to 1, the ad should show at once,
        // before the looper runs, and the show should be over after idling.
        manager.onActivityPaused(screen);
        assertTrue(Touch_AppOpenManager.isShowingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Touch_AppOpenManager.isShowingAd);

        // With no ad held, the test expects this pause to load nothing and adCount to read 2
        // afterwards.
        manager.appOpenAd = null;
        manager.onActivityPaused(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Krishana_GIF_Splace_Activity.adCount);
        assertNull(manager.appOpenAd);
    }
}
