/*
 * An AdMob native ad callback for ImageActivity. It makes the admobmediumnative template visible
 * and binds the loaded ad to it using default styles.
 */
package app.nativeads;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.activity.ImageActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ImageNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ImageActivity activity;

    public ImageNativeAdListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Visibility is set first so the template appears as soon as the ad is bound to it.
        activity.findViewById(R.id.admobmediumnative).setVisibility(View.VISIBLE);
        // A builder with no options yields the template's default look.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        TemplateView template = activity.findViewById(R.id.admobmediumnative);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
