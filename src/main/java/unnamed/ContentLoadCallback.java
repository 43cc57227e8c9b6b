package unnamed;

import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 内容刷新后调用的内容加载方法
 * 
 * 
 */
public final class ContentLoadCallback implements ActionCallback {

	private ContentShowView view;

	public ContentLoadCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		// Passes the view's current page content to the activity's showHtmlHeader on every resume,
		// once there is one: a page the view still loads itself shows its header when it arrives.
		if (ContentShowView.getPageContent(view) != null)
			ContentShowView.getActivity(view).showHtmlHeader(ContentShowView.getPageContent(view));
	}
}
