package app.nativeads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.activity.FullScreenActivity;

import d.c.b.b.a.c0.n;

/**
 * Shows a loaded native ad in the full-screen activity's medium template view. The view is made
 * visible before it is filled with styles and the ad.
 */
public class FullScreenNativeAdListener implements n.a {

    public final FullScreenActivity activity;

    public FullScreenNativeAdListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n nativeAd) {
        activity.findViewById(R.id.admobmediumnative).setVisibility(View.VISIBLE);
        d.c.b.a.a.a styles = new d.c.b.a.a.a();
        TemplateView template = activity.findViewById(R.id.admobmediumnative);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
