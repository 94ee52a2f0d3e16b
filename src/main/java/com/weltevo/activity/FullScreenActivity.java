/*
 * On create it decodes one animated GIF from the app's assets into the view. It then reads the
 * first entry of the splash activity's static config list and starts a native ad load for it. The
 * listeners get this activity, and the public ad fields exist so they can reach the ad and its
 * views later. If the list is empty, the screen shows only the GIF.
 */
package com.weltevo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;

import app.ads.listeners.AdConfig;
import app.nativeads.AdmobNative;
import app.nativeads.FullScreenFacebookAdListener;
import app.nativeads.FullScreenNativeAdListener;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the GIF named by the "filename" extra (in assets/gif) and a native ad as adNative says.
 */
public class FullScreenActivity extends AppCompatActivity {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adUnitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        GifImageView gifView = findViewById(R.id.gifView);
        try {
            // With no "filename" extra the path becomes "gif/null", and openFd then throws an
            // IOException that is only logged, leaving the view empty. openFd also needs the asset
            // to be stored uncompressed.
            gifView.setImageDrawable(new GifDrawable(getAssets().openFd("gif/" + getIntent().getStringExtra("filename"))));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
        if (configs != null && configs.size() > 0) {
            // A switch on a String compares with equals, so only the exact texts "admob" and "fb"
            // start a load; any other value leaves the screen without an ad.
            switch (configs.get(0).adNative) {
                case "admob":
                    AdmobNative.load(this, configs.get(0).admobNativeId, new FullScreenNativeAdListener(this));
                    break;
                case "fb":
                    // Kept in a field so the listener can reach the loaded ad through this
                    // activity; this screen uses fbNative1, while the image screen uses fbNative2.
                    nativeAd = new NativeAd(this, configs.get(0).fbNative1);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FullScreenFacebookAdListener(this)).build());
                    break;
            }
        }
    }
}
