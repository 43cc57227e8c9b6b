package unnamed;

/** One page in a web view's own history stack; only its URL is kept. */
public final class HistoryEntry {
	public final String url;

	public HistoryEntry(String url, boolean redirect, boolean keep) {
		this.url = url;
	}
}
