/*
 * Handles the download prompt's cancel button; it keeps nothing from its constructor and does
 * nothing, so the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadPromptListener downloadPromptListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 按钮只关闭对话框。
	}

}
