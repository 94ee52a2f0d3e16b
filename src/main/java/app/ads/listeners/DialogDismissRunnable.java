/*
 * A Runnable that closes the dialog shared through DialogHolder, but only while it is showing;
 * DialogHolder.dialog must be set before it runs.
 */
package app.ads.listeners;

public final class DialogDismissRunnable implements Runnable
{

    @Override
    public void run()
    {
        if (DialogHolder.dialog.isShowing())
        {
            DialogHolder.dialog.dismiss();
            DialogHolder.dialog.cancel();
        }
    }
}
