/*
 * Decodes a promotion offer: name, prices, shipping fee, volume, title and deadline as strings, an
 * optional button and action, and a list of pictures. The comma-separated PictureList is split
 * into the pictures array in two passes, first counting commas to size the array, then cutting out
 * the pieces between them.
 */
package unnamed;

import java.io.Serializable;

public final class Promotion implements Serializable {
    private static final long serialVersionUID = -3189012734435307931L;

    /**
     * Raw comma-separated text; only the split pictures array is public.
     */
    private String pictureList = "";
    /**
     * Stays null when the parser is null; otherwise it holds at least one element.
     */
    public String[] pictures = null;
    public String promotionName = "";
    public String promotionPrice = "";
    public String originalPrice = "";
    public String expressFee = "";
    public String volume = "";
    public String title = "";
    public String deadline = "";
    public ButtonDetails buttonDetails = null;
    public ActionItem actionItem = new ActionItem();

    public Promotion(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.promotionName = (itemParser.has("PromotionName"))?(itemParser.getString("PromotionName")):("");
            this.promotionPrice = (itemParser.has("PromotionPrice"))?(itemParser.getString("PromotionPrice")):("");
            this.originalPrice = (itemParser.has("OriginalPrice"))?(itemParser.getString("OriginalPrice")):("");
            this.expressFee = (itemParser.has("ExpressFee"))?(itemParser.getString("ExpressFee")):("");
            this.volume = (itemParser.has("Volume"))?(itemParser.getString("Volume")):("");
            this.title = (itemParser.has("Title"))?(itemParser.getString("Title")):("");
            this.deadline = (itemParser.has("Deadline"))?(itemParser.getString("Deadline")):("");
            if (itemParser.has("Stock")) {
                itemParser.getString("Stock");
            }
            if (itemParser.has("Location")) {
                itemParser.getString("Location");
            }
            this.buttonDetails = (itemParser.has("ButtonDetails"))?(new ButtonDetails(itemParser.getObject("ButtonDetails"))):(null);
            // A missing ActionItem key replaces the default instance with null.
            this.actionItem = (itemParser.has("ActionItem"))?(new ActionItem(itemParser.getObject("ActionItem"))):(null);
            this.pictureList = (itemParser.has("PictureList"))?(itemParser.getString("PictureList")):("");

            // Split the comma-separated picture list
            int start = 0;
            // Starts at 1 because n commas separate n+1 pieces; an empty PictureList still gives
            // one element, the empty string.
            int count = 1;
            int index;
            for (index = 0; index < this.pictureList.length(); ++index) {
                if (this.pictureList.charAt(index) == ',') {
                    ++count;
                }
            }

            this.pictures = new String[count];
            // Reused as the write position into pictures.
            count = 0;

            for (index = 0; index < this.pictureList.length(); ++index) {
                if (this.pictureList.charAt(index) == ',') {
                    // Example: "a,b,,c" gives "a", "b", "", then "c" from the final step; empty
                    // pieces between commas are kept.
                    this.pictures[count] = this.pictureList.substring(start, index);
                    ++count;
                    start = index + 1;
                }
            }

            // The text after the last comma, or the whole string when there is none, fills the
            // final slot; count now equals the number of commas.
            this.pictures[count] = this.pictureList.substring(start, this.pictureList.length());
        }

    }
}
