/*
 * Holds the circular icon view and the name text view of one list row, looked up once from the row
 * layout when the holder is built so binding code can set them directly.
 */
package app.ads.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView appIconView;
    public TextView appNameView;

    public AppViewHolder(View view) {
        super(view);
        appIconView = view.findViewById(R.id.appicon);
        appNameView = view.findViewById(R.id.appname);
    }

}
