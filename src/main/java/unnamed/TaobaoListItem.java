/*
 * Reads one product row from an ItemParser. Both prices and the status text stay strings exactly
 * as sent, while the deal count and status type are ints. A null parser, or any missing key,
 * leaves the affected fields at an empty string or 0.
 */
package unnamed;

import java.io.Serializable;

/** A shop row of a list: a product with its prices, sales and status. */
public final class TaobaoListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String promotionPrice = "";
	public String originalPrice = "";
	public int dealCount = 0;
	public int statusType = 0;
	public String statusText = "";
	public String sourceIcon = "";

	public TaobaoListItem(ItemParser item) throws WrappedException {
		if (item != null) {
			this.title = (item.has("Title") ? item.getString("Title") : "");
			this.iconUrl = (item.has("IconURL") ? item.getString("IconURL") : "");
			this.imageUrl = (item.has("ImageURL") ? item.getString("ImageURL") : "");
			this.promotionPrice = (item.has("PromotionPrice") ? item.getString("PromotionPrice") : "");
			this.originalPrice = (item.has("OriginalPrice") ? item.getString("OriginalPrice") : "");
			this.dealCount = (item.has("DealCount") ? item.getInt("DealCount") : 0);
			// statusType and statusText are read independently, so either one can arrive without
			// the other.
			this.statusType = (item.has("StatusType") ? item.getInt("StatusType") : 0);
			this.statusText = (item.has("StatusText") ? item.getString("StatusText") : "");
			this.sourceIcon = (item.has("SourceIcon") ? item.getString("SourceIcon") : "");
		}
	}
}
