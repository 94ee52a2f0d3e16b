/*
 * Adds no behaviour of its own: a click runs QurekaPopupClickListener.open with the tap-to-start
 * activity passed here.
 */
package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

/**
 * The qureka link on the q_native card of the tap-to-start screen.
 */
public class QurekaNativeClickListener extends QurekaPopupClickListener {

    public QurekaNativeClickListener(Krishana_GIF_TapToStartActivity activity) {
        super(activity);
    }
}
