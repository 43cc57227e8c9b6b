/*
 * Maps one JSON row object onto fields, using 0 or "" for each key that is missing or null; the
 * no-argument constructor leaves those same defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The second row type of a list: link and picture rows, with their own actions. */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id = 0;
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public int type = 0;
	public String filter = "";
	public ArrayList actions = new ArrayList();

	public ListItem() {
	}

	public ListItem(ItemParser item) throws WrappedException {
		this.id = (item.has("ID") ? item.getInt("ID") : 0);
		this.title = (item.has("Title") ? item.getString("Title") : "");
		this.iconUrl = (item.has("IconURL") ? item.getString("IconURL") : "");
		this.imageUrl = (item.has("ImageURL") ? item.getString("ImageURL") : "");
		this.type = (item.has("Type") ? item.getInt("Type") : 0);
		this.filter = (item.has("Filter") ? item.getString("Filter") : "");
		// Unlike the other fields, actions is not guarded by has() here; it takes whatever
		// ActionItem.list returns for the ActionItems key.
		this.actions = ActionItem.list(item, "ActionItems");
	}
}
