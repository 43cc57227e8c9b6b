/*
 * Parses a form reply. StatusInfo is always read. The title, mode, action value, media items and
 * action items are read only when StatusInfo reports success; otherwise they keep their empty
 * defaults. The string constructor parses the JSON and hands the parser to the second constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of /action/Show and /content/share2aiidnew: a form page, its fields and its buttons. */
public final class ShareResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult statusInfo;
	public String title = "";
	public int mode = 0;
	public String actionValue = "";
	public ArrayList mediaItems = new ArrayList();
	public ArrayList actions = new ArrayList();

	public ShareResponse(String json) throws WrappedException {
		this(new ItemParser(json));
	}

	public ShareResponse(ItemParser form) throws WrappedException {
		this.statusInfo = new ActionResult(form.has("StatusInfo") ? form.getObject("StatusInfo") : null);
		if (this.statusInfo.success) {
			this.title = (form.has("Title") ? form.getString("Title") : "");
			this.mode = (form.has("Mode") ? form.getInt("Mode") : 0);
			this.actionValue = (form.has("ActionValue") ? form.getString("ActionValue") : "");
			if (form.has("MediaItems")) {
				JsonArray array = form.getArray("MediaItems");
				// Each MediaItems entry becomes one MediaItem, in array order.
				for (int i = 0; i < array.list.size(); i++) {
					this.mediaItems.add(new MediaItem(array.getObject(i)));
				}
			}
			this.actions = ActionItem.list(form, "ActionItems");
		}
	}
}
