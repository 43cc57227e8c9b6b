/*
 * Parses a response holding one ActionItem, gated by its StatusInfo block.
 */
package unnamed;

/** Reply of /content/ZActionitem and /content/Share2ActionItem: one ActionItem, null on failure. */
public final class ActionItemResponse {
	public ActionItem item;

	public ActionItemResponse(String json) throws WrappedException {
		this(new ItemParser(json));
	}

	public ActionItemResponse(ItemParser response) throws WrappedException {
		// A missing StatusInfo gives an ActionResult without success, so item stays null.
		ActionResult status = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		// Success without an "ActionItem" key also gives null, so callers must check item for
		// null.
		this.item = (status.success && response.has("ActionItem") ? new ActionItem(response.getObject("ActionItem")) : null);
	}
}
