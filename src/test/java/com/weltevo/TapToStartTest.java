/*
 * Covers Krishana_GIF_TapToStartActivity and the thank-you screen Krishana_GIF_App_Thanku. It
 * checks the app grid and link views, the star button to StartActivity, and the exit sheet that
 * leads to the thank-you screen. It also checks how each ad slot and interstitial follows its
 * config key. The privacy link needs the app list, which the start screen loads. So tapToStart
 * launches the start screen first and waits for that list before building the tap-to-start screen.
 * Tests change the config with serve before each build, then read intents from Robolectric's
 * shadow application.
 */
package com.weltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_App_Thanku;
import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The tap-to-start screen, its buttons and exit sheet, and the thank-you screen. */
public class TapToStartTest extends AppTestSupport {

    /** The start screen with its app list loaded, then the tap-to-start screen. */
    Krishana_GIF_TapToStartActivity tapToStart() throws Exception {
        Krishana_GIF_StartActivity start = (Krishana_GIF_StartActivity) launch();
        waitFor(() -> start.adRecyclerView != null);
        // Drops the intents the start screen fired, so the next one read comes from the
        // tap-to-start screen.
        shadowOf(app).clearNextStartedActivities();
        Krishana_GIF_TapToStartActivity screen = Robolectric.buildActivity(Krishana_GIF_TapToStartActivity.class).setup().get();
        // Both interstitials are loaded before returning, so a star or exit click finds an ad
        // ready.
        waitFor(() -> screen.admobInterstitial.isLoaded() && screen.interstitialAd.isAdLoaded());
        return screen;
    }

    @Test
    public void tapToStartScreenButtonsAndExitSheet() throws Exception {
        // Reaches the screen the way the app does: through Get Started with the start interstitial
        // loaded.
        Krishana_GIF_StartActivity start = (Krishana_GIF_StartActivity) launch();
        waitFor(() -> start.adMobInterstitial.isLoaded() && start.adRecyclerView != null);
        start.getStartedButton.performClick();
        Krishana_GIF_TapToStartActivity screen = open(nextStarted());
        waitFor(() -> screen.adRecyclerView.getChildCount() > 0);

        screen.adRecyclerView.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.videomaker", shadowOf(app).getNextStartedActivity().getDataString());
        // More and privacy open the moreApps and privacyPolicy values of the first app list entry,
        // the same values checked for appList in StartScreenTest.
        screen.moreView.performClick();
        assertEquals("https://apps.example/more", shadowOf(app).getNextStartedActivity().getDataString());
        screen.privacyView.performClick();
        assertEquals("https://apps.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());
        screen.rateView.performClick();
        assertEquals("market://details?id=com.weltevo", shadowOf(app).getNextStartedActivity().getDataString());
        screen.shareView.performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install this cool application:  https://play.google.com/store/apps/details?id=com.weltevo", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("GIF Gallery", share.getStringExtra(Intent.EXTRA_SUBJECT));

        waitFor(() -> screen.interstitialAd.isAdLoaded());
        // With the fb interstitial loaded, star leads to StartActivity after the ad.
        screen.starView.performClick();
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back opens the exit sheet, and its no view closes the sheet without leaving.
        screen.onBackPressed();
        screen.exitNoView.performClick();
        assertFalse(screen.exitDialog.isShowing());
        waitFor(() -> screen.admobInterstitial.isLoaded());
        screen.onBackPressed();
        // With the admob interstitial loaded, yes starts nothing at once. The thank-you screen
        // comes after the ad, and the tap-to-start screen finishes.
        screen.exitYesView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Krishana_GIF_App_Thanku thanks = open(nextStarted());
        assertTrue(screen.isFinishing());

        waitFor(() -> thanks.bannerLayout != null);
        // The thank-you screen fills its banner layout from an fb native ad.
        assertEquals("Advertiser fb-native-banner-3", ((TextView) thanks.bannerLayout.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void thankYouScreenShowsTheAdmobTemplate() throws Exception {
        serve("check_ad_thankyou_native", "admob");
        // The splash runs first so the served config, with check_ad_thankyou_native at admob, is
        // loaded before the thank-you screen is built.
        splash();
        nextStarted();
        Krishana_GIF_App_Thanku thanks = Robolectric.buildActivity(Krishana_GIF_App_Thanku.class).setup().get();
        TemplateView template = thanks.findViewById(R.id.admobsmallnative);
        waitFor(() -> template.getVisibility() == View.VISIBLE);
        assertEquals("Ad admob-native", ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    public void qurekaStartNetworkOpensTheLinkFirstInChromeOrAnyBrowser() throws Exception {
        serve("check_ad_start_inter", "qureka");
        splash();
        nextStarted();
        // With check_ad_start_inter set to qureka, the screen opens the qureka link on creation.
        // When nothing else is set up, it goes to com.android.chrome.
        Robolectric.buildActivity(Krishana_GIF_TapToStartActivity.class).setup();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.chrome", first.getPackage());
        assertEquals("https://quiz.example/play", first.getDataString());

        // A browser that handles https views is registered, and checkActivities(true) makes
        // intents that resolve to no activity fail. Chrome is not installed, so the screen falls
        // back to an intent with no package, which the registered browser takes.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        shadowOf(app).checkActivities(true);
        Krishana_GIF_TapToStartActivity screen = Robolectric.buildActivity(Krishana_GIF_TapToStartActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity().getPackage());
        // The banner card opens the same link.
        screen.bannerCard.performClick();
        assertEquals("https://quiz.example/play", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void slotsFollowTheConfig() throws Exception {
        // Default config: the qureka banner card is visible, the admob native template shows, and
        // the admob banner view holds the ad's text.
        Krishana_GIF_TapToStartActivity admob = tapToStart();
        assertEquals(View.VISIBLE, admob.bannerCard.getVisibility());
        TemplateView template = admob.findViewById(R.id.admobsmallnative);
        waitFor(() -> template.getVisibility() == View.VISIBLE);
        TextView banner = (TextView) ((LinearLayout) admob.findViewById(R.id.admob_banner)).getChildAt(0);
        assertEquals("Ad admob-banner", banner.getText().toString());

        // fb native and banner, with the qureka button off. The banner card is gone, and both fb
        // slots fill from fb ads.
        serve("check_ad_native", "fb", "check_ad_banner", "fb", "check_qureka_btn", "off");
        Krishana_GIF_TapToStartActivity fb = tapToStart();
        assertEquals(View.GONE, fb.bannerCard.getVisibility());
        waitFor(() -> fb.bannerLayout != null);
        assertEquals("Advertiser fb-native-banner-2", ((TextView) fb.bannerLayout.findViewById(R.id.native_ad_title)).getText().toString());
        TextView fbBanner = (TextView) ((RelativeLayout) fb.findViewById(R.id.adViewContainer)).getChildAt(0);
        assertEquals("Ad fb-banner-1", fbBanner.getText().toString());

        // qureka in both slots shows the native and banner1 cards, which open the link. The banner
        // card opens it in com.android.chrome.
        serve("check_ad_native", "qureka", "check_ad_banner", "qureka");
        Krishana_GIF_TapToStartActivity qureka = tapToStart();
        assertEquals(View.VISIBLE, qureka.nativeCard.getVisibility());
        assertEquals(View.VISIBLE, qureka.banner1Card.getVisibility());
        qureka.banner1Card.performClick();
        assertEquals("https://quiz.example/play", shadowOf(app).getNextStartedActivity().getDataString());
        qureka.nativeCard.performClick();
        assertEquals("https://quiz.example/play", shadowOf(app).getNextStartedActivity().getDataString());
        qureka.bannerCard.performClick();
        assertEquals("com.android.chrome", shadowOf(app).getNextStartedActivity().getPackage());
    }

    @Test
    public void starFollowsTheTapToStartNetwork() throws Exception {
        serve("check_ad_taptostart_inter", "admob");
        Krishana_GIF_TapToStartActivity admob = tapToStart();
        admob.starView.performClick();
        // actionSource is 1 after a star click. Nothing starts until the admob ad is done, then
        // StartActivity opens while this screen stays open and reloads its interstitial.
        assertEquals(1, admob.actionSource);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(admob.isFinishing());
        waitFor(() -> admob.admobInterstitial.isLoaded());

        serve("check_ad_taptostart_inter", "off");
        Krishana_GIF_TapToStartActivity off = tapToStart();
        off.starView.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Built without tapToStart, because an empty admob id means its interstitial never loads.
        // Idling lets the load fail, so the star click goes straight to StartActivity.
        serve("admob_interid", "", "check_ad_taptostart_inter", "admob");
        Krishana_GIF_TapToStartActivity unloaded = Robolectric.buildActivity(Krishana_GIF_TapToStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        unloaded.starView.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitFollowsTheExitNetwork() throws Exception {
        serve("check_ad_adview_exit_inter", "fb");
        Krishana_GIF_TapToStartActivity fb = tapToStart();
        fb.onBackPressed();
        fb.exitYesView.performClick();
        // actionType is 2 after exit. The thank-you screen follows only after the fb ad, and the
        // screen finishes.
        assertEquals(2, fb.actionType);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Krishana_GIF_App_Thanku.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(fb.isFinishing());

        // With the exit network off, yes opens the thank-you screen at once and finishes the
        // screen.
        serve("check_ad_adview_exit_inter", "off");
        Krishana_GIF_TapToStartActivity off = tapToStart();
        off.onBackPressed();
        off.exitYesView.performClick();
        assertEquals(Krishana_GIF_App_Thanku.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(off.isFinishing());
    }

    @Test
    public void privacyWithoutAppListShowsAToast() throws Exception {
        // Only the splash runs, so no app list has loaded. The privacy click finds no link and
        // shows the connection toast instead.
        splash();
        Krishana_GIF_TapToStartActivity screen = Robolectric.buildActivity(Krishana_GIF_TapToStartActivity.class).setup().get();
        screen.privacyView.performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
    }
}
