/*
 * Parses a JSON reply into Notice entries. The list is filled only when the status reports success
 * and an Items array exists; otherwise it stays empty.
 */
package unnamed;

import java.util.ArrayList;

/** Reply of /utility/Notify: the notices to show once. */
public final class NotifyResponse {
	public ArrayList<Notice> items = new ArrayList<Notice>();

	public static final class Notice {
		public int id;
		public String message;
		public String url;
	}

	public NotifyResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		ActionResult status = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		if (status.success && response.has("Items")) {
			JsonArray array = response.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				ItemParser item = array.getObject(i);
				Notice notice = new Notice();
				// A missing key gives 0 or an empty string rather than leaving the field unset.
				notice.id = (item.has("ID") ? item.getInt("ID") : 0);
				notice.message = (item.has("Message") ? item.getString("Message") : "");
				notice.url = (item.has("URL") ? item.getString("URL") : "");
				this.items.add(notice);
			}
		}
	}
}
