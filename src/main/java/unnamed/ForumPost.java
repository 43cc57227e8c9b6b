/*
 * Holds one forum post list entry with title, picture, author, timestamps and reply and view
 * counters, read from a parsed item with empty strings and zeros as fallbacks.
 */
package unnamed;

import java.io.Serializable;

public final class ForumPost implements Serializable {
    private static final long serialVersionUID = 8652141950992874491L;

    public String title = "";
    public String picture = "";
    public String createTime = "";
    public String creator = "";
    public int replyNumber = 0;
    public int pageView = 0;
    public String lastReplyTime = "";

    /**
     * Leaves every field at its initializer default, for callers that fill the fields directly.
     */
    public ForumPost() {
    }

    public ForumPost(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.title = (itemParser.has("Title"))?(itemParser.getString("Title")):("");
            this.picture = (itemParser.has("Picture"))?(itemParser.getString("Picture")):("");
            this.createTime = (itemParser.has("CreateTime"))?(itemParser.getString("CreateTime")):("");
            this.creator = (itemParser.has("Creator"))?(itemParser.getString("Creator")):("");
            // Counts default to 0 when absent, so 0 cannot tell an empty thread from missing data.
            this.replyNumber = (itemParser.has("ReplyNumber"))?(itemParser.getInt("ReplyNumber")):(0);
            this.pageView = (itemParser.has("PageView"))?(itemParser.getInt("PageView")):(0);
            if (itemParser.has("LastReplyName")) {
                itemParser.getString("LastReplyName");
            }

            // Timestamps are kept as the raw strings sent, with no date parsing.
            this.lastReplyTime = (itemParser.has("LastReplyTime"))?(itemParser.getString("LastReplyTime")):("");
        }
    }
}
