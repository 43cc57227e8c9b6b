/*
 * Holder built from an InnerWebView; it keeps no reference to it and has no behaviour.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.InnerWebView;

public final class InnerWebViewHolder {
	
	public InnerWebViewHolder(InnerWebView inner) {
	}
}
