package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

/**
 * Listener for the item touch event.
 * 
 */
final class PersonRowTouchListener implements android.view.View.OnTouchListener {

	/**
	 * Always returns false so the event still reaches the click listener. Down shows the pressed
	 * color, move keeps it, and any other action restores the normal one.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		// If touched
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}

		// otherwise, restore the normal background
		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		return false;
	}
};
