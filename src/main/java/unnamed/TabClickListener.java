/*
 * Selects sub-tab tabIndex on the activity when tapped; this listener always passes true as
 * selectSubTab's second argument.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class TabClickListener implements View.OnClickListener {

    public TabClickListener(BaseActivity activity, int tab) {
        super();
        this.activity = activity;
        tabIndex = tab;
    }

    public final void onClick(View view) {
        activity.selectSubTab(tabIndex, true);
    }

    private BaseActivity activity;
    private int tabIndex;
}
