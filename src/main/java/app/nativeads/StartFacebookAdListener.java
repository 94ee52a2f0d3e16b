/*
 * A Facebook native banner listener for StartActivity. When the activity's nativeBannerAd loads,
 * it inflates native_banner_ad_layout into native_banner_ad_container and fills the text fields
 * and call to action. It then registers the title and button for clicks. Unlike the full native
 * listeners, it has no media view and looks views up inside the new banner view rather than the
 * whole activity. The activity must hold the ad in nativeBannerAd before the load completes, and
 * it gets nativeAdLayout and nativeBannerView set from here.
 */
package app.nativeads;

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
import com.weltevo.activity.StartActivity;

import java.util.ArrayList;
import java.util.List;

public class StartFacebookAdListener implements NativeAdListener {

    public final StartActivity activity;

    public StartFacebookAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any ad that is not the activity's current nativeBannerAd is ignored, so a late result
        // from an earlier request binds nothing.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.nativeBannerAd.unregisterView();
        // Each accepted load adds one more banner to this container, since it is not cleared
        // first.
        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        // The inflater and the AdOptionsView both use the application context rather than the
        // activity.
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        activity.nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.nativeBannerView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
        // Cleared first so this banner's choices container holds exactly one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle;
        TextView nativeAdSocialContext;
        TextView sponsoredLabel;
        MediaView nativeAdIcon;
        Button nativeAdCallToAction;

        // These lookups are scoped to nativeBannerView, so they bind the banner just added even if
        // the container holds earlier ones.
        nativeAdSocialContext = activity.nativeBannerView.findViewById(R.id.native_ad_social_context);
        nativeAdTitle = activity.nativeBannerView.findViewById(R.id.native_ad_title);
        sponsoredLabel = activity.nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdIcon = activity.nativeBannerView.findViewById(R.id.native_icon_view);
        nativeAdCallToAction = activity.nativeBannerView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The three-argument form takes the banner view, icon view and clickable views, since a
        // banner has no separate media view.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.nativeBannerView,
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
