// Stand-in for the terms/privacy dialog library the start screen uses (not served), under the
// name its callers use: a dialog with title k, the lines added by b(String), the consent text l in
// colour b, and Accept/Cancel buttons in colour f_4 that dismiss it and call n.a(true) / n.b().
package g.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public final Activity activity;
    public final List<String> lines = new ArrayList<>();
    public a n;
    public int b, f_4;
    public String k, l;
    public AlertDialog dialog;

    public b_2(Activity activity, String termsUrl, String privacyUrl) {
        this.activity = activity;
    }

    public void b(String line) {
        lines.add(line);
    }

    public void c() {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        List<String> texts = new ArrayList<>(lines);
        texts.add(l.replace("{accept}", "Accept").replaceAll("\\{/?(terms|privacy)}", ""));
        for (String text : texts) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(b);
            view.setPadding(0, 0, 0, 16);
            body.addView(view);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(body);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(k)
                .setView(scroll)
                .setCancelable(false)
                .setPositiveButton("Accept", (d, which) -> n.a(true))
                .setNegativeButton("Cancel", (d, which) -> n.b())
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(f_4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(f_4);
    }

    public interface a {
        void a(boolean accepted);

        void b();
    }
}
