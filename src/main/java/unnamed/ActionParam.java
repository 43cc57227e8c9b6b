package unnamed;

/** One form field posted with /action/Result: its name and value. */
public final class ActionParam {
	public final String key;
	public final String value;

	public ActionParam(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
