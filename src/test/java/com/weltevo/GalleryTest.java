/*
 * Launches with taptostart off so the splash leads into the gallery, then clears the starts from
 * that launch. Each page's RecyclerView is found through the gallery's fragments. Tests tap items
 * and check the filename extra, the decoded image and the native ad views. Several wait for an
 * interstitial to load before tapping, and the loop tests expect an item to open directly when no
 * interstitial is set up.
 */
package com.weltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.weltevo.activity.FullScreenActivity;
import com.weltevo.activity.ImageActivity;
import com.weltevo.activity.StartActivity;

import org.junit.Test;

import java.util.List;

import app.gif.adapter.GifAdapter;
import app.gif.adapter.ImageAdapter;
import app.gif.fragment.GifListFragment;
import app.gif.fragment.ImageListFragment;

/** The gallery's two pages, and opening a GIF or an image. */
public class GalleryTest extends AppTestSupport {

    StartActivity gallery(Object... changes) throws Exception {
        Object[] all = new Object[changes.length + 2];
        // taptostart off comes first and the caller's pairs follow, so gallery("check_ad_native",
        // "fb") serves taptostart off and check_ad_native fb; a later pair with the same key would
        // win.
        all[0] = "taptostart";
        all[1] = "off";
        System.arraycopy(changes, 0, all, 2, changes.length);
        serve(all);
        // Assumes the splash starts StartActivity directly, which is what serving taptostart off
        // is meant to produce.
        StartActivity gallery = (StartActivity) launch();
        // Cleared so that later checks of started activities see only starts caused by the test's
        // own taps.
        shadowOf(app).clearNextStartedActivities();
        // Lets the pager's fragments attach and their lists lay out before page looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    static RecyclerView page(StartActivity gallery, Class<? extends Fragment> type) {
        List<Fragment> fragments = gallery.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Takes the first fragment of the requested type; its view must already exist, or
            // getView returns null.
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached only when no fragment of that type is attached to the gallery.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void galleryListsGifsAndImagesOnTwoPages() throws Exception {
        StartActivity gallery = gallery();
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        GifAdapter gifs = (GifAdapter) page(gallery, GifListFragment.class).getAdapter();
        // The adapters are expected to list files in name order, as three GIFs and three images.
        assertEquals(List.of("green.gif", "indigo.gif", "orange.gif"), List.of(gifs.fileNames));
        ImageAdapter images = (ImageAdapter) page(gallery, ImageListFragment.class).getAdapter();
        assertEquals(List.of("brown.png", "pink.png", "slate.png"), List.of(images.fileNames));

        TemplateView template = gallery.findViewById(R.id.admobsmallnative);
        // The template becomes visible only once the admob native ad has arrived, and its first
        // child then shows that ad's text.
        waitFor(() -> template.getVisibility() == View.VISIBLE);
        assertEquals("Ad admob-native", ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    public void galleryFbNativeBanner() throws Exception {
        StartActivity gallery = gallery("check_ad_native", "fb");
        waitFor(() -> gallery.nativeBannerView != null);
        assertEquals("Advertiser fb-native-banner-3", ((TextView) gallery.nativeBannerView.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void tappedGifOpensAfterTheGalleryInterstitial() throws Exception {
        StartActivity gallery = gallery();
        RecyclerView list = page(gallery, GifListFragment.class);
        GifAdapter adapter = (GifAdapter) list.getAdapter();
        // Waits for the interstitial so the tap goes through the ad instead of opening the GIF
        // directly.
        waitFor(() -> adapter.admobInterstitial.isLoaded());
        assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.gifView)).getDrawable() instanceof BitmapDrawable);

        // Child 1 is the second item, indigo.gif. Nothing has started right after the click
        // because the ad shows first; nextStarted then waits until the GIF screen is started.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent intent = nextStarted();
        assertEquals("indigo.gif", intent.getStringExtra("filename"));

        FullScreenActivity screen = open(intent);
        // The expected width of 160 comes from decoding indigo.gif.
        assertEquals(160, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.gifView)).getDrawable()).getBitmap().getWidth());
        TemplateView template = screen.findViewById(R.id.admobmediumnative);
        waitFor(() -> template.getVisibility() == View.VISIBLE);
        assertEquals("Ad admob-native", ((TextView) template.getChildAt(0)).getText().toString());
        // After showing one interstitial, the adapter is expected to load another.
        waitFor(() -> adapter.admobInterstitial.isLoaded());
    }

    @Test
    public void tappedImageOpensAfterTheGalleryInterstitial() throws Exception {
        // Both the gallery interstitial and the native ad are switched to fb; child 2 is the third
        // image, slate.png.
        StartActivity gallery = gallery("check_ad_gallary_inter", "fb", "check_ad_native", "fb");
        RecyclerView list = page(gallery, ImageListFragment.class);
        ImageAdapter adapter = (ImageAdapter) list.getAdapter();
        waitFor(() -> adapter.interstitialAd.isAdLoaded());

        list.getChildAt(2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent intent = nextStarted();
        assertEquals("slate.png", intent.getStringExtra("filename"));

        ImageActivity screen = open(intent);
        assertEquals(160, ((ImageView) screen.findViewById(R.id.imgView)).getDrawable().getIntrinsicWidth());
        // adUnitView stays null until the fb listener has laid out the ad, so the test waits for
        // it; the body text is then looked up across the whole screen.
        waitFor(() -> screen.adUnitView != null);
        assertEquals("Advertiser fb-native-2", ((TextView) screen.adUnitView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("An ad for fb-native-2", ((TextView) screen.findViewById(R.id.native_ad_body)).getText().toString());
        waitFor(() -> adapter.interstitialAd.isAdLoaded());
    }

    @Test
    public void gifAdapterOpensDirectlyWhenNoAdIsShown() throws Exception {
        // Each configuration is expected to leave the gallery without an interstitial to show, and
        // each loop pass launches a fresh gallery, which also clears the earlier starts.
        for (Object[] config : new Object[][]{{"check_ad_gallary_inter", "off"}, {"check_ad_gallary_inter", "fb", "fb_inter4", ""}, {"admob_interid", ""}}) {
            RecyclerView list = page(gallery(config), GifListFragment.class);
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(2).performClick();
            // Read at once, with no waiting, so the start must happen during the click itself.
            assertEquals("orange.gif", shadowOf(app).getNextStartedActivity().getStringExtra("filename"));
        }
    }

    @Test
    public void fbGifAdAndAdmobImageAdOpenAfterClosing() throws Exception {
        StartActivity gallery = gallery("check_ad_gallary_inter", "fb");
        GifAdapter gifs = (GifAdapter) page(gallery, GifListFragment.class).getAdapter();
        // Waits for the fb interstitial to load, so tapping the first GIF goes through it before
        // green.gif opens.
        waitFor(() -> gifs.facebookInterstitial.isAdLoaded());
        page(gallery, GifListFragment.class).getChildAt(0).performClick();
        Intent gif = nextStarted();
        assertEquals(FullScreenActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals("green.gif", gif.getStringExtra("filename"));

        // A second launch within the same test, now with the default admob gallery interstitial;
        // gallery() clears the starts left by the first part.
        gallery = gallery();
        ImageAdapter images = (ImageAdapter) page(gallery, ImageListFragment.class).getAdapter();
        waitFor(() -> images.admobInterstitial.isLoaded());
        page(gallery, ImageListFragment.class).getChildAt(0).performClick();
        // The admob interstitial shows first, so brown.png is not started until later, and
        // nextStarted waits for it.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent image = nextStarted();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("brown.png", image.getStringExtra("filename"));
    }

    @Test
    public void imageAdapterOpensDirectlyWhenNoAdIsLoaded() throws Exception {
        // The same three configurations as the GIF loop, with fb_inter5 for images. Child 1 is
        // pink.png, which is expected to start during the click itself.
        for (Object[] config : new Object[][]{{"check_ad_gallary_inter", "off"}, {"check_ad_gallary_inter", "fb", "fb_inter5", ""}, {"admob_interid", ""}}) {
            RecyclerView list = page(gallery(config), ImageListFragment.class);
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(1).performClick();
            assertEquals("pink.png", shadowOf(app).getNextStartedActivity().getStringExtra("filename"));
        }
    }
}
