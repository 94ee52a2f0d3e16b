/*
 * Drives the splash activity and checks where it sends the user. By default it goes to
 * Krishana_GIF_StartActivity. It goes to StartActivity when taptostart is off or the config is
 * missing, empty or not JSON. The splash leaves whether its ad shows, fails or is switched off.
 * Download and impression counts are read before each run, and the test expects exactly one more.
 */
package com.weltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Krishana_GIF_StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The splash, its routing and its once-per-install posts. */
public class SplashTest extends AppTestSupport {

    @Test
    public void splashShowsItsAdThenOpensTheStartScreen() throws Exception {
        // Read before the splash so the wait below checks a delta: the first run posts once,
        // bringing the count to downloads + 1.
        int downloads = server.downloads(PKG);
        Krishana_GIF_Splace_Activity splash = splash();

        // Waits for the splash ad container to turn visible before reading which activity the
        // splash opened.
        waitFor(() -> splash.adContainer.getVisibility() == View.VISIBLE);
        Intent next = nextStarted();

        assertEquals(Krishana_GIF_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // adList is static, so its first entry still holds the admob splash interstitial id from
        // the served config.
        assertEquals("admob-splash-inter", Krishana_GIF_Splace_Activity.adList.get(0).admobInterIdSplash);
        waitFor(() -> server.downloads(PKG) == downloads + 1);
        assertTrue(installFlag("install_pref_vd"));
    }

    @Test
    public void firstImpressionIsReportedOncePerInstall() throws Exception {
        int impressions = server.impressions(PKG);
        splash();
        nextStarted();
        waitFor(() -> server.impressions(PKG) == impressions + 1);
        assertTrue(installFlag("adImpression"));

        // A second splash in the same install. The 300 ms sleep gives a repeated impression post
        // time to arrive, and the count must stay at impressions + 1.
        splash();
        nextStarted();
        Thread.sleep(300);
        assertEquals(impressions + 1, server.impressions(PKG));
    }

    @Test
    public void downloadIsCountedOnlyOnTheFirstRun() throws Exception {
        int downloads = server.downloads(PKG);
        serve("chaeck_ad_splash", "off");
        splash();
        nextStarted();
        waitFor(() -> server.downloads(PKG) == downloads + 1);
        // A second plain launch. Once the first run has posted, this one must not, so after the
        // sleep the count is still downloads + 1.
        Robolectric.buildActivity(Krishana_GIF_Splace_Activity.class).setup();
        Thread.sleep(300);
        assertEquals(downloads + 1, server.downloads(PKG));
    }

    @Test
    public void tapToStartOffLeadsToTheGallery() throws Exception {
        serve("taptostart", "off");
        assertEquals(StartActivity.class.getName(), leave());
    }

    @Test
    public void fbSplashAdLeavesWhenDismissed() throws Exception {
        serve("chaeck_ad_splash", "fb");
        Krishana_GIF_Splace_Activity splash = splash();
        waitFor(() -> splash.fbInterstitial != null && splash.fbInterstitial.isAdLoaded());
        assertEquals(Krishana_GIF_StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdOffOrUnknownLeavesAtOnce() throws Exception {
        serve("chaeck_ad_splash", "off");
        assertEquals(Krishana_GIF_StartActivity.class.getName(), leave());
        // An unknown splash value leaves as off does; with taptostart also off, the target becomes
        // StartActivity.
        serve("chaeck_ad_splash", "none", "taptostart", "off");
        assertEquals(StartActivity.class.getName(), leave());
    }

    @Test
    public void failedSplashAdStillLeaves() throws Exception {
        // An empty ad id makes the splash ad fail, and the splash still leaves to the same screens
        // as with no ad.
        serve("chaeck_ad_splash", "admob", "admob_splash_interid", "");
        assertEquals(Krishana_GIF_StartActivity.class.getName(), leave());
        serve("chaeck_ad_splash", "fb", "fb_inter1", "", "taptostart", "off");
        assertEquals(StartActivity.class.getName(), leave());
    }

    @Test
    public void failedRequestLeavesForTheGallery() throws Exception {
        serveRaw("{not json", "[]");
        assertEquals(StartActivity.class.getName(), leave());
    }

    @Test
    public void unknownPackageOrEmptyConfigLeavesOnTheTimeout() throws Exception {
        // With no config file for PKG the request fails, so the splash leaves on its timeout;
        // adHandled shows that path ran.
        server.data = java.nio.file.Files.createTempDirectory("empty");
        Krishana_GIF_Splace_Activity splash = splash();
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.adHandled);

        serveRaw("", "[]");
        Krishana_GIF_Splace_Activity empty = splash();
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(empty.adHandled);
    }

    @Test
    public void refusedPermissionsFinishTheApp() {
        Krishana_GIF_Splace_Activity splash = Robolectric.buildActivity(Krishana_GIF_Splace_Activity.class).setup().get();
        // Advances the main looper 4.5 seconds so the delayed permission request exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Denying both requested permissions under request code 1 must finish the splash.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    /**
     * Starts a splash, returns the class name of the activity it opened and checks that the splash
     * finished.
     */
    private String leave() throws Exception {
        Krishana_GIF_Splace_Activity splash = splash();
        String next = nextStarted().getComponent().getClassName();
        assertTrue(splash.isFinishing());
        return next;
    }
}
