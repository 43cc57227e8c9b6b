/*
 * Parses a JSON reply into a status and new-content fields. The content fields are read only when
 * the status reports success; otherwise they stay empty or zero.
 */
package unnamed;

/** Reply of /content/NewCheck: how much is new since lastId, and what a tap on the notice opens. */
public final class NewContentResponse {
	public ActionResult status;
	public String lastId = "";
	public int newCount = 0;
	public String content = "";
	public int zhuiType = 0;
	public int zhuiId = 0;

	public NewContentResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.status = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.lastId = (response.has("LastID") ? response.getString("LastID") : "");
			this.newCount = (response.has("NewCount") ? response.getInt("NewCount") : 0);
			this.content = (response.has("NewContent") ? response.getString("NewContent") : "");
			this.zhuiType = (response.has("ZhuiType") ? response.getInt("ZhuiType") : 0);
			this.zhuiId = (response.has("ZhuiID") ? response.getInt("ZhuiID") : 0);
		}
	}
}
