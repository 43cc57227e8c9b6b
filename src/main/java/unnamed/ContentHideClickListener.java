/*
 * Click handler that asks the content view to toggle whether its content is hidden.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentHideClickListener implements View.OnClickListener {

	public ContentHideClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onClick(View arg0) {
		view.toggleContentHide();
	}
	private ContentShowView view;
}
