/*
 * Gives a touched view input focus on press or release when it lacks focus, then returns false so
 * the view still handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main main) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}

}
