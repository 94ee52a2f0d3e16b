/*
 * Splash screen that waits 4.5 seconds, makes sure read and write storage permissions are granted,
 * then posts the app's package name to an ad server and parses the JSON reply into the shared
 * static adList. The first entry's splash setting then decides the next step: load an AdMob or
 * Facebook interstitial, or go straight to one of two start screens. A 2-second Timer running
 * SplashTimeoutTask starts alongside the request, and the response handler cancels it once it has
 * picked a route. A one-time install ping is also posted on the first launch and remembered in
 * default shared preferences.
 */
package com.weltevo.localad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.weltevo.R;
import com.weltevo.activity.StartActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ads.listeners.AdConfig;
import app.ads.listeners.DownloadCountHandler;
import app.ads.listeners.SplashInterstitialListener;
import app.ads.listeners.SplashAdListener;
import app.ads.listeners.SplashTimeoutTask;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Krishana_GIF_Splace_Activity extends Activity {

    public Context context;
    /**
     * Incremented once per parsed entry on every successful response and never reset here, so it
     * counts entries over the process lifetime, not per response.
     */
    public static int adCount = 0;
    /**
     * Public and static, so it outlives this activity. It is cleared and refilled only on a
     * successful response, and only index 0 drives routing in this class.
     */
    public static ArrayList<AdConfig> adList = new ArrayList<>();

    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd fbInterstitial;
    /**
     * Set just after the config request is sent. Cancelling it stops the pending SplashTimeoutTask
     * once the response has chosen a route itself.
     */
    public Timer timeoutTimer;

    public Krishana_GIF_Splace_Activity.CloseReceiver closeReceiver;
    public LinearLayout adContainer;
    /**
     * Ad loads in the response handler start only while this is false. It is reset to false in
     * onCreate and in every onResume.
     */
    public boolean adHandled;

    public AsyncHttpClient storeClient = new AsyncHttpClient();
    public AsyncHttpClient secondaryClient = new AsyncHttpClient();
    public AsyncHttpClient countClient = new AsyncHttpClient();
    /**
     * Holds the last "success" value read from a response. Any value other than 1 ends parsing
     * without navigating, which leaves the timeout task to act.
     */
    public int success = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace__screen);

        context = this;
        adHandled = false;

        adContainer = findViewById(R.id.showingAd);

        try {
            IntentFilter closeFilter = new IntentFilter("ACTION_CLOSE");
            closeReceiver = new Krishana_GIF_Splace_Activity.CloseReceiver();
            // Registered here and unregistered in onDestroy, so any component that broadcasts
            // "ACTION_CLOSE" can finish this splash screen, for example once an ad flow has moved
            // on.
            registerReceiver(closeReceiver, closeFilter);

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            // The flag reads false until the block below has run once, so the download-count ping
            // goes out only on the first launch.
            boolean firstTime = settings.getBoolean("install_pref_vd", false);

            if (!firstTime) {
                RequestParams params = new RequestParams();
                params.put("packagename", context.getPackageName());

                // DownloadCountHandler receives the response. The flag is stored right after
                // posting, without waiting for the result, so a ping that fails is not sent again
                // on a later launch.
                countClient.post("http://adserver.example/localadservice/updatedownloadcount.php", params, new DownloadCountHandler(this));

                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("install_pref_vd", true);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Handler handler = new Handler();
        // Delays the permission check and config request by 4500 ms, so the splash layout stays on
        // screen for at least that long.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int permissionCheckRead = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        int permissionCheckWrite = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        // Both permissions must be granted. If either is missing, both are
                        // requested with request code 1, and the answer arrives in
                        // onRequestPermissionsResult, which repeats the fetch-and-timer steps.
                        boolean check = (permissionCheckRead == PackageManager.PERMISSION_GRANTED && permissionCheckWrite == PackageManager.PERMISSION_GRANTED);
                        if (check) {
                            fetchAdConfig();

                            SplashTimeoutTask splashTimeoutTask = new SplashTimeoutTask(Krishana_GIF_Splace_Activity.this);
                            timeoutTimer = new Timer();
                            // The timeout fires 2000 ms after the request is sent unless a
                            // response handler cancels it first.
                            timeoutTimer.schedule(splashTimeoutTask, 2000L);
                        } else {
                            ActivityCompat.requestPermissions(Krishana_GIF_Splace_Activity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }, 4500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 1: {
                // This mirrors the granted branch of the delayed task. Any denial finishes the
                // splash screen without starting another screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    fetchAdConfig();

                    SplashTimeoutTask splashTimeoutTask = new SplashTimeoutTask(Krishana_GIF_Splace_Activity.this);
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(splashTimeoutTask, 2000L);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Posts the package name and handles the JSON reply on the main thread through the loopj
     * handler. A successful reply fills adList and routes on its first entry, while a network or
     * HTTP failure goes straight to a start screen.
     */
    public final void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        storeClient.post("http://adserver.example/adservice/get_GIF_Store.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // getInt throws a JSONException if "success" is missing. The catch at the end
                    // of the handler only logs it, so no navigation happens.
                    success = response.getInt("success");

                    if (success != 1)
                        return;

                    JSONArray jsonArray = response.getJSONArray("data");
                    // The list is cleared only after success == 1, so a rejected reply keeps
                    // whatever an earlier reply stored.
                    adList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject json_data = jsonArray.getJSONObject(i);
                        Log.i("ARRAY : ", "" + json_data);

                        // Every key below is required. One missing key throws, which stops the
                        // loop and skips routing, so adList keeps only the entries parsed before
                        // the bad one.
                        boolean checkNative = json_data.getBoolean("check_native");
                        String nativeUrl = json_data.getString("native_url");

                        String packagename = json_data.getString("packagename");
                        String admobAppId = json_data.getString("admob_appid");
                        String admobInterIdSplash = json_data.getString("admob_splash_interid");
                        String admobInterId = json_data.getString("admob_interid");
                        String admobBannerId = json_data.getString("admob_bannerid");
                        String admobNativeId = json_data.getString("admob_nativeid");
                        String appOpenAdId = json_data.getString("appopenad_id");
                        String appOpenAd = json_data.getString("check_appopenad");
                        String tapToStart = json_data.getString("taptostart");

                        String qurekaUrl = json_data.getString("qureka_url");
                        String qurekaBtn = json_data.getString("check_qureka_btn");
                        String qurekaImageUrl = json_data.getString("qureka_image_url");
                        String qurekaPopup = json_data.getString("check_qureka_popup");
                        String openPopupTime = json_data.getString("set_open_popup_sec");
                        String closePopupTime = json_data.getString("set_close_popup_sec");

                        String adBanner = json_data.getString("check_ad_banner");
                        String adNative = json_data.getString("check_ad_native");
                        String adThankYouNative = json_data.getString("check_ad_thankyou_native");
                        String adSplash = json_data.getString("chaeck_ad_splash");
                        String adStartInter = json_data.getString("check_ad_start_inter");
                        String adTapToStartInter = json_data.getString("check_ad_taptostart_inter");
                        String adAdviewExitInter = json_data.getString("check_ad_adview_exit_inter");
                        String adGalleryInter = json_data.getString("check_ad_gallary_inter");

                        String fbInter1 = json_data.getString("fb_inter1");
                        String fbInter2 = json_data.getString("fb_inter2");
                        String fbInter3 = json_data.getString("fb_inter3");
                        String fbInter4 = json_data.getString("fb_inter4");
                        String fbInter5 = json_data.getString("fb_inter5");
                        String fbNativeBanner1 = json_data.getString("fb_native_banner1");
                        String fbNativeBanner2 = json_data.getString("fb_native_banner2");
                        String fbNativeBanner3 = json_data.getString("fb_native_banner3");
                        String fbBanner1 = json_data.getString("fb_banner1");
                        String fbNative1 = json_data.getString("fb_native1");
                        String fbNative2 = json_data.getString("fb_native2");

                        adCount++;

                        // Each config copies every string from the server as-is. Flags such as
                        // adSplash and tapToStart stay strings and are compared as text later.
                        AdConfig adConfig = new AdConfig();
                        adConfig.nativeCheck = checkNative;
                        adConfig.nativeUrl = nativeUrl;
                        adConfig.myPackageName = packagename;
                        adConfig.admobAppId = admobAppId;
                        adConfig.admobInterIdSplash = admobInterIdSplash;
                        adConfig.admobInterId = admobInterId;
                        adConfig.admobBannerId = admobBannerId;
                        adConfig.admobNativeId = admobNativeId;
                        adConfig.appOpenAd = appOpenAd;
                        adConfig.appOpenAdId = appOpenAdId;
                        adConfig.tapToStart = tapToStart;
                        adConfig.qurekaUrl = qurekaUrl;
                        adConfig.qurekaBtn = qurekaBtn;
                        adConfig.qurekaImageUrl = qurekaImageUrl;
                        adConfig.qurekaPopup = qurekaPopup;
                        adConfig.openPopupTime = openPopupTime;
                        adConfig.closePopupTime = closePopupTime;
                        adConfig.adBanner = adBanner;
                        adConfig.adNative = adNative;
                        adConfig.adThankYouNative = adThankYouNative;
                        adConfig.adSplash = adSplash;
                        adConfig.adStartInter = adStartInter;
                        adConfig.adTapToStartInter = adTapToStartInter;
                        adConfig.adAdviewExitInter = adAdviewExitInter;
                        adConfig.adGalleryInter = adGalleryInter;
                        adConfig.fbInter1 = fbInter1;
                        adConfig.fbInter2 = fbInter2;
                        adConfig.fbInter3 = fbInter3;
                        adConfig.fbInter4 = fbInter4;
                        adConfig.fbInter5 = fbInter5;
                        adConfig.fbNativeBanner1 = fbNativeBanner1;
                        adConfig.fbNativeBanner2 = fbNativeBanner2;
                        adConfig.fbNativeBanner3 = fbNativeBanner3;
                        adConfig.fbBanner1 = fbBanner1;
                        adConfig.fbNative1 = fbNative1;
                        adConfig.fbNative2 = fbNative2;

                        adList.add(adConfig);


                    }

                    // If the data array is empty, this returns without cancelling the timer, so
                    // SplashTimeoutTask decides what happens next.
                    if (adList.isEmpty())
                        return;

                    // The match on "admob" is case-sensitive, while "fb" and "off" ignore case.
                    // For example, "AdMob" fails all three tests and lands in the final else
                    // branch, which goes to a start screen just like "off".
                    if (adList.get(0).adSplash.equals("admob")) {
                        if (timeoutTimer != null) {
                            // purge drops the cancelled task from the timer's queue after cancel
                            // has stopped it from firing.
                            timeoutTimer.cancel();
                            timeoutTimer.purge();
                        }

                        // The ad load is skipped if adHandled was set before the reply arrived.
                        if (!adHandled)
                            loadAdmobAd(Krishana_GIF_Splace_Activity.this);

                    } else if (adList.get(0).adSplash.equalsIgnoreCase("fb")) {
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();
                            timeoutTimer.purge();
                        }

                        if (!adHandled)
                            loadFbAd();

                    } else if (adList.get(0).adSplash.equalsIgnoreCase("off")) {
                        if (timeoutTimer != null)
                            timeoutTimer.cancel();
                        // Only the exact string "on" picks Krishana_GIF_StartActivity; any other
                        // value goes to StartActivity. Both screens open without a transition
                        // animation, and this one finishes.
                        if (adList.get(0).tapToStart.equals("on")) {
                            Intent intent = new Intent(Krishana_GIF_Splace_Activity.this, Krishana_GIF_StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(Krishana_GIF_Splace_Activity.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Any adSplash value other than "admob", "fb" or "off" is routed the same
                        // way as "off".
                        if (timeoutTimer != null)
                            timeoutTimer.cancel();
                        if (adList.get(0).tapToStart.equals("on")) {
                            Intent intent = new Intent(Krishana_GIF_Splace_Activity.this, Krishana_GIF_StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(Krishana_GIF_Splace_Activity.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // Because adList is static, an entry left from an earlier successful reply in the
                // same process can still choose the target screen here. The isEmpty check prevents
                // get(0) from failing when there is none.
                if (timeoutTimer != null)
                    timeoutTimer.cancel();
                Intent intent;
                if (!adList.isEmpty() && adList.get(0).tapToStart.equals("on"))
                    intent = new Intent(Krishana_GIF_Splace_Activity.this, Krishana_GIF_StartActivity.class);
                else
                    intent = new Intent(Krishana_GIF_Splace_Activity.this, StartActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });

    }

    /**
     * Builds the AdMob interstitial on the given activity and stores it in that activity's field.
     * What happens once the ad loads or fails is left to SplashAdListener, which receives the same
     * activity. Any exception while setting up or loading is swallowed.
     */
    public static void loadAdmobAd(final Krishana_GIF_Splace_Activity splashActivity) {
        splashActivity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(splashActivity);

        try {
            // Uses the splash-specific interstitial unit id from the first config entry, so adList
            // must not be empty when this is called.
            splashActivity.admobInterstitial.setAdUnitId(adList.get(0).admobInterIdSplash);
            splashActivity.admobInterstitial.setAdListener(new SplashAdListener(splashActivity));
            // The request registers two test-device ids with the builder, so those devices receive
            // test ads.
            splashActivity.admobInterstitial.loadAd(new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build());
        } catch (Exception ex) {

        }
    }

    private void loadFbAd() {
        // The first entry's fbInter1 is used as the placement id. The ad is built on this
        // activity, and SplashInterstitialListener gets the same activity to react to load
        // results.
        fbInterstitial = new InterstitialAd(this, adList.get(0).fbInter1);

        try {
            SplashInterstitialListener fbListener = new SplashInterstitialListener(this);
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbListener).build());
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back only hides the ad container when it is visible. super is never called, so the back
        // key never leaves the splash screen.
        if (adContainer.getVisibility() == LinearLayout.VISIBLE) {
            adContainer.setVisibility(LinearLayout.GONE);
        }
    }

    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any broadcast matching the filter registered in onCreate finishes this activity.
            if (action.equals("ACTION_CLOSE")) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(closeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, including after the permission dialog closes, makes ad loads
        // possible again.
        adHandled = false;
    }

}
