/*
 * Builds one ACTION_VIEW intent for qurekaUrl from the first config entry, with Custom Tabs
 * extras. It first tries with the Chrome package pinned; if that throws ActivityNotFoundException,
 * it retries with no package so the system picks a handler. The static open lets code with no
 * clicked view launch the link the same way as the listeners.
 */
package app.ads.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;

/**
 * Opens the config's qureka link in Chrome's custom tab, or in any browser where Chrome is missing
 * or disabled. Every qureka card, image and popup goes through it, and so does the tap-to-start
 * screen's opening link.
 */
public class QurekaPopupClickListener implements View.OnClickListener {
    public final Activity activity;

    public QurekaPopupClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        open(activity);
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The session extra goes in through a Bundle because Intent has no putExtra overload
        // for an IBinder. Its presence is what marks the intent as a Custom Tabs launch.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // The toolbar colour is the app's colorPrimary, resolved through the given activity.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        // The static config list must already hold an entry, or get(0) throws
        // IndexOutOfBoundsException.
        intent.setData(Uri.parse(Krishana_GIF_Splace_Activity.adList.get(0).qurekaUrl));
        try {
            activity.startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            // The retried intent keeps all the Custom Tabs extras. If no app at all can view the
            // link, this second call's ActivityNotFoundException reaches the caller, because it is
            // not caught.
            intent.setPackage(null);
            activity.startActivity(intent, null);
        }
    }
}
