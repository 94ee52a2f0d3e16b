/*
 * Builds the tap-to-start screen from two static lists filled elsewhere: the first adList entry of
 * the splash screen picks which network fills the native slot and the banner slot, and the start
 * screen's ads list fills a three-column grid. onCreate also preloads an AdMob and a Facebook
 * interstitial. The star button and the exit sheet's yes button read that same entry again to show
 * a loaded interstitial or move straight on, to StartActivity or to the thank-you screen. The
 * remaining buttons open the more-apps and privacy links, the store page and a share chooser.
 */
package com.weltevo.localad;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weltevo.R;
import com.weltevo.activity.StartActivity;
import com.squareup.picasso.Picasso;

import app.ads.listeners.TapToStartAdListener;
import app.ads.listeners.TapToStartInterstitialListener;
import app.ads.listeners.TapToStartNativeAdListener;
import app.ads.listeners.TapToStartBannerAdListener;
import app.ads.listeners.QurekaBannerClickListener;
import app.ads.listeners.QurekaNativeClickListener;
import app.ads.listeners.QurekaPopupClickListener;
import app.ads.listeners.StartItemClickListener;
import app.ads.listeners.AppViewHolder;
import app.ads.listeners.ItemClickSupport;

public class Krishana_GIF_TapToStartActivity extends AppCompatActivity {

    /**
     * Index of the config entry that every ads and adList lookup in this class reads.
     */
    public static final int FIRST_ENTRY = 0;
    public RelativeLayout localAdLayout;
    public ImageView rateView;
    public ImageView moreView;
    public ImageView privacyView;
    public ImageView shareView;
    public ImageView starView;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerLayout;
    public RecyclerView adRecyclerView;
    public Context context;
    public BottomSheetDialog exitDialog;
    public LinearLayout exitNoView,exitYesView;
    public CardView bannerCard;
    public CardView nativeCard;
    public CardView banner1Card;
    public TapAdapter adapter;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Set to 1 by the star button and to 2 by the exit yes button just before the interstitial
     * choice, so the two flows can be told apart.
     */
    public int actionType,actionSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and only on a fresh launch with no saved state, so a
        // recreated activity, for example after rotation, does not open the popup again; the size
        // check keeps get(0) from throwing on an empty list.
        if(savedInstanceState==null && Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0 && Krishana_GIF_Splace_Activity.adList.get(0).adStartInter.equals("qureka")) {
            QurekaPopupClickListener.open(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taptostartactivity);

        context=this;
        starView=findViewById(R.id.star);
        privacyView=findViewById(R.id.privacy);
        moreView=findViewById(R.id.more);
        rateView=findViewById(R.id.rate);
        shareView=findViewById(R.id.share);
        bannerCard=findViewById(R.id.q_banner);
        nativeCard=findViewById(R.id.q_native);
        banner1Card=findViewById(R.id.q_banner1);
        localAdLayout = findViewById(R.id.localad);
        localAdLayout.setVisibility(View.VISIBLE);
        // The grid is set up only when the start screen's ads list has entries; otherwise
        // adRecyclerView and adapter stay null.
        if (Krishana_GIF_StartActivity.ads != null && Krishana_GIF_StartActivity.ads.size() > 0) {
            adRecyclerView = findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            // Freezing drops scroll calls and touch events and postpones layout requests, so the
            // grid stays a fixed block once filled.
            adRecyclerView.setLayoutFrozen(true);
            // Three columns filled row by row: with 7 ads the grid has rows of 3, 3 and 1.
            GridLayoutManager mLayoutManager =
                    new GridLayoutManager(this, 3);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            adRecyclerView.setLayoutManager(mLayoutManager);
            adapter=new TapAdapter(context);
            adRecyclerView.setAdapter(adapter);
            // reuse the click support already stored in the view's tag, if any
            ItemClickSupport itemClickSupport = (ItemClickSupport) adRecyclerView.getTag(R.id.item_click_support);
            (itemClickSupport == null ? new ItemClickSupport(adRecyclerView) : itemClickSupport).itemClickListener = new StartItemClickListener(this);
        }

        // Every ad slot and both interstitials depend on the first adList entry; with no entries,
        // no slot is filled and both interstitial fields stay null.
        if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0) {
            // A qurekaBtn other than "on" or "off" leaves the card as the layout declares it.
            if (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).qurekaBtn.equals("on")) {
                bannerCard.setVisibility(View.VISIBLE);
            } else if (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).qurekaBtn.equals("off")) {
                bannerCard.setVisibility(View.GONE);
            }

            // A String switch throws NullPointerException on null, so adNative must be
            // non-null. A value matching no case shows no native ad.
            switch (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).adNative) {
                // The loaded ad is handed to TapToStartNativeAdListener, which gets this activity;
                // any exception from the id or the loader is swallowed and the native slot stays
                // empty.
                case "admob": {
                    try {
                        String id = Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).admobNativeId;

                        AdLoader adLoader = new AdLoader.Builder(this, id)
                                .forUnifiedNativeAd(new TapToStartNativeAdListener(this))
                                .build();
                        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                    } catch (Exception ignored) {
                    }

                    break;
                }
                case "fb": {
                    // Kept in a field rather than a local, so the ad object outlives onCreate and
                    // stays reachable through the activity that the listener receives.
                    nativeBannerAd = new NativeBannerAd(this, Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).fbNativeBanner2);
                    TapToStartBannerAdListener listener = new TapToStartBannerAdListener(this);
                    nativeBannerAd.loadAd(
                            nativeBannerAd.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build());
                    break;
                }
                case "qureka": {
                    // This case makes no network request: it shows a card already in the layout
                    // and sends its click to QurekaNativeClickListener.
                    nativeCard.setVisibility(View.VISIBLE);
                    nativeCard.setOnClickListener(new QurekaNativeClickListener(this));
                    break;
                }
            }
            // Chosen the same way as the native slot but from a separate field, so the two slots
            // can use different networks, for example an AdMob native with a Facebook banner.
            switch (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).adBanner) {
                case "admob": {
                    try {
                        // Built with the application context and added to the admob_banner
                        // container after loadAd is called; a failed lookup or cast drops the
                        // banner without a message.
                        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());

                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

                        mAdView.setAdUnitId(Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).admobBannerId);
                        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        mAdView.loadAd(adRequest);

                        ((LinearLayout) findViewById(R.id.admob_banner)).addView(mAdView);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case "fb": {
                    try {
                        // The Facebook banner goes into a different container, adViewContainer, at
                        // a fixed 320x50 size, and is attached before loadAd, the reverse of the
                        // AdMob order.
                        RelativeLayout bannerContainer = findViewById(R.id.adViewContainer);
                        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).fbBanner1, AdSize.BANNER_320_50);
                        bannerContainer.addView(adView);
                        adView.loadAd();
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case "qureka": {
                    // banner1Card is a different card from bannerCard: this one follows adBanner,
                    // while bannerCard follows qurekaBtn.
                    banner1Card.setVisibility(View.VISIBLE);
                    banner1Card.setOnClickListener(new QurekaBannerClickListener(this));
                    break;
                }
            }
            // Both interstitials are loaded regardless of adTapToStartInter and adAdviewExitInter, so either
            // network can be shown later. A failure here is swallowed and leaves that ad unloaded
            // or its field null.
            try {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                String adUnitId = Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).admobInterId;
                admobInterstitial.setAdUnitId(adUnitId);
                admobInterstitial.setAdListener(new TapToStartAdListener(this));
                // requestInterstitialAd calls loadAd on admobInterstitial, so it must come after
                // the object is created and given its unit id and listener.
                requestInterstitialAd();
            } catch (Exception ignored) {
            }

            try {
                // Built from fbInter3 and loaded at once; the star and exit handlers test
                // interstitialAd for null, which covers the case where this construction threw.
                interstitialAd = new InterstitialAd(this, Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).fbInter3);
                TapToStartInterstitialListener listener = new TapToStartInterstitialListener(this);
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            } catch (Exception ignored) {
            }
        }
        // Set outside the adList check, so the card takes clicks even with an empty config, though
        // this code makes it visible only when qurekaBtn is on.
        bannerCard.setOnClickListener(new QurekaPopupClickListener(this));
        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0) {
                    actionType=1;
                    actionSource=1;
                    // Each branch either shows a loaded interstitial or starts StartActivity
                    // directly; when an ad is shown, no activity is started in this handler.
                    switch (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).adTapToStartInter) {
                        case "admob": {
                            // isLoaded is false while the request is still in flight or after it
                            // failed, and then the tap goes straight to StartActivity.
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {
                                intent = new Intent(Krishana_GIF_TapToStartActivity.this, StartActivity.class);
                                // With CLEAR_TOP, if StartActivity is already in the task, the
                                // activities above it are closed instead of a second copy being
                                // stacked on top.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            break;
                        }
                        case "fb": {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                intent = new Intent(Krishana_GIF_TapToStartActivity.this, StartActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            break;
                        }
                        // The value off and any unmatched value both skip the ad and open
                        // StartActivity.
                        case "off": {
                            intent = new Intent(Krishana_GIF_TapToStartActivity.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        }
                        default: {
                            intent = new Intent(Krishana_GIF_TapToStartActivity.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        }
                    }
                }else{
                    intent = new Intent(Krishana_GIF_TapToStartActivity.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Reads the more-apps URL from the first ads entry; a null or empty ads list,
                    // or no app able to open the link, lands in the catch and shows the toast.
                    intent.setData(Uri.parse(Krishana_GIF_StartActivity.ads.get(FIRST_ENTRY).moreApps));
                    // NEW_TASK is needed because the start goes through the application context,
                    // which is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market scheme first and falls back to the web store page
                // on ActivityNotFoundException.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Same pattern as the more-apps button, using the privacyPolicy URL of the
                    // first ads entry.
                    intent.setData(Uri.parse(Krishana_GIF_StartActivity.ads.get(FIRST_ENTRY).privacyPolicy));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labelRes is the string resource id of the app label; getString turns it into the
                // share subject.
                int title = getApplicationInfo().labelRes;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(title));
                String appLinks = "https://play.google.com/store/apps/details?id=" + getPackageName();
                // The body is this prefix ending in two spaces, then the web store link built from
                // this package name.
                String sAux = "Install this cool application: " + " ";
                sAux += appLinks;
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(sendIntent, "Share link:"));

            }
        });

    }

    /**
     * Builds a request with two test device ids and loads admobInterstitial with it;
     * admobInterstitial must already be created with its unit id, as onCreate does.
     */
    public final void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                // for testing
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        admobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed is never called, so back does not close the activity; each press
        // builds and shows a new bottom sheet whose buttons decide what happens.
        exitDialog=new BottomSheetDialog(this,R.style.SheetDialog);
        View dialogView= getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        exitDialog.show();
        // The buttons are looked up in the inflated dialog view, not in the activity, because they
        // belong to the bottom_dialog layout.
        exitYesView=dialogView.findViewById(R.id.exit_yes);
        exitNoView=dialogView.findViewById(R.id.exit_no);

        exitYesView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                Intent intent;
                if(Krishana_GIF_Splace_Activity.adList!=null && Krishana_GIF_Splace_Activity.adList.size()>0) {
                    actionType=2;
                    actionSource=2;
                    // Mirrors the star flow but reads adAdviewExitInter; with no ad shown it
                    // starts the thank-you screen and finishes this activity, while a shown ad
                    // leaves the activity open.
                    switch (Krishana_GIF_Splace_Activity.adList.get(FIRST_ENTRY).adAdviewExitInter) {
                        case "admob": {
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {
                                intent = new Intent(Krishana_GIF_TapToStartActivity.this, Krishana_GIF_App_Thanku.class);
                                // setFlags replaces all flags with NEW_TASK alone, unlike the
                                // addFlags calls in the star flow.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        }
                        case "fb": {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                intent = new Intent(Krishana_GIF_TapToStartActivity.this, Krishana_GIF_App_Thanku.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        }
                        case "off": {
                            intent = new Intent(Krishana_GIF_TapToStartActivity.this, Krishana_GIF_App_Thanku.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            break;
                        }
                        default: {
                            intent = new Intent(Krishana_GIF_TapToStartActivity.this, Krishana_GIF_App_Thanku.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            break;
                        }
                    }
                }else{
                    intent = new Intent(Krishana_GIF_TapToStartActivity.this, Krishana_GIF_App_Thanku.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        exitNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the sheet; the activity and its loaded ads stay as they were.
                exitDialog.dismiss();
            }
        });

    }

    /**
     * Opens the store page for the given package, falling back to the web page when no app handles
     * the market scheme; it uses the context field, which onCreate sets, so it needs onCreate to
     * have run.
     */
    public final void openPlayStore(String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Adapter over the start screen's static ads list; it holds no data of its own and does not
     * keep its constructor argument, so the list must stay non-null while the grid is shown.
     */
    public class TapAdapter extends RecyclerView.Adapter {

        public TapAdapter(Context mContext) {
        }

        @Override
        public int getItemCount() {
            // The count follows the live size of ads; onCreate attaches the grid only when that
            // size is above zero.
            return Krishana_GIF_StartActivity.ads.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int positionIndex) {
            // The cast holds because onCreateViewHolder returns an AppViewHolder for every view
            // type.
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            try {
                // Picasso loads the icon into the view in the background; any exception while
                // binding is swallowed, leaving that cell blank or partly set.
                Picasso.get().load(Krishana_GIF_StartActivity.ads.get(positionIndex).appIcon).into(appViewHolder.appIconView, null);
                appViewHolder.appNameView.setText(Krishana_GIF_StartActivity.ads.get(positionIndex).appName);
                appViewHolder.appNameView.setTextSize(11);
                // setSelected(true) is what lets a TextView with marquee ellipsizing scroll a long
                // name.
                appViewHolder.appNameView.setSelected(true);
            } catch (Exception ignored) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // attachToRoot is false because the RecyclerView adds the item view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            return new AppViewHolder(view);
        }
    }
}
