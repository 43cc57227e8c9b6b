/*
 * Collects WeiboItem rows from the Items array in array order, and reads the More object as
 * moreAction, which is null when absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A person's weibo list (WeiboItem rows) and the action that shows more. */
public final class WeiboList implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public WeiboList(ItemParser list) throws WrappedException {
		// The parser itself must be non-null here. A missing Items key just leaves the list empty.
		if (list.has("Items")) {
			JsonArray array = list.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new WeiboItem(array.getObject(i)));
			}
		}
		this.moreAction = (list.has("More") ? new ActionItem(list.getObject("More")) : null);
	}
}
