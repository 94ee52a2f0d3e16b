package app.ads.listeners;

import com.weltevo.localad.Krishana_GIF_StartActivity;

/**
 * Only b() acts: it finishes the start activity. a(boolean) is ignored.
 */
public class ExitPromptListener implements g.a.a.a.b_2.a {
    public final Krishana_GIF_StartActivity activity;

    public ExitPromptListener(Krishana_GIF_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean b) {
    }

    @Override
    public void b() {
        activity.finish();
    }
}
