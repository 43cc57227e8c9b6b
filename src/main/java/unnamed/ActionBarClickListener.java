/*
 * Click handler that opens the options menu of the content view it was built with.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ActionBarClickListener implements View.OnClickListener {

	public ActionBarClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showOptionsMenu();
	}
	
	private ContentShowView view;
}
