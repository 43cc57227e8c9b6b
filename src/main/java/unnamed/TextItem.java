/*
 * News item carrying only a title, set by its constructor.
 */
package unnamed;

/**
 * 仅仅带TextView的单项
 * 
 * 
 */
public final class TextItem extends NewsItem {

	private static final long serialVersionUID = -2381610036765268920L;

	TextItem(String aTitle) {
		title = aTitle;
	}
}
