/*
 * Touch handler for a floating back button that can be dragged vertically. A tap without a drag
 * hides the floating buttons and shows the toolbar, unless the navigation mode is 1. Dragging
 * works as in DragWebViewTouchListener and shares press, drag and last-Y state on the
 * InnerWebView, but here the go-back button moves with the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class SwipeWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem navigation;
	
	public SwipeWebViewTouchListener(InnerWebView webView, ActionItem navigation) {
	  this.webView=webView;
	  this.navigation=navigation;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();
			int change = y - InnerWebView.getLastTouchY(webView);
			  
		    int l = InnerWebView.getGoBackButton(webView).getLeft();
			int t = v.getTop() + change;
			int r = InnerWebView.getGoBackButton(webView).getRight();
			int b = v.getBottom() + change;
			int l2 = v.getLeft();
			int r2 = v.getRight(); 

			// Moves of 5 pixels or less are ignored and leave lastTouchY as it is, so they add up.
			// For example, 3 and then 7 from the press point: only the second moves the view.
			if (InnerWebView.isButtonPressed(webView) && 
					(Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
				// The view keeps its height: it is pinned at top 0, or with its bottom at
				// maxBottom, when it would pass either edge.
				if (t < 0) {
					b = v.getHeight();
					t = 0;
				}
				if (b > InnerWebView.getMaxBottom(webView)) {
					b = InnerWebView.getMaxBottom(webView);
					t = b - v.getHeight();
				}
				v.layout(l2, t, r2, b);
				InnerWebView.getGoBackButton(webView).layout(l, t, r, b);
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
			// A navigation mode of 1 keeps the floating buttons visible after a tap.
			if (!InnerWebView.isDragged(webView) && navigation.mode != 1) {
				InnerWebView.getGoBackButton(webView).setVisibility(View.GONE);
				InnerWebView.getMenuButton(webView).setVisibility(View.GONE);
				InnerWebView.getToolbar(webView).setVisibility(View.VISIBLE);
			}
			InnerWebView.setButtonPressed(webView, false);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
