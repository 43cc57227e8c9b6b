/*
 * Parses a product page from JSON into nested parts: product, shop, secondary button, info block
 * and a list of goods. For a non-null object, every part is created even when its key is absent,
 * because null is passed down to the part's constructor. Shop and InfoBlock then keep their empty
 * defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product page: the product, its shop, a second button, an info block and related goods. */
public final class CommodityDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public Promotion product;
	public Shop shop;
	public ButtonAction secondary;
	public InfoBlock infoBlock;
	public ArrayList goods = new ArrayList();

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title = "";
		public String subtitle = "";
		public String description = "";
		public ActionItem action;

		/**
		 * A null object leaves empty strings and a null action, so callers can read the fields
		 * without a null check.
		 */
		Shop(ItemParser shop) throws WrappedException {
			if (shop != null) {
				this.title = (shop.has("Title") ? shop.getString("Title") : "");
				this.subtitle = (shop.has("SubTitle") ? shop.getString("SubTitle") : "");
				this.description = (shop.has("Description") ? shop.getString("Description") : "");
				this.action = (shop.has("ActionItem") ? new ActionItem(shop.getObject("ActionItem")) : null);
			}
		}
	}

	public static final class InfoBlock implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title = "";
		public String icon = "";
		public String imageUrl = "";
		public ActionItem action;

		/**
		 * Reads the icon from "IconURL" and the picture from "ImageURL". A null block leaves every
		 * field empty and the action null.
		 */
		InfoBlock(ItemParser block) throws WrappedException {
			if (block != null) {
				this.title = (block.has("Title") ? block.getString("Title") : "");
				this.icon = (block.has("IconURL") ? block.getString("IconURL") : "");
				this.imageUrl = (block.has("ImageURL") ? block.getString("ImageURL") : "");
				this.action = (block.has("ActionItem") ? new ActionItem(block.getObject("ActionItem")) : null);
			}
		}
	}

	public CommodityDetail(ItemParser detail) throws WrappedException {
		// A null detail leaves product, shop, secondary and infoBlock null and goods empty.
		// Callers must check that case separately.
		if (detail != null) {
			this.product = new Promotion(detail.has("Product") ? detail.getObject("Product") : null);
			this.shop = new Shop(detail.has("Shop") ? detail.getObject("Shop") : null);
			this.secondary = new ButtonAction(detail.has("Secondary") ? detail.getObject("Secondary") : null);
			this.infoBlock = new InfoBlock(detail.has("InfoBlock") ? detail.getObject("InfoBlock") : null);
			// Each array element becomes a GoodsItem in order. The first element that fails throws
			// and ends construction.
			if (detail.has("Goods")) {
				JsonArray array = detail.getArray("Goods");
				for (int i = 0; i < array.list.size(); i++) {
					this.goods.add(new GoodsItem(array.getObject(i)));
				}
			}
		}
	}
}
