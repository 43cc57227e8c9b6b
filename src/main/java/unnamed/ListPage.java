/*
 * Turns a parsed page of comments into a list of CommentItem objects plus an optional More action
 * for fetching further items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListPage implements Serializable {
    private static final long serialVersionUID = 2030016682781373068L;

    public ArrayList items = new ArrayList();
    public ActionItem more;

    public ListPage() {
    }

    public ListPage(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            if (itemParser.has("Items")) {
                JsonArray array = itemParser.getArray("Items");
                int index = 0;
                // Size is read once before the loop; each array element becomes a CommentItem in
                // order, and a missing Items key leaves the list empty.
                for (int size = array.list.size(); index < size; ++index) {
                    this.items.add(new CommentItem(array.get(index)));
                }
            }

            // More is null when the key is absent.
            this.more = (itemParser.has("More"))?(new ActionItem(itemParser.getObject("More"))):(null);
        }
    }
}
