/*
 * Swaps a row's background between pressed and released drawables shaped by the row's place in the
 * list: a lone row is round, the first is top, the last is bottom, others are center. Down picks
 * the pressed variant, move changes nothing, and every other action picks the released one.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class RoundBackgroundTouchListener implements View.OnTouchListener {
	private OptionListAdapter host;
	private int position;

	RoundBackgroundTouchListener(OptionListAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (position == 0) {
				if (position == host.items.size() - 1) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
				}
			} else {
				// E.g. with three items position 2 equals size - 1 and takes the bottom shape,
				// while position 1 takes the center one.
				if (position == (host.items.size() - 1)) {
					v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			if (position == 0) {
				if (position == (host.items.size() - 1)) {
					v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
				}
			} else {
				if (position == (host.items.size() - 1)) {
					v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
				} else {
					v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
