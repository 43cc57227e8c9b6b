/*
 * Confirm button that ends the pay screen: dismisses the dialog, sets the activity result to the
 * action item's uiControl code, and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.PaylistActivity;

public final class PaymentFinishListener implements android.content.DialogInterface.OnClickListener {

    private PaylistActivity activity;
     
	public PaymentFinishListener(PaylistActivity activity){
		this.activity = activity;
	}

	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}

}
