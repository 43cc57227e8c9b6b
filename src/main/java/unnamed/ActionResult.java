package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo block that gates nearly every response. Absent (null) counts as no success.
 */
public final class ActionResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public Boolean success = false;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ActionResult(ItemParser status) throws WrappedException {
		if (status != null) {
			this.success = (status.has("Success") ? status.getBoolean("Success") : false);
			this.message = (status.has("ReturnMessage") ? status.getString("ReturnMessage") : "");
			this.actions = ActionItem.list(status, "ActionItems");
		}
	}
}
