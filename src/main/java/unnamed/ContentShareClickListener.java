/*
 * Opens the share screen for the current content, passing the action item and the page title as
 * intent extras under the keys ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ShareActivity;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem item;
	private PageContent info;

	public ContentShareClickListener(ContentShowView view, ActionItem item, PageContent info) {
		this.view = view;
		this.item = item;
		this.info = info;
		
	}

	@Override
	public final void onClick(View v) {

		final Intent intent = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
		// This putExtra call needs the item to be Serializable or Parcelable.
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", info.title);
		ContentShowView.getActivity(view).startActivity(intent);
	}
}
