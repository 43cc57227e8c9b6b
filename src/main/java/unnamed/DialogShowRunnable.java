/*
 * Each time it runs, it creates a dialog from the stored builder and shows it; the view argument
 * is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {

	public DialogShowRunnable(ContentShowView view, AlertDialog.Builder dlgInfo) {
		this.dlgInfo = dlgInfo;
	}

	@Override
	public final void run() {
		dlgInfo.create().show();
	}
	private AlertDialog.Builder dlgInfo;

}
