/*
 * Builds a serializable button-plus-action pair from a parsed item: ButtonDetails holds the
 * button's look and state, and ActionItem holds what the button triggers.
 */
package unnamed;

import java.io.Serializable;

public final class ButtonAction implements Serializable {
    private static final long serialVersionUID = -5983041444466761653L;

    public ButtonDetails buttonDetails;
    public ActionItem actionItem = new ActionItem();

    public ButtonAction(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.buttonDetails = ((itemParser.has("ButtonDetails"))?(new ButtonDetails(itemParser.getObject("ButtonDetails"))):(null));
            // A missing ActionItem key replaces the default instance with null, so callers must
            // null-check it; only a null parser keeps the default.
            this.actionItem = ((itemParser.has("ActionItem"))?(new ActionItem(itemParser.getObject("ActionItem"))):(null));
        }
    }
}
