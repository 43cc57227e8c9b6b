/*
 * Retry button of the detail page's load-error dialog. It shows the loading dialog again and runs
 * the page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {
    private ShowLoadErrorTask owner;
    
	RetryLoadClickListener(ShowLoadErrorTask owner) {
		this.owner=owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		CommodityDetailPageView.getLoadingDialog(owner.owner.view).show();
		// A new thread is started each time; the task's loading flag makes a duplicate run return
		// at once.
		new Thread(CommodityDetailPageView.getLoadTask(owner.owner.view)).start();
	}
}
