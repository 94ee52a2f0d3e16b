/*
 * Checks Krishana_GIF_StartActivity. This covers the promoted-app grid built from the app list,
 * the terms dialog, the recurring popup, the qureka cards and the native slot. It also covers the
 * Get Started button, which reaches Krishana_GIF_TapToStartActivity through the start interstitial
 * when one is loaded, and directly otherwise. Each test sets config keys with serve before
 * launching. It then reads the activity's fields and the intents recorded by Robolectric's shadow
 * application. The last test drives AppListResponseHandler directly to fix how it fills the static
 * appList and reports to the application's callback.
 */
package com.weltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.localad.Krishana_GIF_MyApplication;
import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.listeners.AppListResponseHandler;
import app.ads.listeners.DialogHolder;

/** The start screen, and the app-list rules it rests on. */
public class StartScreenTest extends AppTestSupport {

    /**
     * Launches the app, then clears the activities started on the way. The next intent a test
     * reads is then one that the start screen itself started.
     */
    Krishana_GIF_StartActivity start() throws Exception {
        Krishana_GIF_StartActivity start = (Krishana_GIF_StartActivity) launch();
        shadowOf(app).clearNextStartedActivities();
        return start;
    }

    @Test
    public void startScreenShowsTermsAndThePromotedApps() throws Exception {
        Krishana_GIF_StartActivity start = start();
        // The app list arrives after launch, so the test waits until the grid has laid out at
        // least one child.
        waitFor(() -> start.adRecyclerView != null && start.adRecyclerView.getChildCount() > 0);

        // All 12 apps from the apps file are shown, three per row.
        assertEquals(12, start.adRecyclerView.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) start.adRecyclerView.getLayoutManager()).getSpanCount());
        View second = start.adRecyclerView.getChildAt(1);
        assertEquals("Music Player", ((TextView) second.findViewById(R.id.appname)).getText().toString());
        second.performClick();
        assertEquals("market://details?id=com.example.musicplayer", shadowOf(app).getNextStartedActivity().getDataString());

        // The terms dialog is up as soon as the screen starts. Its negative button finishes the
        // screen, but only after the main looper runs the posted work.
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        terms.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void popupDismissesItselfAndComesBackUntilTheScreenCloses() throws Exception {
        // Built from the intent the splash started rather than through start(), so the popup is
        // already showing after setup.
        splash();
        ActivityController<Krishana_GIF_StartActivity> screen = Robolectric.buildActivity(Krishana_GIF_StartActivity.class, nextStarted()).setup();
        assertTrue(DialogHolder.dialog.isShowing());
        // The cancel view closes the popup and starts the wait for the next one.
        DialogHolder.dialog.findViewById(R.id.cancle).performClick();
        assertFalse(DialogHolder.dialog.isShowing());

        // Trace of the popup timing. 30 s of looper time after cancelling, a new dialog is in
        // DialogHolder and showing. 5 s later it has closed on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        android.app.Dialog second = DialogHolder.dialog;
        assertTrue(second.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(second.isShowing());
        // The closed dialog's qureka view still opens the link when clicked.
        DialogHolder.dialog.findViewById(R.id.dailog_qureka).performClick();
        assertQureka(shadowOf(app).getNextStartedActivity());

        // 25 s after the auto-dismiss a third popup is up. That gives 5 s shown plus 25 s hidden,
        // the same 30 s cycle as the first gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25000));
        android.app.Dialog third = DialogHolder.dialog;
        assertTrue(third.isShowing());
        // Destroying the screen closes the open popup and stops the cycle. A full minute later
        // DialogHolder still holds the same dialog.
        screen.pause().stop().destroy();
        assertFalse(third.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertSame(third, DialogHolder.dialog);
    }

    @Test
    public void qurekaAndPromotedNativeOpenTheirLinks() throws Exception {
        // Native slot set to qureka and the qureka popup off, so the popup does not cover the
        // cards being clicked.
        serve("check_ad_native", "qureka", "check_qureka_popup", "off");
        Krishana_GIF_StartActivity start = start();
        assertEquals(View.VISIBLE, start.qurekaPlayCard.getVisibility());
        // The play card, the qureka image and the native card all open the same link, each as a
        // Custom Tab.
        start.qurekaPlayCard.performClick();
        assertQureka(shadowOf(start).getNextStartedActivity());
        start.qurekaImage.performClick();
        assertQureka(shadowOf(start).getNextStartedActivity());
        assertEquals(View.VISIBLE, start.qNativeCard.getVisibility());
        start.qNativeCard.performClick();
        assertQureka(shadowOf(start).getNextStartedActivity());

        assertEquals(View.VISIBLE, start.nativeAdContainer.getVisibility());
        start.heliNativeImage.performClick();
        assertEquals("market://details?id=com.weltevo.promoted", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void qurekaCardHidesWhenOffAndNativeCheckGatesIt() throws Exception {
        // Turning the qureka button off hides only that card; the native container stays visible.
        serve("check_qureka_btn", "off");
        Krishana_GIF_StartActivity start = start();
        assertEquals(View.GONE, start.qurekaPlayCard.getVisibility());
        assertEquals(View.VISIBLE, start.nativeAdContainer.getVisibility());

        start.finish();
        // check_native is served as a boolean. false hides the whole native container.
        serve("check_native", false);
        start = start();
        assertEquals(View.GONE, start.nativeAdContainer.getVisibility());
    }

    @Test
    public void nativeSlotShowsTheAdmobTemplateOrTheFbBanner() throws Exception {
        Krishana_GIF_StartActivity start = start();
        TemplateView template = start.findViewById(R.id.admobsmallnative);
        waitFor(() -> template.getVisibility() == View.VISIBLE);
        // The template's first child shows the text of the loaded admob native ad.
        assertEquals("Ad admob-native", ((TextView) template.getChildAt(0)).getText().toString());

        start.finish();
        serve("check_ad_native", "fb");
        Krishana_GIF_StartActivity fb = start();
        waitFor(() -> fb.adContainer != null);
        // With check_ad_native set to fb, the native slot inflates a banner whose title comes from
        // the fb native ad.
        assertEquals("Advertiser fb-native-banner-1", ((TextView) fb.adContainer.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void getStartedGoesThroughTheLoadedStartInterstitial() throws Exception {
        Krishana_GIF_StartActivity start = start();
        // Once the admob interstitial has loaded, the click shows it and clears isLoaded. The
        // tap-to-start screen follows, picked up by nextStarted.
        waitFor(() -> start.adMobInterstitial.isLoaded());
        start.getStartedButton.performClick();
        assertFalse(start.adMobInterstitial.isLoaded());
        assertTapToStart(nextStarted());

        start.finish();
        serve("check_ad_start_inter", "fb");
        Krishana_GIF_StartActivity fb = start();
        waitFor(() -> fb.interstitialAd.isAdLoaded());
        // With the fb interstitial nothing starts at the click itself. The tap-to-start intent
        // comes only after the ad, so it is read with nextStarted.
        fb.getStartedButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTapToStart(nextStarted());
    }

    @Test
    public void getStartedOpensDirectlyWithoutALoadedAd() throws Exception {
        // An empty admob id means no ad loads. Idling lets the failed load finish, and the click
        // then opens tap-to-start at once.
        serve("admob_interid", "");
        Krishana_GIF_StartActivity start = start();
        shadowOf(Looper.getMainLooper()).idle();
        start.getStartedButton.performClick();
        assertTapToStart(shadowOf(app).getNextStartedActivity());

        // fb with an empty fb_inter2 id, and off, both open tap-to-start straight from the click.
        for (String network : new String[]{"fb", "off"}) {
            start.finish();
            serve("check_ad_start_inter", network, "fb_inter2", "");
            start = start();
            start.getStartedButton.performClick();
            assertTapToStart(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void backOnlyShowsAToast() throws Exception {
        Krishana_GIF_StartActivity start = start();
        start.onBackPressed();
        // The toast text has two spaces, and back does not finish the screen.
        assertEquals("Please  Go To The Next Page", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void appListKeepsEveryAppAndReportsOneOutcome() throws Exception {
        // The handler reports to the application's callback field, so the test records each call
        // in order to count outcomes.
        Krishana_GIF_MyApplication application = (Krishana_GIF_MyApplication) RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        application.callback = new Krishana_GIF_MyApplication.AppListCallback() {
            @Override
            public void onAppListLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAppListFailed() {
                calls.add("failed");
            }
        };
        JSONArray apps = new JSONArray(Files.readString(DATA.resolve(PKG + ".apps.json")));
        AppListResponseHandler handler = new AppListResponseHandler(application);

        // A retry reports nothing. Only the success that follows adds "loaded".
        handler.onRetry(1);
        handler.onSuccess(200, null, new JSONObject().put("success", 1).put("data", apps));
        assertEquals(List.of("loaded"), calls);
        // Every entry of the file is kept, 12 in and 12 out. The fields of the first entry are
        // copied into AppInfo.
        assertEquals(12, Krishana_GIF_MyApplication.appList.size());
        Krishana_GIF_MyApplication.AppInfo first = Krishana_GIF_MyApplication.appList.get(0);
        assertEquals("Photo Editor", first.appName);
        assertEquals("com.example.photoeditor", first.packageName);
        assertEquals("http://adservice.example/images/icon.png", first.appIcon);
        assertEquals("https://apps.example/privacy", first.privacyPolicy);
        assertEquals("https://apps.example/more", first.moreApps);

        // With success 0 the handler reports "failed" and leaves successFlag at 0. The list that
        // was cleared by hand stays empty.
        Krishana_GIF_MyApplication.appList.clear();
        handler.onSuccess(200, null, new JSONObject().put("success", 0).put("data", apps));
        assertEquals(0, application.successFlag);
        assertEquals(List.of("loaded", "failed"), calls);
        assertTrue(Krishana_GIF_MyApplication.appList.isEmpty());

        // Removing one entry gives 11 apps in and 11 in the list, with one more "loaded".
        apps.remove(11);
        handler.onSuccess(200, null, new JSONObject().put("success", 1).put("data", apps));
        assertEquals(List.of("loaded", "failed", "loaded"), calls);
        assertEquals(11, Krishana_GIF_MyApplication.appList.size());

        calls.clear();
        // data that is not an array, and both onFailure overloads, each report "failed" exactly
        // once.
        handler.onSuccess(200, null, new JSONObject().put("success", 1).put("data", "none"));
        handler.onFailure(500, null, "down", new RuntimeException());
        handler.onFailure(500, null, new RuntimeException(), (JSONObject) null);
        assertEquals(List.of("failed", "failed", "failed"), calls);
    }

    /**
     * A qureka link is opened in the com.android.chrome package with a custom-tabs session extra,
     * that is, as a Custom Tab.
     */
    private static void assertQureka(Intent intent) {
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals("https://quiz.example/play", intent.getDataString());
        assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    private static void assertTapToStart(Intent intent) {
        assertEquals(Krishana_GIF_TapToStartActivity.class.getName(), intent.getComponent().getClassName());
    }
}
