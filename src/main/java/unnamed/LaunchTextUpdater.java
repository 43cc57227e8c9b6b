/*
 * Posted first by the startup loader, so the launch text view shows the first loading message
 * while the data is fetched.
 */
package unnamed;

import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;

final class LaunchTextUpdater implements Runnable {
    private StartupLoader loader;

    LaunchTextUpdater(final StartupLoader startupLoader) {
        this.loader = startupLoader;
    }

    public final void run() {
        ((TextView) this.loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
    }
}
