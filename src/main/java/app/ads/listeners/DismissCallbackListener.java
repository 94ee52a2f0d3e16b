/*
 * When a dialog is dismissed, this listener removes the Runnable it was given from the shared
 * DialogHolder handler, so a pending post of that Runnable no longer runs.
 */
package app.ads.listeners;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener
{
    public final Runnable dismissCallback;

    public DismissCallbackListener(final Runnable dismissCallback)
    {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        DialogHolder.handler.removeCallbacks(dismissCallback);
    }
}
