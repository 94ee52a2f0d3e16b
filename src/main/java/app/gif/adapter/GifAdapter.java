/*
 * A RecyclerView adapter that shows each GIF from the assets gif folder in a grid item and, on a
 * tap, opens it full screen, sometimes behind an interstitial ad. The first entry of
 * Krishana_GIF_Splace_Activity.adList picks the network through adGalleryInter: "fb" or "admob"
 * creates and loads an ad whenever a view holder is created, and any other value skips ads. A tap
 * stores selectedIndex and shows a loaded ad. The matching listener class then reads
 * selectedIndex, fileNames and context from this adapter when the ad closes, opens the GIF and
 * reloads. Without a loaded ad, the tap opens the GIF at once.
 */
package app.gif.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.weltevo.R;
import com.weltevo.activity.FullScreenActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;


import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class GifAdapter extends RecyclerView.Adapter {

    /**
     * These are asset names relative to the gif folder. Their order gives item positions, and
     * their count gives the item count.
     */
    public String[] fileNames;
    public Context context;
    /**
     * This is the position of the last tapped item. The click handler writes it, and both
     * interstitial listeners read it after the ad closes.
     */
    public int selectedIndex;
    /**
     * Created only in onCreateViewHolder when adGalleryInter is "fb". It stays null until then,
     * which is why the click handler checks it.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Created only when adGalleryInter is "admob". requestAdmobInterstitial calls loadAd on it, so
     * this object must exist first.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;


    public GifAdapter(Context context, String[] fileNames) {
        this.fileNames = fileNames;
        this.context = context;
    }

    /**
     * Runs for each new view holder, so each call builds and loads a new interstitial that
     * replaces the one in the field, then inflates the item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ads are set up only when the config list exists and has an entry. Otherwise items still
        // inflate and taps open the GIF directly.
        if (Krishana_GIF_Splace_Activity.adList != null) {
            if (Krishana_GIF_Splace_Activity.adList.size() > 0) {
                if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("fb")) {
                    facebookInterstitial = new InterstitialAd(context, Krishana_GIF_Splace_Activity.adList.get(0).fbInter4);
                    try {
                        // An exception thrown while loading is swallowed so the item view is still
                        // inflated and returned.
                        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new FullScreenFacebookInterstitialListener(this)).build());
                    } catch (Exception e) {
                    }
                } else if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("admob")) {
                    try {
                        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                        admobInterstitial.setAdUnitId(Krishana_GIF_Splace_Activity.adList.get(0).admobInterId);
                        admobInterstitial.setAdListener(new FullScreenInterstitialCloseListener(this));
                        // The unit id and listener are set before the request that
                        // requestAdmobInterstitial issues.
                        requestAdmobInterstitial();
                    } catch (Exception e) {

                    }
                }

            }
        }
        // attachToRoot is false because RecyclerView adds the item view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_item, parent, false);
        return new GifViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GifViewHolder viewHolder = (GifViewHolder) holder;
        try {
            // Reads the file through an asset descriptor under gif/. For example, with
            // fileNames[2] = "a.gif", position 2 opens "gif/a.gif". An IOException is only logged
            // and leaves the view's drawable unchanged.
            AssetFileDescriptor descriptor = context.getAssets().openFd("gif/" + fileNames[position]);
            viewHolder.gifView.setImageDrawable(new GifDrawable(descriptor));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return fileNames.length;
    }

    /**
     * Builds a request and loads it into admobInterstitial, which must already be created and
     * given a unit id. FullScreenInterstitialCloseListener also calls this after each close to
     * fetch the next ad.
     */
    public final void requestAdmobInterstitial() {
        // request with the registered test devices
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        admobInterstitial.loadAd(adRequest);
    }

    /**
     * A non-static inner class, so its click handler can write selectedIndex and read the
     * adapter's ads, context and fileNames.
     */
    public class GifViewHolder extends RecyclerView.ViewHolder {

        public GifImageView gifView;

        public GifViewHolder(View view) {
            super(view);
            gifView = view.findViewById(R.id.gifView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before any ad is shown, because the ad listeners later use it to pick
                    // which GIF to open.
                    selectedIndex = getAdapterPosition();
                    Intent intent;
                    if (Krishana_GIF_Splace_Activity.adList != null) {
                        if (Krishana_GIF_Splace_Activity.adList.size() > 0) {
                            // AdMob path: show the ad if it is ready and let the close listener
                            // open the GIF. Otherwise open it now, so the tap still leads to the
                            // GIF.
                            if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("admob")) {
                                if (admobInterstitial.isLoaded()) {
                                    admobInterstitial.show();
                                } else {
                                    intent = new Intent(context, FullScreenActivity.class);
                                    intent.putExtra("filename", fileNames[getAdapterPosition()]);
                                    context.startActivity(intent);
                                }
                            } else if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("fb")) {
                                // The null check is needed because facebookInterstitial is
                                // assigned only in onCreateViewHolder on the "fb" branch.
                                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                    facebookInterstitial.show();
                                } else {
                                    intent = new Intent(context, FullScreenActivity.class);
                                    intent.putExtra("filename", fileNames[getAdapterPosition()]);
                                    context.startActivity(intent);
                                }
                            } else if (Krishana_GIF_Splace_Activity.adList.get(0).adGalleryInter.equals("off")) {
                                intent = new Intent(context, FullScreenActivity.class);
                                intent.putExtra("filename", fileNames[getAdapterPosition()]);
                                context.startActivity(intent);
                            } else {
                                intent = new Intent(context, FullScreenActivity.class);
                                intent.putExtra("filename", fileNames[getAdapterPosition()]);
                                context.startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, FullScreenActivity.class);
                            intent.putExtra("filename", fileNames[getAdapterPosition()]);
                            context.startActivity(intent);
                        }
                    } else {
                        intent = new Intent(context, FullScreenActivity.class);
                        intent.putExtra("filename", fileNames[getAdapterPosition()]);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

}
