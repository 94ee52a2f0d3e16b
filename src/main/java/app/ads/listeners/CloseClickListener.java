/*
 * Declares only a constructor, so every click runs CancelClickListener.onClick unchanged.
 */
package app.ads.listeners;

import android.app.Activity;

/**
 * The popup's close text: dismisses it as cancel does.
 */
public class CloseClickListener extends CancelClickListener {

    public CloseClickListener(Activity activity) {
        super(activity);
    }
}
