/*
 * Handles any touch by hiding the activity's menu bar, then returns false so the touch is not
 * consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View arg0, MotionEvent arg1) {
        activity.menuBar.hideMenu();
        return false;
    }
}
