package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The splash advert: its picture, minutes between showings, and the actions a tap opens. */
public final class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl = "";
	public int interval = 0;
	public ArrayList actionItems = new ArrayList();

	public AdvInfo(ItemParser adv) throws WrappedException {
		this.imageUrl = (adv.has("ImageURL") ? adv.getString("ImageURL") : "");
		this.interval = (adv.has("Interval") ? adv.getInt("Interval") : 0);
		this.actionItems = ActionItem.list(adv, "ActionItems");
	}
}
