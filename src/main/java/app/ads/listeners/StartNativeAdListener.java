/*
 * Puts a Facebook Audience Network native banner ad into the start activity once the ad loads.
 * onAdLoaded accepts only the ad the activity currently holds. It inflates the banner layout into
 * the activity's container, adds the ad-choices view, fills the text from the ad's metadata, and
 * registers the title and the call-to-action button for clicks. The container and the inflated
 * layout are stored back on the activity's fields. The other callbacks do nothing.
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
import com.weltevo.localad.Krishana_GIF_StartActivity;

import java.util.ArrayList;
import java.util.List;

public class StartNativeAdListener implements NativeAdListener
{

    public final Krishana_GIF_StartActivity activity;

    public StartNativeAdListener(Krishana_GIF_StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Callbacks for a different ad, or after the activity cleared its ad, are ignored, so only
        // the activity's current nativeBannerAd is ever shown.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad)
        {
            return;
        }
        // Detaches any views registered earlier for this ad before the new layout is registered at
        // the end.
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflate the Ad view.
        activity.adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        // The layout is inflated with attachToRoot false so that the LinearLayout itself is
        // returned and can be cast; it is then added here explicitly.
        activity.nativeAdLayout.addView(activity.adContainer);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
        // Clearing first leaves exactly one AdOptionsView, at index 0 of the ad-choices slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view is passed as the MediaView. Only the title and the button are in the
        // clickable list, so the rest of the container does not take clicks.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.adContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

}
