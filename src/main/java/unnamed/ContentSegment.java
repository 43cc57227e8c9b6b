package unnamed;

import java.io.Serializable;

/** A run of weibo text: plain (0), a web link (1) or an in-app link (2, 3) with its action. */
public final class ContentSegment implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type = 0;
	public String text = "";
	public ActionItem link;

	public ContentSegment(ItemParser segment) throws WrappedException {
		this.type = (segment.has("Type") ? segment.getInt("Type") : 0);
		this.text = (segment.has("Text") ? segment.getString("Text") : "");
		this.link = (segment.has("ActionItem") ? new ActionItem(segment.getObject("ActionItem")) : null);
	}
}
