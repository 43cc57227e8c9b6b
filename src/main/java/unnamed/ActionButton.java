/*
 * Holds the text, active flag and optional action of one button, read from a parsed JSON object.
 */
package unnamed;

import java.io.Serializable;

/** A button of the person page (follow, message). */
public final class ActionButton implements Serializable {
	private static final long serialVersionUID = 1L;
	public String text = "";
	public boolean active = false;
	public ActionItem action;

	public ActionButton(ItemParser button) throws WrappedException {
		// A null parser leaves the defaults: empty text, inactive and no action.
		if (button != null) {
			this.text = (button.has("Text") ? button.getString("Text") : "");
			this.active = (button.has("Active") ? button.getBoolean("Active") : false);
			this.action = (button.has("ActionItem") ? new ActionItem(button.getObject("ActionItem")) : null);
		}
	}
}
