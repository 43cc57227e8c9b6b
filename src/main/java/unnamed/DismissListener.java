/*
 * Closes the dialog whose button was pressed; the payment task passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener  implements
		android.content.DialogInterface.OnClickListener {
	DismissListener(PaymentTask paymentTask) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
