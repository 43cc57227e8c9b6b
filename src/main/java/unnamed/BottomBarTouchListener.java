/*
 * Touch handler for the bottom bar that drags it vertically together with the content bar and
 * treats a touch without movement as a tap. The drag state (start Y, dragging, moved) lives on the
 * shared content view, so the content bar's listener reads and writes the same fields. Unless the
 * item's mode is 1, a tap hides the content and bottom bars and shows the top bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 底部控制栏的拖动处理，点击后隐藏内容栏与底部栏并显示顶部栏
 */
public final class BottomBarTouchListener
		implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;

	public BottomBarTouchListener(ContentShowView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final boolean onTouch(final View bar, final MotionEvent event) {
		 switch (event.getAction()) {        
	       case MotionEvent.ACTION_DOWN:
	            ContentShowView.setTouchStartY(this.view, (int) event.getRawY());
	            ContentShowView.setDragging(this.view, true);
	            ContentShowView.setMoved(view, false);
	            break;        
	       case MotionEvent.ACTION_UP:
	    	   if (!ContentShowView.isMoved(view)) {
				if (item.mode != 1) {
					ContentShowView.getContentBar(view).setVisibility(View.GONE);
					ContentShowView.getBottomBar(view).setVisibility(View.GONE);
					ContentShowView.getTopBar(view).setVisibility(View.VISIBLE);
					
				}
			}
				
				ContentShowView.setDragging(this.view, false);

	            break;        
	       case MotionEvent.ACTION_MOVE:
	    	final int offset = (int) event.getRawY() - ContentShowView.getTouchStartY(view);
			final int sl = ContentShowView.getContentBar(view).getLeft();
			final int sl2 = bar.getLeft();
			int st2 = bar.getTop() + offset;
			final int el = ContentShowView.getContentBar(view).getRight();
			final int el2 = bar.getRight();

			int bt2 = bar.getBottom() + offset;
			if (ContentShowView.isDragging(view)) {
				// Moves of 5 pixels or less are ignored and leave moved false, so a slightly shaky
				// tap still counts as a tap; an offset of 3 does nothing.
				if ((Math.abs(st2 - bar.getTop()) > 5) || (Math.abs(bt2 - bar.getBottom()) > 5)) {
					// Clamp to the screen: above the top, the bar is pinned at y 0; past the
					// screen height, its bottom is pinned there.
					if (st2 < 0) {
						st2 = 0;
						bt2 = bar.getHeight();
					}
					if (bt2 > ContentShowView.getScreenHeight(view)) {
						bt2 = ContentShowView.getScreenHeight(view);
						st2 = bt2 - bar.getHeight();
					}
					bar.layout(sl2, st2, el2, bt2);

					ContentShowView.getContentBar(view).layout(
						sl, st2, el,
						bt2);

					// Resetting the start Y makes the next offset relative to this step.
					ContentShowView.setTouchStartY(this.view, (int) event.getRawY());
					ContentShowView.setMoved(view, true);
				}
			}
			break;
	   }
		return false;
	}
}
