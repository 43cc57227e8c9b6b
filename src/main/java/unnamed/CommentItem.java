/*
 * Parses a status or comment from JSON: author, text segments, picture, reposted status, time and
 * counts. Each absent key leaves null for objects, an empty string or list, or 0. A reposted
 * status is parsed by the same constructor, so nesting follows the JSON.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A weibo status or comment, with its author, text segments, picture and reposted status. */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The parsing constructor does not read this field, so parsed items keep "".
	 */
	public String text = "";
	public User user;
	/**
	 * Holds ContentSegment objects, in the order of the "Segments" array.
	 */
	public ArrayList segments = new ArrayList();
	public Picture picture;
	/**
	 * Null when there is no "Retweeted" key. Otherwise it is a full CommentItem that may have its
	 * own retweeted status.
	 */
	public CommentItem retweeted;
	public String createdAt = "";
	public int commentCount = 0;
	public int forwardCount = 0;

	/** The author of a status, and what a tap on the name or avatar opens. */
	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String avatarUrl = "";
		public String largeAvatarUrl = "";
		public ActionItem action;

		/**
		 * Each absent key leaves an empty string, or a null action.
		 */
		User(ItemParser user) throws WrappedException {
			this.name = (user.has("Name") ? user.getString("Name") : "");
			this.avatarUrl = (user.has("AvatarURL") ? user.getString("AvatarURL") : "");
			this.largeAvatarUrl = (user.has("LargeAvatarURL") ? user.getString("LargeAvatarURL") : "");
			this.action = (user.has("ActionItem") ? new ActionItem(user.getObject("ActionItem")) : null);
		}
	}

	/**
	 * Wraps only the picture URL, exactly as it appears under "PictureURL".
	 */
	public static final class Picture implements Serializable {
		private static final long serialVersionUID = 1L;
		public final String url;

		Picture(String url) {
			this.url = url;
		}
	}

	/**
	 * Leaves user, picture and retweeted null and all other fields at their defaults.
	 */
	public CommentItem() {
	}

	public CommentItem(ItemParser item) throws WrappedException {
		this.user = (item.has("User") ? new User(item.getObject("User")) : null);
		if (item.has("Segments")) {
			JsonArray array = item.getArray("Segments");
			for (int i = 0; i < array.list.size(); i++) {
				this.segments.add(new ContentSegment(array.getObject(i)));
			}
		}
		this.picture = (item.has("PictureURL") ? new Picture(item.getString("PictureURL")) : null);
		// Recursion goes one level per nested "Retweeted" object. A parse failure at any depth
		// throws out of the outer constructor.
		this.retweeted = (item.has("Retweeted") ? new CommentItem(item.getObject("Retweeted")) : null);
		this.createdAt = (item.has("CreatedAt") ? item.getString("CreatedAt") : "");
		this.commentCount = (item.has("CommentCount") ? item.getInt("CommentCount") : 0);
		this.forwardCount = (item.has("ForwardCount") ? item.getInt("ForwardCount") : 0);
	}
}
