/*
 * Shows a page load failure as a dialog with the exception's message and retry and close buttons.
 * If building or showing the dialog throws, a long toast with the same message is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

/**
 * 错误提示对话框类
 * 
 */
final class ContentErrorDialogRunnable implements Runnable {

	private Exception error;

	final PageLoadRunnable parent;

	ContentErrorDialogRunnable(PageLoadRunnable parent, Exception error) {
		this.parent = parent;

		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ContentShowView.getActivity(parent.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
		} catch (Exception ex) {
			Toast.makeText(ContentShowView.getActivity(parent.view), error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
