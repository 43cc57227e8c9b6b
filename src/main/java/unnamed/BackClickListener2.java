package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class BackClickListener2 implements
		View.OnClickListener {
	private ContentShowView view;
	public BackClickListener2(ContentShowView view){
		this.view = view;
	}
			@Override
			public final void onClick(final View arg0) {
				// Pops a page while more than one is on the back stack. At the last page the
				// activity closes.
				if (ContentShowView.getBackStack(view).size() > 1)
					view.goBack();
				else
					ContentShowView.getActivity(view).finish();
			}
		}
