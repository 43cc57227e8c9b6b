/*
 * Back click for the content view: it goes back a page while the back stack has more than one
 * entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentBackClickListener implements
		View.OnClickListener {
	private ContentShowView view;
	public ContentBackClickListener(ContentShowView view){
		this.view = view;
	}
			@Override
			public final void onClick(final View arg0) {
				if (ContentShowView.getBackStack(view).size() > 1)
					view.goBack();
				else
					ContentShowView.getActivity(view).finish();
			}
		}
