/*
 * Dialog button handler that finishes the activity of the content view, reached through the parent
 * of the owning error-dialog runnable.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.ContentShowView;

final class FinishOnClickListener implements
		DialogInterface.OnClickListener {
	private ContentErrorDialogRunnable owner;
	FinishOnClickListener(ContentErrorDialogRunnable c){
		owner = c;
	}
	@Override
	public final void onClick(DialogInterface dlg,
			final int v) {
		ContentShowView.getActivity(owner.parent.view).finish();
	}
}
