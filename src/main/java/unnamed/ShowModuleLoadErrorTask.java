/*
 * Posted to the module page's main handler when a load throws. It shows the exception message with
 * a retry button that runs the load again and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ModulePageView;

final class ShowModuleLoadErrorTask implements Runnable {
    private Exception error;
    /**
     * Package-visible so both button listeners reach the page through owner.owner.view.
     */
    final LoadModulePageTask owner;
	  
	  ShowModuleLoadErrorTask(LoadModulePageTask owner, Exception error) {
	    this.owner=owner;
	    this.error=error;
	  }
	   
	  @Override
	  public final void run() {
		    AlertDialog.Builder builder = new AlertDialog.Builder(
					ModulePageView.getActivity(owner.view)).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,new RetryModuleLoadClickListener(this));
			builder.setNegativeButton(R.string.closeapp, new CloseModuleClickListener(this)).show();
	  }
}
