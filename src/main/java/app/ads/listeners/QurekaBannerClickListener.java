/*
 * Adds no behaviour of its own: a click runs QurekaPopupClickListener.open with the tap-to-start
 * activity passed here.
 */
package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_TapToStartActivity;

/**
 * The qureka link on the q_banner1 card of the tap-to-start screen.
 */
public class QurekaBannerClickListener extends QurekaPopupClickListener {

    public QurekaBannerClickListener(Krishana_GIF_TapToStartActivity activity) {
        super(activity);
    }
}
