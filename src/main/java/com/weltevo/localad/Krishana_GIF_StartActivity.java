/*
 * Runs the start screen shown before Krishana_GIF_TapToStartActivity, with nearly every choice
 * read from the first AdConfig in Krishana_GIF_Splace_Activity.adList. onCreate sets a callback on
 * the application and then posts this app's package name to an ad service; when the reply comes
 * back, the callback shows the terms dialog and, if apps came back, fills a three-column grid
 * through AdListAdapter. The same config turns on a repeating popup, picks a native ad source and
 * preloads an interstitial, which the get-started button shows before moving on. popupRunnable
 * keeps posting itself on handler, so onDestroy must remove it and dismiss the shared
 * DialogHolder.dialog.
 */
package com.weltevo.localad;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.weltevo.R;
import com.loopj.android.http.RequestParams;

import androidx.core.content.ContextCompat;
import app.ads.listeners.AdConfig;
import app.ads.listeners.AppItemClickListener;
import app.ads.listeners.AppListResponseHandler;
import app.ads.listeners.AppViewHolder;
import app.ads.listeners.DialogDismissRunnable;
import app.ads.listeners.DialogHolder;
import app.ads.listeners.DismissCallbackListener;
import app.ads.listeners.ExitDialogListener;
import app.ads.listeners.ExitPromptListener;
import app.ads.listeners.ItemClickSupport;
import app.ads.listeners.NativeAdLoadListener;
import app.ads.listeners.StartAdListener;
import app.ads.listeners.StartInterstitialListener;
import app.ads.listeners.StartNativeAdListener;
import app.ads.listeners.CancelClickListener;
import app.ads.listeners.CloseClickListener;
import app.ads.listeners.QurekaCardClickListener;
import app.ads.listeners.QurekaPopupClickListener;
import com.squareup.picasso.Picasso;

import g.a.a.a.PrivacyPolicyDialog;

import java.util.ArrayList;

public class Krishana_GIF_StartActivity extends AppCompatActivity {

    /**
     * Static, so it lives as long as the class, not the activity, and every instance shares it.
     * onAppListLoaded replaces it with the application's appList reference, and from then on the
     * two names point to one list.
     */
    public static ArrayList<Krishana_GIF_MyApplication.AppInfo> ads = new ArrayList<>();
    /**
     * Set to this in onCreate. The grid layout manager, the adapter, openStore and the back-press
     * toast all use it.
     */
    public Context context;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer, nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public RecyclerView adRecyclerView;
    public ImageView getStartedButton;
    /**
     * Only one of the two interstitial fields is created in onCreate, depending on adStartInter.
     * The other stays null.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public CardView qurekaPlayCard;
    public ImageView qurekaImage;
    public CardView qNativeCard;
    public ImageView heliNativeImage;
    /**
     * Made when the activity is constructed, so it posts to the thread that built the activity,
     * the main thread. popupRunnable uses it to schedule itself again.
     */
    public Handler handler = new Handler();
    /**
     * Each run builds a new dialog that the user can't cancel and stores it in
     * DialogHolder.dialog, so onDestroy can reach it. It then arms an auto-dismiss after
     * closePopupTime and posts itself again after openPopupTime, both in milliseconds. Example:
     * with "5000" and "30000", a popup shows at 0 s, closes itself at 5 s, and the next one
     * appears at 30 s.
     */
    public Runnable popupRunnable = new Runnable() {
        @Override
        public void run() {
            Activity activity = Krishana_GIF_StartActivity.this;
            DialogHolder.dialog = new Dialog(activity, R.style.dialog);
            View popupView = activity.getLayoutInflater().inflate(R.layout.popup_dialog, null);
            DialogHolder.dialog.setContentView(popupView);
            // With cancelable off, back and outside touches do nothing. Only the cancel and close
            // buttons, the image click listener or the timed runnable end the popup.
            DialogHolder.dialog.setCancelable(false);
            DialogHolder.dialog.show();
            ImageView popupImage = DialogHolder.dialog.findViewById(R.id.dailog_qureka);
            TextView cancelButton = DialogHolder.dialog.findViewById(R.id.cancle);
            TextView closeButton = DialogHolder.dialog.findViewById(R.id.close);
            DialogDismissRunnable dismissRunnable = new DialogDismissRunnable();
            // The same DialogDismissRunnable object goes to the dismiss listener and to the
            // delayed post, so both refer to one instance for this dialog.
            DialogHolder.dialog.setOnDismissListener(new DismissCallbackListener(dismissRunnable));
            // closePopupTime is held as a string and Long.parseLong turns it into a delay in
            // milliseconds. The timer runs on DialogHolder.handler, not on this activity's
            // handler, so removing popupRunnable in onDestroy does not cancel it.
            DialogHolder.handler.postDelayed(dismissRunnable, Long.parseLong(Krishana_GIF_Splace_Activity.adList.get(0).closePopupTime));
            ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
            if (configs != null && configs.size() > 0) {
                try {
                    // Picasso loads the image in the background. Because no callback is passed, a
                    // failed download just leaves the ImageView empty, and the catch only sees
                    // errors thrown while the request is being set up.
                    Picasso.get().load(Krishana_GIF_Splace_Activity.adList.get(0).qurekaImageUrl).into(popupImage, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            popupImage.setOnClickListener(new QurekaPopupClickListener(activity));
            cancelButton.setOnClickListener(new CancelClickListener(activity));
            closeButton.setOnClickListener(new CloseClickListener(activity));
            // Posting itself again makes the popup repeat for the whole life of the activity. Each
            // cycle puts a new Dialog into DialogHolder.dialog, replacing the earlier one.
            handler.postDelayed(this, Long.parseLong(Krishana_GIF_Splace_Activity.adList.get(0).openPopupTime));    //the time is in miliseconds

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_activity_start);
        context = this;
        getStartedButton = findViewById(R.id.btn_getStarted);
        qurekaPlayCard = findViewById(R.id.qurekaplay);
        qurekaImage = findViewById(R.id.qureka);
        qNativeCard = findViewById(R.id.q_native);
        TemplateView adMobTemplate = findViewById(R.id.admobsmallnative);
        heliNativeImage = findViewById(R.id.heli_native);
        nativeAdContainer = findViewById(R.id.nativad_hels);
        // Kept hidden unless nativeCheck is true, in which case it is shown before the image loads
        // into heliNativeImage.
        nativeAdContainer.setVisibility(View.GONE);
        try {

            // The application must be a Krishana_GIF_MyApplication. If the cast fails, the outer
            // catch swallows it, no callback is set and no app list is requested.
            final Krishana_GIF_MyApplication application = (Krishana_GIF_MyApplication) getApplication();

            // Both branches build the same terms dialog. They differ only in the click listener
            // given to it (ExitPromptListener on failure, ExitDialogListener on success) and in
            // that only a successful load fills the grid.
            application.callback = new Krishana_GIF_MyApplication.AppListCallback() {
                @Override
                public void onAppListFailed() {
                    try {
                        // On failure, ads still holds whatever an earlier successful load left
                        // there. When it is empty, both URL arguments are null.
                        String policyUrl = ads.isEmpty() ? null : ads.get(0).privacyPolicy;
                        PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(Krishana_GIF_StartActivity.this,
                                policyUrl, policyUrl);
                        policyDialog.onClickListener = new ExitPromptListener(Krishana_GIF_StartActivity.this);
                        policyDialog.addPolicyLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
                        policyDialog.addPolicyLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
                        policyDialog.addPolicyLine("1. Your prior permission.");
                        policyDialog.addPolicyLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
                        policyDialog.addPolicyLine("3. By requests from public and governmental authorities.");
                        policyDialog.addPolicyLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
                        policyDialog.addPolicyLine("Privacy Policy Changes.");
                        policyDialog.addPolicyLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
                        // These style fields are set after the lines are added but before show(),
                        // which is when the dialog is built.
                        policyDialog.textColor = Color.parseColor("#222222");
                        policyDialog.acceptButtonColor = ContextCompat.getColor(Krishana_GIF_StartActivity.this, R.color.colorAccent);
                        policyDialog.title = "Terms of Service";
                        policyDialog.termsOfServiceSubtitle = "If you click on {accept}, you acknowledge that it makes the content present and videosaver the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
                        policyDialog.show();
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onAppListLoaded() {
                    // From here on, ads and Krishana_GIF_MyApplication.appList are the same list.
                    // Clearing appList later in onCreate therefore also empties ads.
                    ads = Krishana_GIF_MyApplication.appList;
                    try {
                        String policyUrl = ads.isEmpty() ? null : ads.get(0).privacyPolicy;
                        PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(Krishana_GIF_StartActivity.this,
                                policyUrl, policyUrl);
                        policyDialog.onClickListener = new ExitDialogListener(Krishana_GIF_StartActivity.this);
                        policyDialog.addPolicyLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
                        policyDialog.addPolicyLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
                        policyDialog.addPolicyLine("1. Your prior permission.");
                        policyDialog.addPolicyLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
                        policyDialog.addPolicyLine("3. By requests from public and governmental authorities.");
                        policyDialog.addPolicyLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
                        policyDialog.addPolicyLine("Privacy Policy Changes.");
                        policyDialog.addPolicyLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
                        policyDialog.textColor = Color.parseColor("#222222");
                        policyDialog.acceptButtonColor = ContextCompat.getColor(Krishana_GIF_StartActivity.this, R.color.colorAccent);
                        policyDialog.title = "Terms of Service";
                        policyDialog.termsOfServiceSubtitle = "If you click on {accept}, you acknowledge that it makes the content present and videosaver the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
                        policyDialog.show();
                    } catch (Exception ignored) {

                    }

                    // The grid is set up only when at least one app came back. With an empty list
                    // the RecyclerView stays in the layout with no adapter or layout manager.
                    if (ads != null && ads.size() > 0) {

                        adRecyclerView = findViewById(R.id.ad_recycle_view);
                        adRecyclerView.setHasFixedSize(true);
                        // Three columns, filled row by row. For example, 7 apps give three rows
                        // holding 3, 3 and 1.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
                        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        adRecyclerView.setLayoutManager(mLayoutManager);
                        AdListAdapter adListAdapter = new AdListAdapter(context, ads);
                        adRecyclerView.setAdapter(adListAdapter);
                        // Reuse the click support already attached to the list, if any
                        ItemClickSupport itemClickSupport = (ItemClickSupport) adRecyclerView.getTag(R.id.item_click_support);
                        (itemClickSupport == null ? new ItemClickSupport(adRecyclerView) : itemClickSupport).itemClickListener =
                                new AppItemClickListener(Krishana_GIF_StartActivity.this);
                    }
                }
            };
            // Cleared before the request so the reply fills a fresh list. Because ads may point to
            // this same list from an earlier load, this also empties ads until the new reply
            // arrives.
            Krishana_GIF_MyApplication.appList.clear();
            RequestParams params = new RequestParams();
            // The only request parameter is this app's package name, sent as "packagename".
            params.put("packagename", application.getPackageName());
            // The reply goes to AppListResponseHandler together with the application, and the
            // callback set above is how the result gets back to this activity.
            application.httpClient.post("http://adservice.example/localadservice/getalladsnew.php", params, new AppListResponseHandler(application));
        } catch (Exception ignored) {

        }

        // Everything below reads only index 0 of the config list. If the list is null or empty, no
        // ads, popup or native view are set up, and the button goes straight to the next screen.
        ArrayList<AdConfig> adConfigList = Krishana_GIF_Splace_Activity.adList;

        if (adConfigList != null && adConfigList.size() > 0) {

            // The first popup appears right away during onCreate. Only the later repeats wait for
            // openPopupTime.
            if (adConfigList.get(0).qurekaPopup.equals("on")) {
                popupRunnable.run();
            }

            // When nativeCheck is false, the play card and image keep whatever visibility the
            // layout gives them. A qurekaBtn value other than "on" or "off" does the same.
            if (adConfigList.get(0).nativeCheck) {
                if (adConfigList.get(0).qurekaBtn.equals("on")) {
                    qurekaPlayCard.setVisibility(View.VISIBLE);
                    qurekaImage.setVisibility(View.VISIBLE);
                } else if (adConfigList.get(0).qurekaBtn.equals("off")) {
                    qurekaPlayCard.setVisibility(View.GONE);
                    qurekaImage.setVisibility(View.GONE);
                }

                try {
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    Picasso.get().load(Krishana_GIF_Splace_Activity.adList.get(0).nativeUrl).into(heliNativeImage, null);
                } catch (Exception ignored) {
                }
            }
            // Set whether or not nativeCheck is on. A tap opens the store page for myPackageName,
            // trying the market scheme first and falling back to the web URL when no app can
            // handle it.
            heliNativeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW);
                        // The activity is started from the application context, which has no task
                        // of its own, so NEW_TASK is set on both intents.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("market://details?id="
                                + Krishana_GIF_Splace_Activity.adList.get(0).myPackageName));
                        getApplicationContext().startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                                + Krishana_GIF_Splace_Activity.adList.get(0).myPackageName));
                        getApplicationContext().startActivity(intent);
                    }

                }
            });

            // Exactly one native source is used. A value that matches none of the three cases
            // shows no native ad at all.
            switch (adConfigList.get(0).adNative) {

                case "admob": {
                    // The AdMob SDK is initialized with the configured app id just before the
                    // loader is built. The TemplateView found earlier is not used directly here.
                    MobileAds.initialize(this, adConfigList.get(0).admobAppId);
                    String nativeAdUnitId = adConfigList.get(0).admobNativeId;
                    // Build the native ad loader and request an ad for the template
                    AdLoader adLoader = new AdLoader.Builder(this, nativeAdUnitId)
                            .forUnifiedNativeAd(new NativeAdLoadListener(this))
                            .build();
                    // The request registers one test device, the same one that loadAdMobRequest
                    // registers.
                    adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                    break;
                }
                case "fb":
                    // The ad is kept in the nativeBannerAd field rather than a local, so it stays
                    // reachable after onCreate returns. StartNativeAdListener gets this activity
                    // so it can reach the views and that field.
                    nativeBannerAd = new NativeBannerAd(context, Krishana_GIF_Splace_Activity.adList.get(0).fbNativeBanner1);
                    nativeBannerAd.loadAd(
                            nativeBannerAd
                                    .buildLoadAdConfig()
                                    .withAdListener(new StartNativeAdListener(this))
                                    .build());
                    break;
                case "qureka":
                    // This card needs no network load. It is simply shown and wired to its own
                    // click listener.
                    qNativeCard.setVisibility(View.VISIBLE);
                    qNativeCard.setOnClickListener(new QurekaCardClickListener(this));
                    break;
            }

            // The interstitial is preloaded here so it can be ready by the time the get-started
            // button is tapped. The "fb" choice uses the fbInter2 placement.
            if (adConfigList.get(0).adStartInter.equals("fb")) {
                try {
                    interstitialAd = new InterstitialAd(this, adConfigList.get(0).fbInter2);

                    interstitialAd.loadAd(
                            interstitialAd
                                    .buildLoadAdConfig()
                                    .withAdListener(new StartInterstitialListener(this))
                                    .build());

                } catch (Exception ignored) {

                }
            } else if (adConfigList.get(0).adStartInter.equals("admob")) {
                // The object is created outside the try, so the field is set even if setting it up
                // or loading throws afterwards.
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                try {

                    adMobInterstitial.setAdUnitId(adConfigList.get(0).admobInterId);

                    adMobInterstitial.setAdListener(new StartAdListener(this));

                    // Called only after the unit id and listener are set, which loadAdMobRequest
                    // relies on.
                    loadAdMobRequest();
                } catch (Exception ignored) {

                }
            }
        }
        // Both views use the same listener class as the popup image, so a tap on any of them does
        // the same thing.
        qurekaPlayCard.setOnClickListener(new QurekaPopupClickListener(this));
        qurekaImage.setOnClickListener(new QurekaPopupClickListener(this));

        // When a loaded interstitial is shown, this handler starts no activity itself; going on to
        // the next screen is left to the listener set when the ad was loaded. In every other case
        // it goes straight to Krishana_GIF_TapToStartActivity.
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchIntent;

                ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
                if (configs != null && configs.size() > 0) {
                    switch (configs.get(0).adStartInter) {


                        case "fb":
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                launchIntent = new Intent(Krishana_GIF_StartActivity.this, Krishana_GIF_TapToStartActivity.class);
                                // setFlags replaces all flags and addFlags then adds no-animation,
                                // so the intent carries exactly these two flags.
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(launchIntent);
                            }
                            break;

                        case "admob":
                            if (adMobInterstitial.isLoaded()) {
                                adMobInterstitial.show();
                            } else {
                                launchIntent = new Intent(Krishana_GIF_StartActivity.this, Krishana_GIF_TapToStartActivity.class);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(launchIntent);
                            }
                            break;
                        // "off", any unknown value and a missing config all behave the same way:
                        // no ad, just the next screen.
                        case "off":
                            launchIntent = new Intent(Krishana_GIF_StartActivity.this, Krishana_GIF_TapToStartActivity.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(launchIntent);
                            break;

                        default:
                            launchIntent = new Intent(Krishana_GIF_StartActivity.this, Krishana_GIF_TapToStartActivity.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(launchIntent);
                            break;

                    }
                } else {
                    launchIntent = new Intent(Krishana_GIF_StartActivity.this, Krishana_GIF_TapToStartActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(launchIntent);
                }
            }
        });
    }

    /**
     * Needs adMobInterstitial to exist and already have its unit id, as onCreate sets up before
     * calling this. Every call builds and loads a new request.
     */
    public final void loadAdMobRequest() {
        adMobInterstitial.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                // Check the LogCat to get your test device ID
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back never leaves this screen. The user only gets a
        // toast pointing them to the button.
        Toast.makeText(context, "Please  Go To The Next Page", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The pending repost is removed first, so no new popup gets built during or after the
        // dismiss. Only the dialog currently in DialogHolder.dialog is dismissed.
        handler.removeCallbacks(popupRunnable);
        if (DialogHolder.dialog != null)
            DialogHolder.dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Tries the market scheme first and falls back to the web store URL. Unlike the native image
     * click, it starts the activity from the activity context without NEW_TASK.
     */
    public final void openStore(String pckg) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckg)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pckg)));
        }
    }

    /**
     * Built on the raw RecyclerView.Adapter type, so onBindViewHolder has to cast each holder to
     * AppViewHolder. It keeps a reference to the list it is given, not a copy.
     */
    public class AdListAdapter extends RecyclerView.Adapter {

        public ArrayList<Krishana_GIF_MyApplication.AppInfo> ads;

        public AdListAdapter(Context context, ArrayList<Krishana_GIF_MyApplication.AppInfo> ads) {
            this.ads = ads;
        }

        @Override
        public int getItemCount() {
            return ads.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds item views to the grid itself.
            // Passing parent still lets the item layout's parameters take effect.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem, parent, false);
            return new AppViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            // Each item shows one app's icon and name. Position always falls within the list,
            // since getItemCount returns its size.
            Krishana_GIF_MyApplication.AppInfo app = ads.get(position);
            try {
                Picasso.get().
                        load(app.appIcon).
                        into(viewHolder.appIconView, null);
                viewHolder.appNameView.setText(app.appName);
                // Selecting the name view is what starts marquee scrolling, if the item layout's
                // TextView uses marquee ellipsizing.
                viewHolder.appNameView.setSelected(true);
            } catch (Exception ignored) {

            }
        }
    }


}
