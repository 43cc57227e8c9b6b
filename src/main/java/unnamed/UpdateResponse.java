/*
 * Parses an update reply from JSON. StatusInfo becomes an ActionResult, built from null when the
 * key is absent. Version, update notes and URL are read only when that result reports success, and
 * each is left as an empty string when its key is missing or the call failed.
 */
package unnamed;

/** Reply of /utility/Update: the newest version and where to get it. */
public final class UpdateResponse {
	public ActionResult status;
	public String version = "";
	public String updateInfo = "";
	public String url = "";

	public UpdateResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.status = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.version = (response.has("Version") ? response.getString("Version") : "");
			this.updateInfo = (response.has("UpdateInfo") ? response.getString("UpdateInfo") : "");
			this.url = (response.has("URL") ? response.getString("URL") : "");
		}
	}
}
