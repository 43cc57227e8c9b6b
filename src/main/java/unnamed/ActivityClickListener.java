/*
 * Handles a click by calling selectSubTab on the held activity with the position fixed when the
 * listener was built, passing true.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {

    private BaseActivity activity;
    private int position = 0;

    public ActivityClickListener(BaseActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    public final void onClick(View v) {
        activity.selectSubTab(this.position, true);
    }
}
