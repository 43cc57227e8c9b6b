/*
 * Completion listener that reloads the content view's web view each time its reload method is
 * called.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 刷新后更新内容
 * 
 * 
 */
public final class ContentReloadCallback implements CompleteListener {
	private ContentShowView view;

	public ContentReloadCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void reload() {
		ContentShowView.getWebView(view).reload();
	}
}
