package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

/**
 * Changes the background color of a list item while it is pressed.
 */
final class ListPressTouchListener implements View.OnTouchListener {

	/**
	 * Constructor method.
	 * 
	 * @param adapter    the ListAdapter instance
	 */

	ListPressTouchListener(ListAdapter adapter) {
	}

	/**
	 * Invoked when the item is touched. Sets the pressed color on touch down
	 * and the normal color when the touch ends.
	 */

	public final boolean onTouch(final View v, final MotionEvent m) {
		// Down sets the pressed color and move keeps it. Up, cancel and every other action restore
		// the normal color.
		if (m.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (m.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
