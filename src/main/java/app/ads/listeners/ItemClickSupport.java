/*
 * Turns taps on RecyclerView rows into position-based item clicks. When a row view is attached, it
 * gets the shared click listener, and that listener looks up the row's ViewHolder and reports its
 * adapter position to the registered OnItemClickListener. Rows are wired only as they attach, so
 * the listener field must be set before rows attach for them to respond.
 */
package app.ads.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevo.R;

/**
 * ItemClickSupport manager for RecyclerView
 */
public class ItemClickSupport
{

    public final RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;
    public View.OnClickListener clickListener =     new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while adapter
                // changes are pending, and that value is passed on unchanged.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), view);
            }
        }
    };
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
        }
        @Override public void onChildViewDetachedFromWindow(View view) {
        }
    };
    public ItemClickSupport(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        // Keeps this helper as a tag on the RecyclerView, stored under the item_click_support id.
        this.recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }
    public interface OnItemClickListener
    {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    };

}
