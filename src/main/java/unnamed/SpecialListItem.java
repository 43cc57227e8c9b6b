/*
 * A ListItem holding only a title. FullListAdapter draws it as a retry row that loads the next
 * page.
 */
package unnamed;

final public class SpecialListItem extends ListItem {
	private static final long serialVersionUID = 8349953933591718290L;
	SpecialListItem(String string){
		title = string;
	}
}
