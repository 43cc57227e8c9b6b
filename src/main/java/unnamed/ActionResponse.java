package unnamed;

import java.util.ArrayList;

/** Reply of /action/Result: the status and the ActionItems to run next. */
public final class ActionResponse {
	public ActionResult result;
	public ArrayList items = new ArrayList();

	public ActionResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.result = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		if (this.result.success) {
			this.items = ActionItem.list(response, "ActionItems");
		}
	}
}
