/*
 * Shows the thank-you layout, then picks a native ad from the first config entry. Unlike the
 * gallery screens, it switches on adThankYouNative. It still uses the shared admobNativeId for
 * admob and fbNativeBanner3 for fb. Values other than "admob" and "fb", or an empty list, leave
 * the screen without an ad.
 */
package com.weltevo.localad;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.weltevo.R;

import app.ads.listeners.AdConfig;
import app.ads.listeners.ThankYouBannerAdListener;
import app.ads.listeners.ThankYouNativeAdListener;
import app.nativeads.AdmobNative;

import java.util.ArrayList;

/**
 * The thank-you screen shown on exit, with a native ad as adThankYouNative says.
 */
public class Krishana_GIF_App_Thanku extends AppCompatActivity {

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanku);

        ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
        if (configs != null && configs.size() > 0) {
            switch (configs.get(0).adThankYouNative) {
                case "admob":
                    AdmobNative.load(this, configs.get(0).admobNativeId, new ThankYouNativeAdListener(this));
                    break;
                case "fb":
                    // Same banner unit as the gallery's fb branch; kept in a field so the listener
                    // can reach it through this activity.
                    nativeBannerAd = new NativeBannerAd(this, configs.get(0).fbNativeBanner3);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new ThankYouBannerAdListener(this)).build());
                    break;
            }
        }
    }
}
