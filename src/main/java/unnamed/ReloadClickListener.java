/*
 * Reloads the current page of the HTML activity's web view on every tap, with no check of history
 * or load state.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {

    public ReloadClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.webView.reload();
    }

    private HtmlModeActivity activity;
}
