/*
 * Shows the launch view in the configured background colour, then posts the activity's launch
 * runnable on its handler after the configured delay in milliseconds. IconClickListener removes
 * that same runnable if the icon is tapped first.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.main;

final class ShowLaunchRunnable implements Runnable {
    private StartupLoader pageHolder;

    ShowLaunchRunnable(StartupLoader pageLoader) {
        this.pageHolder = pageLoader;
    }

    @Override
    public final void run() {
        main.getLaunchView(this.pageHolder.activity).setBackgroundColor(main.getAppConfig(this.pageHolder.activity).launchConfig.backgroundColor);
        main.getLaunchView(this.pageHolder.activity).setVisibility(View.VISIBLE);
        main.getHandler(this.pageHolder.activity).postDelayed(main.getLaunchRunnable(this.pageHolder.activity), main.getAppConfig(this.pageHolder.activity).launchConfig.delayMillis);
    }
}
