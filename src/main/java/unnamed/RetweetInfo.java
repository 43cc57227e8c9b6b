/*
 * Reads a reposted status from an ItemParser, with its text taken from the "Text" key. A missing
 * key leaves its field at an empty string or 0.
 */
package unnamed;

import java.io.Serializable;

/** The status a weibo reposts. */
public final class RetweetInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String content = "";
	public String pictureUrl = "";
	public int commentCount = 0;
	public int forwardCount = 0;

	/**
	 * Unlike PersonInfo, there is no null check here, so retweet must be non-null.
	 */
	public RetweetInfo(ItemParser retweet) throws WrappedException {
		this.name = (retweet.has("Name") ? retweet.getString("Name") : "");
		this.content = (retweet.has("Text") ? retweet.getString("Text") : "");
		this.pictureUrl = (retweet.has("PictureURL") ? retweet.getString("PictureURL") : "");
		this.commentCount = (retweet.has("CommentCount") ? retweet.getInt("CommentCount") : 0);
		this.forwardCount = (retweet.has("ForwardCount") ? retweet.getInt("ForwardCount") : 0);
	}
}
