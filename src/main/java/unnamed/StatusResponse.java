package unnamed;

/** A reply that carries only its StatusInfo (password change, push binding). */
public final class StatusResponse {
	public ActionResult result;

	public StatusResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.result = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
	}
}
