/*
 * Sets the launch screen's text view to the loadicon string, followed by the label in double
 * quotes and an ellipsis. For a label News it shows the loadicon text, then "News"...
 */
package unnamed;

import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;

final class LaunchTextRunnable implements Runnable {
    private StartupLoader pageHolder;
    private String label;

    LaunchTextRunnable(StartupLoader pageLoader, String label) {
        this.pageHolder = pageLoader;
        this.label = label;
    }

    @Override
    public final void run() {
        ((TextView) this.pageHolder.activity.findViewById(R.id.launchtxt)).setText(this.pageHolder.activity.getString(R.string.loadicon) + "\"" + this.label + "\"...");
    }
}
