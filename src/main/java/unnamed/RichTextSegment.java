/*
 * One styled piece of rich page text: a type code, text, link and image URLs, a navigation id,
 * foreground and background colors, and bold and block flags, read from upper-case keys.
 */
package unnamed;

import java.io.Serializable;

public final class RichTextSegment implements Serializable {
    private static final long serialVersionUID = -9007244809356110412L;

    public int type = 0;
    public String text = "";
    public String url = "";
    public String imageUrl = "";
    public int navId = 0;
    /**
     * Colors stay as the raw strings sent and are not converted to color ints here.
     */
    public String foreColor = "";
    public String backColor = "";
    public boolean strong = false;
    public boolean isDiv = false;

    /**
     * There is no null guard, so the parser must be non-null; each missing key falls back to 0, an
     * empty string or false.
     */
    public RichTextSegment(ItemParser itemParser) throws WrappedException {
        this.type = (itemParser.has("TYPE"))?(itemParser.getInt("TYPE")):(0);
        this.text = (itemParser.has("TXT"))?(itemParser.getString("TXT")):("");
        this.url = (itemParser.has("URL"))?(itemParser.getString("URL")):("");
        this.imageUrl = (itemParser.has("IMGURL"))?(itemParser.getString("IMGURL")):("");
        this.navId = (itemParser.has("NAVID"))?(itemParser.getInt("NAVID")):(0);
        this.foreColor = (itemParser.has("FORECOLOR"))?(itemParser.getString("FORECOLOR")):("");
        this.backColor = (itemParser.has("BGCOLOR"))?(itemParser.getString("BGCOLOR")):("");
        this.strong = (itemParser.has("STRONG"))?(itemParser.getBoolean("STRONG")):(false);
        this.isDiv = (itemParser.has("ISDIV"))?(itemParser.getBoolean("ISDIV")):(false);
    }
}
