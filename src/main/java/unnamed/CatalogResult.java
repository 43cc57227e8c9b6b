/*
 * Parses the reply of a catalog request into CatalogItems, gated by StatusInfo.
 */
package unnamed;

import java.util.ArrayList;

/** Reply of /action/Catalog: the choices of a dependent drop-down. */
public final class CatalogResult {
	public ActionResult result;
	public ArrayList items = new ArrayList();

	public CatalogResult(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.result = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		// items stays empty unless the status reports success and "Items" is present. A bad
		// element throws WrappedException from the constructor.
		if (this.result.success && response.has("Items")) {
			JsonArray array = response.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new CatalogItem(array.getObject(i)));
			}
		}
	}
}
