/*
 * Parses one form field from JSON into scalar fields with "" or 0 defaults, plus a list of
 * CatalogItem options taken from the Items array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One field of a form page; type 0 text, 1 drop-down, 2 check boxes, 3 picture, 4 picture upload. */
public final class MediaItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String key = "";
	public String sourceId = "";
	public String catalogId = "";
	public int type = 0;
	public String title = "";
	public String value = "";
	public ArrayList items = new ArrayList();

	public MediaItem(ItemParser field) throws WrappedException {
		this.key = (field.has("Key") ? field.getString("Key") : "");
		this.sourceId = (field.has("SourceID") ? field.getString("SourceID") : "");
		this.catalogId = (field.has("CatalogID") ? field.getString("CatalogID") : "");
		this.type = (field.has("Type") ? field.getInt("Type") : 0);
		this.title = (field.has("Title") ? field.getString("Title") : "");
		this.value = (field.has("Value") ? field.getString("Value") : "");
		// A missing Items key leaves the list empty. Any element that is not a JSON object makes
		// getObject throw, which abandons the whole field.
		if (field.has("Items")) {
			JsonArray array = field.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new CatalogItem(array.getObject(i)));
			}
		}
	}
}
