/*
 * Posted to the handler after a successful page fetch, it asks the content view to refresh with
 * the new page content.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 内容刷新回调类
 * 
 * 
 */
final class ContentRefreshRunnable implements Runnable {

	private PageLoadRunnable parent;

	ContentRefreshRunnable(PageLoadRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		ContentShowView.refreshContent(parent.view);
	}
}
