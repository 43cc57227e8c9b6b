/*
 * Builds a list page from a parsed JSON reply in order: the status first, then paging, then, only
 * when the status reports success, the title, default text, menu actions, labels and both row
 * arrays. On failure every content field keeps its empty default, so callers can read the fields
 * without null checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of /content/List: a page of rows (NewsItem) or, failing those, of ListItems. */
public final class ListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult result;
	public PageInfo pageInfo;
	public String title = "";
	public String defaultData = "";
	public ArrayList menuActions = new ArrayList();
	public ArrayList labels = new ArrayList();
	public ArrayList newsItems = new ArrayList();
	public ArrayList listItems = new ArrayList();

	public ListInfo(ItemParser list) throws WrappedException {
		this.result = new ActionResult(list.has("StatusInfo") ? list.getObject("StatusInfo") : null);
		// PageInfo is built from null when the reply failed, even if a PageInfo object is present
		// in it.
		this.pageInfo = new PageInfo(list.has("PageInfo") && this.result.success ? list.getObject("PageInfo") : null);
		if (this.result.success) {
			this.title = (list.has("Title") ? list.getString("Title") : "");
			this.defaultData = (list.has("DefaultText") ? list.getString("DefaultText") : "");
			this.menuActions = ActionItem.list(list, "ActionItems");
			this.labels = ActionItem.list(list, "Labels");
			if (list.has("Items")) {
				JsonArray array = list.getArray("Items");
				for (int i = 0; i < array.list.size(); i++) {
					this.newsItems.add(new NewsItem(array.getObject(i)));
				}
			}
			if (list.has("ListItems")) {
				JsonArray array = list.getArray("ListItems");
				for (int i = 0; i < array.list.size(); i++) {
					this.listItems.add(new ListItem(array.getObject(i)));
				}
			}
		}
	}
}
