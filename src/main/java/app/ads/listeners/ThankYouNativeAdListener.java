/*
 * Shows a loaded AdMob unified native ad in the thank-you screen's admobsmallnative TemplateView,
 * making that view visible when the ad arrives.
 */
package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_App_Thanku;

public class ThankYouNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Krishana_GIF_App_Thanku activity;

    public ThankYouNativeAdListener(Krishana_GIF_App_Thanku activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Visibility is set before the ad is attached; both lines look up the same
        // admobsmallnative view.
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setNativeAd(nativeAd);

    }
}
