/*
 * Touch handler for the content bar that mirrors the bottom bar's handler with the roles swapped:
 * a drag moves both bars by the same vertical offset, and a touch without movement goes back. The
 * drag state is shared through the content view's start Y, dragging and moved fields, and
 * returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 点击内容后的touch处理，可以返回上一页，拖动时与底部栏一起移动
 */
public final class ContentBarTouchListener
		implements View.OnTouchListener {
	public ContentBarTouchListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(final View bar, final MotionEvent event) {
		 switch (event.getAction()) {        
	       case MotionEvent.ACTION_DOWN:
	            ContentShowView.setTouchStartY(this.view, (int) event.getRawY());
	            ContentShowView.setDragging(this.view, true);
	            ContentShowView.setMoved(this.view, false);
	            break;        
	       case MotionEvent.ACTION_UP:
	    	   if (!ContentShowView.isMoved(view)){
					// A tap goes back while more than one page is stacked, otherwise it finishes
					// the activity.
					if (ContentShowView.getBackStack(view).size() > 1)
						view.goBack();
					else
						ContentShowView.getActivity(view).finish();
			}

				ContentShowView.setDragging(this.view, false);

	            break;        
	       case MotionEvent.ACTION_MOVE:
	    	final int offset = (int) event.getRawY() - ContentShowView.getTouchStartY(this.view);
			final int sl = bar.getLeft();
			final int sl2 = ContentShowView.getBottomBar(this.view).getLeft();
			int st = bar.getTop() + offset;
			final int el = bar.getRight();
			final int el2 = ContentShowView.getBottomBar(this.view).getRight();

			int bt = bar.getBottom() + offset;
			if (ContentShowView.isDragging(this.view)) {
				// Only moves over 5 pixels count, so jitter during a tap does not cancel it.
				if ((Math.abs(st - bar.getTop()) > 5) || (Math.abs(bt - bar.getBottom()) > 5)) {
					if (st < 0) {
						st = 0;
						bt = bar.getHeight();
					}
					if (bt > ContentShowView.getScreenHeight(this.view)) {
						bt = ContentShowView.getScreenHeight(this.view);
						st = bt - bar.getHeight();
					}
					// Both bars get the same top and bottom, and each keeps its own left and
					// right, so they stay aligned.
					bar.layout(sl, st, el, bt);

					ContentShowView.getBottomBar(this.view).layout(
						sl2, st, el2,
						bt);

					ContentShowView.setTouchStartY(this.view, (int) event.getRawY());
					ContentShowView.setMoved(this.view, true);
				}
			}
	    	   break;
	   }
		return false;
	}
private	ContentShowView view;
}
