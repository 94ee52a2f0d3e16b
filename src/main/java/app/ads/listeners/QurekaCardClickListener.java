/*
 * Adds no behaviour of its own: a click runs QurekaPopupClickListener.open with the start activity
 * passed here.
 */
package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_StartActivity;

/**
 * The qureka link on the q_native card of the start screen.
 */
public class QurekaCardClickListener extends QurekaPopupClickListener {

    public QurekaCardClickListener(Krishana_GIF_StartActivity activity) {
        super(activity);
    }
}
