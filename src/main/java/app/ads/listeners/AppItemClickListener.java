/*
 * Opens the store page of the app whose row was tapped, using the start activity.
 */
package app.ads.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevo.localad.Krishana_GIF_StartActivity;

public class AppItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final Krishana_GIF_StartActivity activity;

    public AppItemClickListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View childView) {
        // The row position indexes the static ads list directly, so the rows must follow that
        // list's order.
        activity.openStore(Krishana_GIF_StartActivity.ads.get(position).packageName);
    }
}
