/*
 * Reads a button's visibility, disabled flag, color code and label from a parsed item, falling
 * back to false, 0 and empty text for any missing key or a null parser.
 */
package unnamed;

import java.io.Serializable;

public final class ButtonDetails implements Serializable {
    private static final long serialVersionUID = -8089969175022214985L;

    public boolean showable = false;
    public boolean disabled = false;
    public int colorType = 0;
    public String buttonText = "";

    public ButtonDetails(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.showable = (itemParser.has("Showable"))?(itemParser.getBoolean("Showable")):(false);
            // The disabled field is filled from the key spelled Disable.
            this.disabled = (itemParser.has("Disable"))?(itemParser.getBoolean("Disable")):(false);
            this.colorType = (itemParser.has("ColorType"))?(itemParser.getInt("ColorType")):(0);
            this.buttonText = (itemParser.has("ButtonText"))?(itemParser.getString("ButtonText")):("");
        }
    }
}
