/*
 * Moves the HTML activity's web view one page forward on tap; with no forward history the tap is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener {

    public ForwardClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoForward())
            activity.webView.goForward();
    }

    private HtmlModeActivity activity;
}
