/*
 * When the loaded launch icon is tapped and the task holds at least one item, cancels the pending
 * launch runnable, hides the launch view and dispatches the first item's action.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.main;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask iconLoadTask) {
        this.task = iconLoadTask;
    }

    @Override
    public final void onClick(View view) {
        if (this.task.urls.size() > 0) {
            main.getHandler(this.task.activity).removeCallbacks(main.getLaunchRunnable(this.task.activity));
            main.getLaunchView(this.task.activity).setVisibility(View.GONE);
            ActionDispatcher.handleActivityAction(this.task.activity, (ActionItem) this.task.urls.get(0), null);
        }
    }
}
