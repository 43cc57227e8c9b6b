/*
 * List item that carries only a title, set by its constructor.
 */
package unnamed;

/**
 * 链接类
 * 
 * 
 */
public final class LinkItem extends ListItem {
	private static final long serialVersionUID = -7839830289773029825L;

	LinkItem(String title) {
		this.title = title;
	}
}
