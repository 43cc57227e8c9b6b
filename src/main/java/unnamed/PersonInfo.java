/*
 * Reads a user profile from an ItemParser. Each field keeps its default when its key is missing,
 * and a null parser leaves every field at its default, with all three stats null. The nested Stat
 * holds one counter's count and label and the ActionItem that the count listeners dispatch on a
 * tap.
 */
package unnamed;

import java.io.Serializable;

/** A weibo user's profile, with three counters that each open a list. */
public final class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String avatarUrl = "";
	public String location = "";
	public String description = "";
	public boolean male = false;
	public Stat weiboStat;
	public Stat friendStat;
	public Stat followStat;

	public static final class Stat implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count = 0;
		public String label = "";
		public ActionItem action;

		Stat(ItemParser stat) throws WrappedException {
			this.count = (stat.has("Count") ? stat.getInt("Count") : 0);
			this.label = (stat.has("Label") ? stat.getString("Label") : "");
			// action stays null when ActionItem is absent, and the listeners pass it on as it is.
			this.action = (stat.has("ActionItem") ? new ActionItem(stat.getObject("ActionItem")) : null);
		}
	}

	public PersonInfo(ItemParser person) throws WrappedException {
		if (person != null) {
			this.name = (person.has("Name") ? person.getString("Name") : "");
			this.avatarUrl = (person.has("AvatarURL") ? person.getString("AvatarURL") : "");
			this.location = (person.has("Location") ? person.getString("Location") : "");
			this.description = (person.has("Description") ? person.getString("Description") : "");
			this.male = (person.has("Male") ? person.getBoolean("Male") : false);
			// A stat stays null when its key is absent, so any code that reads weiboStat,
			// friendStat or followStat must allow for null.
			this.weiboStat = (person.has("WeiboStat") ? new Stat(person.getObject("WeiboStat")) : null);
			this.friendStat = (person.has("FriendStat") ? new Stat(person.getObject("FriendStat")) : null);
			this.followStat = (person.has("FollowStat") ? new Stat(person.getObject("FollowStat")) : null);
		}
	}
}
