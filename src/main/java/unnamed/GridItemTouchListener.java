/*
 * Swaps a view's background to the pressed list colour on touch down and back to the normal colour
 * on up, outside or cancel; other actions leave it unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyGridImageTextItem;

public final class GridItemTouchListener implements OnTouchListener {
	public GridItemTouchListener(final MyGridImageTextItem item) {}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 按下时 修改背景颜色
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// 点完立即回复原来的样子
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
