/*
 * One payment choice: its list label and pay type code; the activity argument is ignored.
 */
package unnamed;

import com.brilevio.amazon.client2231547.PaylistActivity;

public final class PayItem {

	String label;
	int payType;

	public PayItem(PaylistActivity activity, String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
