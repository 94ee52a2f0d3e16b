package app.ads.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.weltevo.R;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;

/**
 * Opens the config's qureka link in Chrome's custom tab, as the activities' own qureka handlers do,
 * or in any browser where Chrome is missing or disabled.
 */
public class QurekaPopupClickListener implements View.OnClickListener {
    public final Activity activity;

    public QurekaPopupClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(activity, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(Krishana_GIF_Splace_Activity.adList.get(0).qurekaUrl));
        open(activity, intent);
    }

    public static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            activity.startActivity(intent, null);
        }
    }
}
