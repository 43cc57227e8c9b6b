/*
 * Posted to the detail page's handler when a load throws. It shows a dialog with the exception
 * message, a retry button that runs the load again and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

final class ShowLoadErrorTask implements Runnable {
    private Exception error;
    /**
     * Package-visible so both button listeners can reach the page through owner.owner.view.
     */
    final LoadHtmlTask owner;
	
    ShowLoadErrorTask(LoadHtmlTask owner, Exception error) {
      this.owner=owner;
      this.error=error;
	}
   
	@Override
	public final void run() {
	    try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					CommodityDetailPageView.getActivity(owner.view)).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new RetryLoadClickListener(this));

			builder.setNegativeButton(R.string.close, new FinishActivityClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
