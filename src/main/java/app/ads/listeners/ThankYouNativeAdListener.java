package app.ads.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_App_Thanku;

/**
 * Fills the admobsmallnative template on the thank-you screen once a native ad has loaded.
 */
public class ThankYouNativeAdListener implements d.c.b.b.a.c0.n.a {
    public final Krishana_GIF_App_Thanku activity;

    public ThankYouNativeAdListener(Krishana_GIF_App_Thanku activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.b.b.a.c0.n nativeAd) {
        // Shown only after an ad has arrived, and then filled with it.
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setNativeAd(nativeAd);

    }
}
