// Stand-in for the terms/privacy dialog library the start screen uses (not served; the package is
// the only trace of its own): a dialog with the title, the lines added by addPolicyLine, the terms
// subtitle in textColor, and Accept/Cancel buttons in acceptButtonColor that dismiss it and call
// onClickListener.onAccept(true) / onCancel().
package g.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyDialog {

    public final Activity activity;
    public final List<String> lines = new ArrayList<>();
    public OnClickListener onClickListener;
    public int textColor, acceptButtonColor;
    public String title, termsOfServiceSubtitle;
    public AlertDialog dialog;

    public PrivacyPolicyDialog(Activity activity, String termsUrl, String privacyUrl) {
        this.activity = activity;
    }

    public void addPolicyLine(String line) {
        lines.add(line);
    }

    public void show() {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        List<String> texts = new ArrayList<>(lines);
        texts.add(termsOfServiceSubtitle.replace("{accept}", "Accept").replaceAll("\\{/?(terms|privacy)}", ""));
        for (String text : texts) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(textColor);
            view.setPadding(0, 0, 0, 16);
            body.addView(view);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(body);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(scroll)
                .setCancelable(false)
                .setPositiveButton("Accept", (d, which) -> onClickListener.onAccept(true))
                .setNegativeButton("Cancel", (d, which) -> onClickListener.onCancel())
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(acceptButtonColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(acceptButtonColor);
    }

    public interface OnClickListener {
        void onAccept(boolean isFirstTime);

        void onCancel();
    }
}
