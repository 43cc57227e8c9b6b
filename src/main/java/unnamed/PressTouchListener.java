/*
 * Gives weibo rows press feedback: listcolor_press on touch down, and listcolor1 again on any
 * later action other than move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class PressTouchListener implements View.OnTouchListener {
	PressTouchListener(CListFullAdapter owner) {}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Any action other than DOWN and MOVE restores listcolor1.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor1));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// it.
		return false;
	}
}
