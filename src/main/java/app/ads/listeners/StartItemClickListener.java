/*
 * Handles a tapped ad row by passing the package name of the ad at that position to the
 * tap-to-start activity's openPlayStore. The click position is used directly as an index into the
 * static ads list of Krishana_GIF_StartActivity, so the RecyclerView must show those ads in the
 * same order.
 */
package app.ads.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevo.localad.Krishana_GIF_StartActivity;
import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

public class StartItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final Krishana_GIF_TapToStartActivity activity;

    public StartItemClickListener(Krishana_GIF_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        activity.openPlayStore(Krishana_GIF_StartActivity.ads.get(position).packageName);
    }
}
