/*
 * Reads a related product from an ItemParser. Name and image URL default to empty strings.
 */
package unnamed;

import java.io.Serializable;

/** A related product under a product page. */
public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String imageUrl = "";
	public ActionItem action;

	public GoodsItem(ItemParser goods) throws WrappedException {
		this.name = (goods.has("Name") ? goods.getString("Name") : "");
		this.imageUrl = (goods.has("ImageURL") ? goods.getString("ImageURL") : "");
		// The action stays null when there is no ActionItem key, so callers must check it before
		// use.
		this.action = (goods.has("ActionItem") ? new ActionItem(goods.getObject("ActionItem")) : null);
	}
}
