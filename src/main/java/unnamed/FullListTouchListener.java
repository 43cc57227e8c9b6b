/*
 * Gives a full-list row press feedback. ACTION_DOWN paints listcolor_press. Any other event except
 * ACTION_MOVE, such as UP or CANCEL, restores listcolor1 for odd positions and listcolor2 for even
 * ones, matching FullListAdapter. Returning false lets the row's click listener still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class FullListTouchListener implements View.OnTouchListener {
	private int position;
	FullListTouchListener(FullListAdapter ad, int position)
	{
		this.position = position;
	}
	@Override
	final public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			if(position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
			} else {
				v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
			}
		}
		return false;
	}
}
