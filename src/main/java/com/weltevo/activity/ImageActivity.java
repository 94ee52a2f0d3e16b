/*
 * On create it decodes one still image from the app's assets into the view. It then reads the
 * first entry of the splash activity's static config list and starts a native ad load for it. The
 * listeners get this activity and are expected to fill adUnitView and nativeAdLayout once an ad
 * arrives; the gallery tests wait for adUnitView to become non-null.
 */
package com.weltevo.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;

import app.ads.listeners.AdConfig;
import app.nativeads.AdmobNative;
import app.nativeads.ImageFacebookAdListener;
import app.nativeads.ImageNativeAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the image named by the "filename" extra (in assets/img) and a native ad as adNative says.
 */
public class ImageActivity extends AppCompatActivity {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adUnitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ImageView imageView = findViewById(R.id.imgView);
        // The stream is closed by try-with-resources even when decoding fails. createFromStream
        // returns null for data it cannot decode, and that just clears the view. With no extra,
        // the path becomes "img/null" and the IOException is only logged.
        try (InputStream inputStream = getAssets().open("img/" + getIntent().getStringExtra("filename"))) {
            imageView.setImageDrawable(Drawable.createFromStream(inputStream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ArrayList<AdConfig> configs = Krishana_GIF_Splace_Activity.adList;
        // An empty or null list means no ad is requested.
        if (configs != null && configs.size() > 0) {
            switch (configs.get(0).adNative) {
                case "admob":
                    AdmobNative.load(this, configs.get(0).admobNativeId, new ImageNativeAdListener(this));
                    break;
                case "fb":
                    // This screen's unit is fbNative2, where the GIF screen uses fbNative1; the
                    // field lets the listener reach the ad through this activity.
                    nativeAd = new NativeAd(this, configs.get(0).fbNative2);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new ImageFacebookAdListener(this)).build());
                    break;
            }
        }
    }
}
