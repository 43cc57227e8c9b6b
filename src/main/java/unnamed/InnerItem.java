package unnamed;

import java.io.Serializable;

/** What an opened page shows besides its own item: sub-tabs of a group, or the row it came from. */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean showSubTabs;
	public ActionGroup actionGroup;
	public NewsItem feedItem;

	public InnerItem(boolean showSubTabs, ActionGroup actionGroup, NewsItem feedItem) {
		this.showSubTabs = showSubTabs;
		this.actionGroup = actionGroup;
		this.feedItem = feedItem;
	}
}
