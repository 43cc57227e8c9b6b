/*
 * Implements CompleteListener so that a reload request refreshes the grid view this callback was
 * built for.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

public final class CListGridImgTxtFinishCallback implements CompleteListener {
    private CListGridImgTxtView gallery;

    public CListGridImgTxtFinishCallback(CListGridImgTxtView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void reload() {
        CListGridImgTxtView.refresh(this.gallery);
    }
}
