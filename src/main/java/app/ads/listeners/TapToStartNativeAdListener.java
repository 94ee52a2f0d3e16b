/*
 * Shows a loaded AdMob unified native ad in the tap-to-start screen's admobsmallnative
 * TemplateView. This listener makes that view visible only when an ad arrives, so the template
 * shows nothing until a load succeeds.
 */
package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class TapToStartNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Krishana_GIF_TapToStartActivity activity;

    public TapToStartNativeAdListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Show the ad.
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(nativeAd);
    }
}
