/*
 * A NewsItem built from a title alone; the constructor sets no other field.
 */
package unnamed;

final public class PlainListItem extends NewsItem {
	PlainListItem(String title){
		this.title = title;
	}
	private static final long serialVersionUID = 993108215512626027L;
}
