package unnamed;

/** Reply of /pay/PayGet: the order to hand to the payment app and the key that checks its answer. */
public final class PayResponse {
	public ActionResult status;
	public String orderInfo = "";
	public String signKey = "";

	public PayResponse(String json) throws WrappedException {
		ItemParser response = new ItemParser(json);
		this.status = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.orderInfo = (response.has("OrderInfo") ? response.getString("OrderInfo") : "");
			this.signKey = (response.has("SignKey") ? response.getString("SignKey") : "");
		}
	}
}
