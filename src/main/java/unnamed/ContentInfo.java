/*
 * Holds news of new content read from an ItemParser. Each field takes its keyed value when
 * present, otherwise 0 or an empty string.
 */
package unnamed;

/** New-content news from a push message or the new-content poll. */
public final class ContentInfo {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	public ContentInfo() {
	}

	/**
	 * Each getter runs only after has() reports its key. Any failure from the parser comes out as
	 * WrappedException.
	 */
	public ContentInfo(ItemParser info) throws WrappedException {
		this.scid = (info.has("SCID") ? info.getInt("SCID") : 0);
		this.softId = (info.has("SoftID") ? info.getInt("SoftID") : 0);
		this.newLastId = (info.has("NewLastID") ? info.getLong("NewLastID") : 0);
		this.newContent = (info.has("NewContent") ? info.getString("NewContent") : "");
		this.zhuiType = (info.has("ZhuiType") ? info.getInt("ZhuiType") : 0);
		this.zhuiId = (info.has("ZhuiID") ? info.getInt("ZhuiID") : 0);
	}
}
