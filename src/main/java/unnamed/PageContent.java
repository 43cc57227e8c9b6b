/*
 * Decodes a full page response. StatusInfo is read first into an ActionResult, and only when it
 * reports success are the title, URL, refresh flag, corp text fields, content object and three
 * lists parsed; otherwise every other field keeps its initializer default. The lists hold visible
 * action items, a private set of cache action items, and the page body as RichTextSegment entries,
 * next to the raw OrgHTML string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageContent implements Serializable {
    private static final long serialVersionUID = 8098408710873924988L;

    public String title = "";
    public String url = "";
    public boolean canRefresh = false;
    public String corpTitle = "";
    public String corpAddDate = "";
    public String corpSource = "";
    public ContentObject contentObject = null;
    public ArrayList actionItems = new ArrayList();
    private ArrayList cacheActionItems = new ArrayList();
    public ArrayList items = new ArrayList();
    public String orgHtml = "";
    public ActionResult statusInfo;

    public PageContent(ItemParser itemParser) throws WrappedException {
        // The ActionResult is built even without the key, receiving a null parser, so statusInfo
        // is non-null before success is read.
        statusInfo = new ActionResult((itemParser.has("StatusInfo"))?(itemParser.getObject("StatusInfo")):(null));
        // A failed status skips all parsing below, so contentObject stays null and the lists stay
        // empty; callers should check statusInfo before relying on other fields.
        if (statusInfo.success) {
            new PageInfo((itemParser.has("PageInfo"))?(itemParser.getObject("PageInfo")):(null));
            this.title = (itemParser.has("Title"))?(itemParser.getString("Title")):("");
            if (itemParser.has("RedirectURL")) {
                itemParser.getString("RedirectURL");
            }
            this.url = (itemParser.has("URL"))?(itemParser.getString("URL")):("");
            if (itemParser.has("OptimizeMode")) {
                itemParser.getBoolean("OptimizeMode");
            }

            this.canRefresh = (itemParser.has("CanRefresh"))?(itemParser.getBoolean("CanRefresh")):(false);
            this.corpTitle = (itemParser.has("CorpTitle"))?(itemParser.getString("CorpTitle")):("");
            this.corpAddDate = (itemParser.has("CorpAddDate"))?(itemParser.getString("CorpAddDate")):("");
            this.corpSource = (itemParser.has("CorpSource"))?(itemParser.getString("CorpSource")):("");
            // Built on the success path even without CObject, so contentObject is non-null exactly
            // when the status succeeded.
            this.contentObject = new ContentObject((itemParser.has("CObject"))?(itemParser.getObject("CObject")):(null));
            // The three list loops share these locals; each loop resets index to 0 and reads size
            // afresh from its own array.
            JsonArray array;
            int index;
            int size;
            if (itemParser.has("ActionItems")) {
                array = itemParser.getArray("ActionItems");
                index = 0;

                for (size = array.list.size(); index < size; ++index) {
                    this.actionItems.add(new ActionItem(array.get(index)));
                }
            }

            if (itemParser.has("CacheActionItems")) {
                array = itemParser.getArray("CacheActionItems");
                index = 0;

                for (size = array.list.size(); index < size; ++index) {
                    this.cacheActionItems.add(new ActionItem(array.get(index)));
                }
            }

            if (itemParser.has("Items")) {
                array = itemParser.getArray("Items");
                index = 0;

                for (size = array.list.size(); index < size; ++index) {
                    // Each element of Items becomes a RichTextSegment, kept in order as the page
                    // body.
                    this.items.add(new RichTextSegment(array.get(index)));
                }
            }

            // OrgHTML defaults to an empty string when the key is absent.
            this.orgHtml = (itemParser.has("OrgHTML"))?(itemParser.getString("OrgHTML")):("");
        }
    }
}
