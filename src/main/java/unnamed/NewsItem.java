/*
 * Decodes one news list entry: text fields, image address and dimensions, a nested ContentObject
 * and the ActionItems attached to it. Missing keys fall back to empty strings or 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsItem implements Serializable {
    private static final long serialVersionUID = 6909972257064156650L;

    public String title = "";
    public String addDate = "";
    public String summary = "";
    /**
     * Filled from the IMG key, separate from imgUrl, which comes from ImgUrl.
     */
    public String imgUrl = "";
    public String img = "";
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int imageSize = 0;
    public ContentObject contentObject = null;
    public ArrayList actionItems = new ArrayList();

    public NewsItem() {
    }

    /**
     * There is no null guard here, so the parser must be non-null.
     */
    public NewsItem(ItemParser itemParser) throws WrappedException {
        if (itemParser.has("ID")) {
            itemParser.getString("ID");
        }
        this.title = (itemParser.has("Title"))?(itemParser.getString("Title")):("");
        this.addDate = (itemParser.has("AddDate"))?(itemParser.getString("AddDate")):("");
        if (itemParser.has("SourceName")) {
            itemParser.getString("SourceName");
        }
        this.summary = (itemParser.has("Summary"))?(itemParser.getString("Summary")):("");
        this.imgUrl = (itemParser.has("ImgUrl"))?(itemParser.getString("ImgUrl")):("");
        this.img = (itemParser.has("IMG"))?(itemParser.getString("IMG")):("");
        // Width, height and size each default to 0 when their key is absent.
        this.imageWidth = (itemParser.has("ImageWidth"))?(itemParser.getInt("ImageWidth")):(0);
        this.imageHeight = (itemParser.has("ImageHeight"))?(itemParser.getInt("ImageHeight")):(0);
        this.imageSize = (itemParser.has("ImageSize"))?(itemParser.getInt("ImageSize")):(0);
        if (itemParser.has("ZID")) {
            itemParser.getInt("ZID");
        }
        if (itemParser.has("ZName")) {
            itemParser.getString("ZName");
        }
        // The ContentObject is built even without CObject; a null parser gives it type 0 and every
        // payload field null, so contentObject itself is non-null after this constructor.
        this.contentObject = new ContentObject((itemParser.has("CObject"))?(itemParser.getObject("CObject")):(null));
        if (itemParser.has("ActionItems")) {
            JsonArray array = itemParser.getArray("ActionItems");
            int index = 0;

            // Each array element becomes one ActionItem, kept in array order; a missing
            // ActionItems key leaves the list empty.
            for (int size = array.list.size(); index < size; ++index) {
                this.actionItems.add(new ActionItem(array.get(index)));
            }
        }
    }
}
