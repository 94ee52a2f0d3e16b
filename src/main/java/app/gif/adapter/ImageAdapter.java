/*
 * Shows the files in the app's img asset folder in a RecyclerView and ties an interstitial ad to
 * taps on them. Binding decodes each asset into a Drawable. Creating a holder sets up either a
 * Facebook or an AdMob interstitial, chosen by the first entry of the splash activity's static ad
 * list. A tap records its position, then shows that interstitial if it has loaded, and otherwise
 * opens ImageActivity with the file name. The interstitial fields are shared by every holder.
 */
package app.gif.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.weltevo.R;
import com.weltevo.activity.ImageActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;


import java.io.IOException;
import java.io.InputStream;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * AdMob interstitial, created only when adGalleryInter is "admob".
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Audience Network interstitial, created only when adGalleryInter is "fb".
     */
    public InterstitialAd interstitialAd;
    /**
     * Adapter position of the last tapped row, written before any ad is shown.
     */
    public int selectedIndex;
    /**
     * Asset names relative to img. Its length is the item count, so it must be non-null while the
     * adapter is attached.
     */
    public String[] fileNames;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        try {
            AssetManager am = context.getAssets();
            // Names are relative to the "img" asset folder, the same folder the fragment lists.
            // Each bind opens and decodes the file again, then closes it.
            InputStream inputStream = am.open("img/" + fileNames[position]);
            // No source name is given. If decoding fails the result is null, and setting null
            // clears the image.
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            holder.imageView.setImageDrawable(d);
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the holder keeps whatever drawable
            // it showed before.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // This block runs on every holder creation, so each new holder replaces the shared
        // interstitial and starts another load.
        if(Krishana_GIF_Splace_Activity.adList != null && Krishana_GIF_Splace_Activity.adList.size() > 0) {
            // adGalleryInter is compared exactly. Only "fb" or "admob" set up an ad, and any other value
            // acts like an empty list.
            if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("fb")) {
                // The placement id comes from fbInter5 of the first ad-list entry, and the
                // listener is given this adapter.
                interstitialAd = new InterstitialAd(context, Krishana_GIF_Splace_Activity.adList.get(0).fbInter5);
                try {
                    ImageFacebookInterstitialListener listener = new ImageFacebookInterstitialListener(this);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } catch (Exception ex) {
                    // ad setup failures are ignored
                }
            } else if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("admob")) {
                try {
                    admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                    admobInterstitial.setAdUnitId(Krishana_GIF_Splace_Activity.adList.get(0).admobInterId);

                    // The close listener is given this adapter.
                    admobInterstitial.setAdListener(new ImageInterstitialCloseListener(this));

                    // Runs only after admobInterstitial has been assigned just above, which
                    // loadAdmobRequest needs.
                    loadAdmobRequest();
                } catch (Exception ex) {
                    // ad setup failures are ignored
                }
            }
        }
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.img_item, parent, false));

    }
    /**
     * Builds a request with two test-device entries and loads it into admobInterstitial, which
     * must already exist.
     */
    public final void loadAdmobRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        admobInterstitial.loadAd(adRequest);

    }
    @Override
    public int getItemCount() {
        return fileNames.length;
    }

    public ImageAdapter(Context ctx, String[] fileNames) {
        this.fileNames = fileNames;
        this.context = ctx;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imgView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before the ad checks, so the position is still on the adapter after a
                    // tap that shows an ad and returns early.
                    selectedIndex = getAdapterPosition();
                    Intent intent;
                    String filename;
                    if(Krishana_GIF_Splace_Activity.adList != null && Krishana_GIF_Splace_Activity.adList.size() > 0) {
                        String factor = Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter;

                        // Each branch returns only when its ad is ready; otherwise control falls
                        // through and opens the image directly. For example, with "fb" and an ad
                        // that has not loaded yet, the tap goes straight to ImageActivity.
                        if (factor.equals("admob")) {
                            if(admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                                return;
                            }
                        }
                        else if(factor.equals("fb")) {

                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                return;
                            }
                        }
                    }
                    intent = new Intent(context, ImageActivity.class);
                    filename = fileNames[getAdapterPosition()];
                    // Only the bare file name is sent, under the extra key "filename", not the
                    // img-prefixed path.
                    intent.putExtra("filename", filename);
                    context.startActivity(intent);
                }
            });
        }
    }
}
