package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_StartActivity;

import g.a.a.a.PrivacyPolicyDialog;

/**
 * Only onCancel() acts: it finishes the start activity. onAccept(boolean) is ignored.
 */
public class ExitDialogListener implements PrivacyPolicyDialog.OnClickListener {
    public final Krishana_GIF_StartActivity activity;

    public ExitDialogListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(boolean isFirstTime) {
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
