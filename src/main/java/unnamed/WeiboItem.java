/*
 * Builds one timeline row from a parsed object, copying the strings and counts with empty or zero
 * defaults when a key is missing. The nested Retweet and ActionItem objects become RetweetInfo and
 * ActionItem only when present, otherwise null. A null parser leaves every field at its default,
 * with retweet and action null.
 */
package unnamed;

import java.io.Serializable;

/** A weibo timeline row: author, text, picture, counts, the reposted status and the row's action. */
public final class WeiboItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String avatarUrl = "";
	public String content = "";
	public String pictureUrl = "";
	public String createTime = "";
	public int commentCount = 0;
	public int forwardCount = 0;
	public RetweetInfo retweet;
	public ActionItem action;

	public WeiboItem(ItemParser item) throws WrappedException {
		if (item != null) {
			this.name = (item.has("Name") ? item.getString("Name") : "");
			this.avatarUrl = (item.has("AvatarURL") ? item.getString("AvatarURL") : "");
			// The text is read from the Text key, not a key named Content.
			this.content = (item.has("Text") ? item.getString("Text") : "");
			this.pictureUrl = (item.has("PictureURL") ? item.getString("PictureURL") : "");
			this.createTime = (item.has("CreateTime") ? item.getString("CreateTime") : "");
			this.commentCount = (item.has("CommentCount") ? item.getInt("CommentCount") : 0);
			this.forwardCount = (item.has("ForwardCount") ? item.getInt("ForwardCount") : 0);
			this.retweet = (item.has("Retweet") ? new RetweetInfo(item.getObject("Retweet")) : null);
			this.action = (item.has("ActionItem") ? new ActionItem(item.getObject("ActionItem")) : null);
		}
	}
}
