package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class PressTouchListener implements View.OnTouchListener {
	PressTouchListener(CListFullAdapter owner) {}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action restores listcolor1.
		if (event.getAction() == 0) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		} else if (event.getAction() != 2) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor1));
		}
		// Returning false lets the row's click listener still fire.
		return false;
	}
}
