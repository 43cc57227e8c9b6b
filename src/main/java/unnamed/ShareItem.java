/*
 * Plain record of one share target: its icon resource, label and a type code sent with the share
 * request.
 */
package unnamed;

import com.brilevio.amazon.client2231547.ShareActivity;

public final class ShareItem {
    Integer iconRes;
    String label;
    int type;

    public ShareItem(ShareActivity s, Integer iconRes, String label, int type) {
        this.iconRes = iconRes;
        this.label = label;
        this.type = type;
    }
}
