/*
 * On resume, asks the grid's activity to show the list header again from the list data most
 * recently stored on the grid.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

public final class CListGridImgTxtRefreshCallback implements ActionCallback {
    private CListGridImgTxtView gallery;

    public CListGridImgTxtRefreshCallback(CListGridImgTxtView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onResume() {
        CListGridImgTxtView.getActivity(this.gallery).showListHeader(CListGridImgTxtView.getListData(this.gallery));
    }
}
