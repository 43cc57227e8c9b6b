/*
 * Dialog button handler that retries by running the content view's load on a new thread, reached
 * through the owner's parent.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryOnClickListener implements
		DialogInterface.OnClickListener {
	private ContentErrorDialogRunnable owner;
	RetryOnClickListener(ContentErrorDialogRunnable c){
		owner = c;
	}
	@Override
	public void onClick(DialogInterface dlg,
			final int arg1) {
		Thread th = new Thread(owner.parent.view.loadRunnable);
		th.start();
	}
}
