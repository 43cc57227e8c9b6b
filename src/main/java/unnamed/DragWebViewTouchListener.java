/*
 * Touch handler that lets a floating button be dragged vertically. A tap without a drag goes back
 * in the web view, or finishes the activity when there is no page to go back to. Press, drag and
 * last-Y state are kept on the InnerWebView through its static accessors, so ACTION_DOWN must
 * arrive first to reset them. The menu button is laid out at the same top and bottom as the
 * touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class DragWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	
	public DragWebViewTouchListener(InnerWebView webView) {
	  this.webView=webView;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();
			int change = y - InnerWebView.getLastTouchY(webView);
			  
		    int l = InnerWebView.getMenuButton(webView).getLeft();
			int t = v.getTop() + change;
			int r = InnerWebView.getMenuButton(webView).getRight();
			int b = v.getBottom() + change;
			int l2 = v.getLeft();
			int r2 = v.getRight(); 

			// A move counts only when it exceeds 5 pixels, and lastTouchY is updated only then, so
			// small moves add up. For example, moves of 3 and then 7 from the press point: the
			// first is ignored and the second moves the view by 7.
			if (InnerWebView.isButtonPressed(webView) && 
					(Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
				// The view keeps its height. A negative top pins it at 0, and a bottom past
				// maxBottom pins its bottom there; for example, top 10 with change -30 gives top 0
				// and bottom equal to the height.
				if (t < 0) {
					b = v.getHeight();
					t = 0;
				}
				if (b > InnerWebView.getMaxBottom(webView)) {
					b = InnerWebView.getMaxBottom(webView);
					t = b - v.getHeight();
				}
				v.layout(l2, t, r2, b);
				InnerWebView.getMenuButton(webView).layout(l, t, r, b);
				InnerWebView.setLastTouchY(webView, (int) event.getRawY());
				InnerWebView.setDragged(webView, true);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setLastTouchY(webView, (int) event.getRawY());
			InnerWebView.setButtonPressed(webView, true);
			InnerWebView.setDragged(webView, false);
			break;
		case MotionEvent.ACTION_UP:
			if (!InnerWebView.isDragged(webView)) {
				if (InnerWebView.getWebView(webView).canGoBack()) {
					InnerWebView.getWebView(webView).goBack();
					// After going back, the forward icon is active when the back stack still holds
					// more than one entry or the web view can go forward; otherwise the locked
					// icon is shown.
					if (InnerWebView.getBackStack(webView).size() > 1 || InnerWebView.getWebView(webView).canGoForward()) {
						InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
					} else {
						InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
					}
				} else {
					InnerWebView.getActivity(webView).finish();
				}
			}
			InnerWebView.setButtonPressed(webView, false);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
