/*
 * Reads an article's title, summary and added date as raw strings from a parsed item.
 */
package unnamed;

import java.io.Serializable;

public final class InfoItem implements Serializable {
    private static final long serialVersionUID = 6529695495804601853L;

    /**
     * These fields have no initializers, so a null parser leaves all three null rather than empty.
     */
    public String title;
    public String summary;
    public String addDate;

    public InfoItem(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.title = (itemParser.has("Title"))?(itemParser.getString("Title")):("");
            this.summary = (itemParser.has("Summary"))?(itemParser.getString("Summary")):("");
            this.addDate = (itemParser.has("AddDate"))?(itemParser.getString("AddDate")):("");
        }
    }
}
