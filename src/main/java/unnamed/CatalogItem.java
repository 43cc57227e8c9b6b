package unnamed;

import java.io.Serializable;

/** One choice of a form drop-down or checkbox group. */
public final class CatalogItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String value = "";

	public CatalogItem(ItemParser item) throws WrappedException {
		this.name = (item.has("Name") ? item.getString("Name") : "");
		this.value = (item.has("Value") ? item.getString("Value") : "");
	}
}
