/*
 * Holds a titled group of ActionItems, either built empty and filled by a caller or parsed from a
 * JSON object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of ActionItems: a home-screen entry, or the reply of /content/ZIDItems. */
public final class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id = 0;
	public String name = "";
	public String title = "";
	public String summary = "";
	public String iconUrl = "";
	/**
	 * Holds ActionItem objects, though the list is declared without a type argument.
	 */
	public ArrayList items = new ArrayList();

	/**
	 * ActionItemsLoadTask uses this constructor and then sets only items.
	 */
	public ActionGroup() {
	}

	public ActionGroup(ItemParser group) throws WrappedException {
		this.id = (group.has("ID") ? group.getInt("ID") : 0);
		this.name = (group.has("Name") ? group.getString("Name") : "");
		this.title = (group.has("Title") ? group.getString("Title") : "");
		this.summary = (group.has("Summary") ? group.getString("Summary") : "");
		this.iconUrl = (group.has("IconURL") ? group.getString("IconURL") : "");
		// Absent "ActionItems" gives an empty list, never null.
		this.items = ActionItem.list(group, "ActionItems");
	}
}
