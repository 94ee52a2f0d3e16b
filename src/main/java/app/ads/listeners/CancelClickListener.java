/*
 * Its click closes the static dialog in DialogHolder, which must already be set; the clicked view
 * and the stored activity play no part.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.View;

/**
 * Dismisses the qureka popup (DialogHolder.dialog).
 */
public class CancelClickListener implements View.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHolder.dialog.dismiss();
    }
}
