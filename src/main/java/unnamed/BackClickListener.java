/*
 * Back button handler for the HTML activity: it goes back in the web view while history allows.
 * Otherwise it asks by dialog whether to exit, where confirm ends the process and cancel marks the
 * result cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.R;

public final class BackClickListener implements View.OnClickListener {

    public BackClickListener(HtmlModeActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoBack())
            activity.webView.goBack();
        else {
            (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new ReaderBackExitListener(BackClickListener.this)).setNegativeButton(R.string.cancel, new HtmlCancelDialogListener(activity)).show();
        }
    }

    final HtmlModeActivity activity;
}
