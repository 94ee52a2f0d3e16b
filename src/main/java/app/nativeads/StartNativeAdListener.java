/*
 * An AdMob native ad callback for StartActivity. It makes the admobsmallnative template visible
 * and binds the loaded ad to it without setting a style.
 */
package app.nativeads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.activity.StartActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class StartNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        //native small ad
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        // Shown only when an ad arrives, so until then the slot keeps the visibility set in the
        // layout.
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
