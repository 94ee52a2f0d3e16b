/*
 * Puts a Facebook Audience Network native banner ad into the tap-to-start activity once the ad
 * loads. Only the ad the activity currently holds is used. The banner layout is inflated into the
 * activity's native_banner_ad_container, given an ad-choices view and text from the ad's metadata,
 * and then registered so its title and call-to-action button take clicks. The inflated layout goes
 * into the activity's bannerLayout field. The remaining callbacks do nothing.
 */
package app.ads.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

import java.util.ArrayList;
import java.util.List;

public class TapToStartBannerAdListener implements NativeAdListener {
    public final Krishana_GIF_TapToStartActivity activity;

    public TapToStartBannerAdListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Ignores a callback when the activity has no ad or holds a different ad instance, so a
        // stale load cannot fill the layout.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad)
        {
            return;
        }
        // Clears earlier view registrations for this ad so that the registerViewForInteraction
        // call at the end binds only the new layout.
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflate the Ad view.
        activity.bannerLayout =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        // Because inflate was called with attachToRoot false, the LinearLayout is returned, cast
        // and attached here by hand.
        activity.nativeAdLayout.addView(activity.bannerLayout);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = activity.bannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
        // Removing old children first means the ad-choices slot holds only this AdOptionsView,
        // placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.bannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // With no call to action the button becomes INVISIBLE, which keeps its space in the
        // layout, rather than GONE.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Takes bannerLayout as the ad's view and the icon as its MediaView. Clicks are accepted
        // only on the title and the button listed above.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.bannerLayout, nativeAdIconView, clickableViews);

    }

    @Override
    public void onMediaDownloaded(final Ad ad)
    {

    }

    @Override
    public void onError(final Ad ad, final AdError error)
    {

    }

    @Override
    public void onAdClicked(final Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(final Ad ad)
    {

    }
}
