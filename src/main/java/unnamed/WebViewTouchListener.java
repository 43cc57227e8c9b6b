/*
 * Touch handler for the web page. Unless the item's mode is 1, any touch hides the toolbar and
 * shows the menu and back buttons. It then compares horizontal positions to decide whether the
 * activity's main view may take touches, and returns false so the web view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.InnerWebView;

/**
 * 网页内容的触摸处理：隐藏工具条并控制翻页是否可滑动
 */
public final class WebViewTouchListener implements
		View.OnTouchListener {
	
	
	private InnerWebView webView;
	private ActionItem item;

	public WebViewTouchListener(InnerWebView view, ActionItem item) {
		this.webView = view;
		this.item = item;
	}
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (item.mode != 1) {
			InnerWebView.getToolbar(webView).setVisibility(View.GONE);
			InnerWebView.getMenuButton(webView).setVisibility(View.VISIBLE);
			InnerWebView.getGoBackButton(webView).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				webView.touchStartX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				webView.touchStartY = event.getX();
				//只有滑动距离＞0时，才可允许继续滑动
				if (v.getScrollX() == 0 && webView.touchStartX-webView.touchStartY<0) {
					InnerWebView.getActivity(webView).mainView.setTouchable(true);
				} else {
					InnerWebView.getActivity(webView).mainView.setTouchable(false);
				}
				break;    
			case MotionEvent.ACTION_UP:
	            if (!v.hasFocus()) {
	            	v.requestFocus();
	            }
	            if (!v.hasFocus()) {
	            	v.requestFocus();
	            }
	            break;
        }
        return false;
	    }

}
