/*
 * Builds the two-page gallery, with GIFs and images, as fragments inside a ViewPager. It then
 * chooses a native ad from the first config entry: an admob native through AdmobNative, or an fb
 * native banner. The loaded banner goes into the public fields, where the listener receiving this
 * activity can reach it.
 */
package com.weltevo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;

import app.ads.listeners.AdConfig;
import app.gif.adapter.GifPagerAdapter;
import app.nativeads.AdmobNative;
import app.nativeads.StartFacebookAdListener;
import app.nativeads.StartNativeAdListener;

import java.util.ArrayList;

/**
 * The gallery: GIFs and images on two pages, and a native ad as adNative says.
 */
public class StartActivity extends AppCompatActivity {

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter gets this activity's support fragment manager, so both pages live as
        // fragments of this activity; the gallery tests find their lists through that manager.
        viewPager.setAdapter(new GifPagerAdapter(getSupportFragmentManager()));

        ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
        if (configs != null && configs.size() > 0) {
            switch (configs.get(0).adNative) {
                case "admob":
                    AdmobNative.load(this, configs.get(0).admobNativeId, new StartNativeAdListener(this));
                    break;
                case "fb":
                    // The fb branch loads a native banner, not a full native ad, on
                    // fbNativeBanner3, the same unit the thank-you screen uses.
                    nativeBannerAd = new NativeBannerAd(this, configs.get(0).fbNativeBanner3);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new StartFacebookAdListener(this)).build());
                    break;
            }
        }
    }
}
