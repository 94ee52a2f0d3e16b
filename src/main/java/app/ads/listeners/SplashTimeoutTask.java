/*
 * Timer task that ends the splash screen. It marks the ad as handled, then opens either the start
 * activity or StartActivity and finishes the splash activity.
 */
package app.ads.listeners;

import android.content.Intent;

import com.weltevo.activity.StartActivity;
import com.weltevo.localad.Krishana_GIF_Splace_Activity;
import com.weltevo.localad.Krishana_GIF_StartActivity;

import java.util.TimerTask;

public class SplashTimeoutTask extends TimerTask {
    public final Krishana_GIF_Splace_Activity activity;

    public SplashTimeoutTask(Krishana_GIF_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adHandled = true;
        Intent intent;
        // A null or empty ad list falls back to StartActivity. Otherwise a first entry with
        // tapToStart "on" selects the start activity.
        if (Krishana_GIF_Splace_Activity.adList != null && Krishana_GIF_Splace_Activity.adList.size() > 0) {
            if (Krishana_GIF_Splace_Activity.adList.get(0).tapToStart.equals("on")) {
                intent = new Intent(activity, Krishana_GIF_StartActivity.class);
            } else {
                intent = new Intent(activity, StartActivity.class);
            }
        } else {
            intent = new Intent(activity, StartActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }
}
