/*
 * A Facebook native ad listener for FullScreenActivity. Once the activity's nativeAd loads, it
 * inflates the fb_ad_unit layout into native_ad_container and fills the title, body, social
 * context, sponsored label and call to action from the ad. It then registers the unit for
 * interaction. It writes nativeAdLayout and adUnitView back onto the activity, which must already
 * hold the ad in nativeAd. Errors, clicks, impressions and media downloads are ignored.
 */
package app.nativeads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.weltevo.R;
import com.weltevo.activity.FullScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class FullScreenFacebookAdListener implements com.facebook.ads.NativeAdListener {

    public final FullScreenActivity activity;

    public FullScreenFacebookAdListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks are ignored for any ad other than the one the activity holds now, for example
        // an older request that finishes late.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.nativeAd.unregisterView();
        // The container comes from the activity layout. Each accepted load adds another ad unit to
        // it without removing earlier children.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false and added in the next step, so its layout params come
        // from the container.
        activity.adUnitView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adUnitView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view goes in at index 0 of the choices container, ahead of any children
        // already there. The container is found through the whole activity, not the new unit.
        adChoicesContainer.addView(new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout), 0);

        // Wire up the View
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.findViewById(R.id.native_ad_icon);
        // These lookups also go through the activity, so the ids resolve anywhere in its layout,
        // including the unit just added.
        TextView nativeAdTitle = activity.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and button are registered as clickable. The media and icon views are
        // passed separately for the SDK to fill.
        activity.nativeAd.registerViewForInteraction(
                activity.adUnitView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
