/*
 * Reads theme colors from a parsed item as hex strings without a leading #, turning each into an
 * Android color int through Color.parseColor. Dark and light backgrounds, their second shades and
 * borders are kept; a missing key gives 0, which is fully transparent black.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

public final class ThemeColors implements Serializable {
    private static final long serialVersionUID = 128739155235852497L;

    public int darkBg;
    public int darkBg2;
    public int lightBg;
    public int lightBg2;
    public int darkBorder;
    public int lightBorder;

    public ThemeColors(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            if (itemParser.has("DarkGlobalBG")) {
                // parseColor throws IllegalArgumentException, which is unchecked, on a malformed
                // value, so a bad color here fails the constructor.
                Color.parseColor("#"+itemParser.getString("DarkGlobalBG"));
            }

            if (itemParser.has("LightGlobalBG")) {
                Color.parseColor("#"+itemParser.getString("LightGlobalBG"));
            }

            // Example: DarkBG "FF0000" becomes "#FF0000", parsed as opaque red 0xFFFF0000; an
            // eight-digit "80FF0000" keeps 0x80 as its alpha, about half transparent.
            this.darkBg = (itemParser.has("DarkBG"))?(Color.parseColor("#"+itemParser.getString("DarkBG"))):(0);
            this.darkBg2 = (itemParser.has("DarkBG2"))?(Color.parseColor("#"+itemParser.getString("DarkBG2"))):(0);
            this.lightBg = (itemParser.has("LightBG"))?(Color.parseColor("#"+itemParser.getString("LightBG"))):(0);
            this.lightBg2 = (itemParser.has("LightBG2"))?(Color.parseColor("#"+itemParser.getString("LightBG2"))):(0);
            if (itemParser.has("DarkFont")) {
                Color.parseColor("#"+itemParser.getString("DarkFont"));
            }

            if (itemParser.has("LightFont")) {
                Color.parseColor("#"+itemParser.getString("LightFont"));
            }

            this.darkBorder = (itemParser.has("DarkBorder"))?(Color.parseColor("#"+itemParser.getString("DarkBorder"))):(0);
            this.lightBorder = (itemParser.has("LightBorder"))?(Color.parseColor("#"+itemParser.getString("LightBorder"))):(0);
        }
    }
}
