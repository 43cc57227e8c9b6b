/*
 * Loads the next grid page when the user scrolls to the end of the list.
 */
package unnamed;

import android.widget.AbsListView;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

public final class CListGridImgTxtScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView gallery;

    public CListGridImgTxtScrollListener(CListGridImgTxtView gallery) {
        this.gallery = gallery;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five checks must hold: the content overflows the screen, the last item is visible,
        // this first position has not already triggered a load, pages remain, and no load is
        // running. Example: with 20 items and 8 visible from position 12, 12+8 = 20, so page 1 of
        // 3 moves on to page 2.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastScrollPosition(this.gallery) && CListGridImgTxtView.getCurrentPage(this.gallery) < CListGridImgTxtView.getPageCount(this.gallery) && !CListGridImgTxtView.isLoading(this.gallery)) {
            CListGridImgTxtView.setLastScrollPosition(this.gallery, firstVisibleItem);
            // Clearing reload makes the update step append this page to the existing items instead
            // of clearing the lists first.
            CListGridImgTxtView.setReload(this.gallery, false);
            CListGridImgTxtView.increasePage(this.gallery);
            CListGridImgTxtView.getProgressDialog(this.gallery).show();
            new Thread(CListGridImgTxtView.getLoadTask(this.gallery)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
