/*
 * Fetches one page of grid data on a background thread. It marks the grid as loading, fetches the
 * list for the grid's request and current page using the grid's force flag, and stores the result
 * on the grid. A successful result goes to onLoadSuccess. A failed result or an exception ends
 * loading, dismisses the progress dialog and posts a result or error dialog through the grid's
 * handler.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

public final class CListGridImgTxtLoadRunnable implements Runnable {
    final CListGridImgTxtView gallery;

    public CListGridImgTxtLoadRunnable(CListGridImgTxtView gallery) {
        this.gallery = gallery;
    }

    public final void run() {
        CListGridImgTxtView.setLoading(this.gallery, true);
        try {
            // The empty string and 0 are passed unchanged for every page; only the request, page
            // number and force flag vary between calls.
            CListGridImgTxtView.setListData(this.gallery, AppUtils.fetchList(CListGridImgTxtView.getActivity(this.gallery), CListGridImgTxtView.getListRequest(this.gallery), "", CListGridImgTxtView.getCurrentPage(this.gallery), 0, CListGridImgTxtView.isForceFetch(this.gallery)));
            // The force flag is cleared even when the server reports a failed result.
            CListGridImgTxtView.setForceFetch(this.gallery, false);
            if (CListGridImgTxtView.getListData(this.gallery).result.success) {
                CListGridImgTxtView.onLoadSuccess(this.gallery);
                return;
            }
            CListGridImgTxtView.getProgressDialog(this.gallery).dismiss();
            CListGridImgTxtView.setLoading(this.gallery, false);
            ActionResult result = CListGridImgTxtView.getListData(this.gallery).result;
            String text = CListGridImgTxtView.getListData(this.gallery).result.message;
            CListGridImgTxtView.getHandler(this.gallery).post(new CListGridImgTxtPostRunnable(this, result, text));
        } catch (Exception err) {
            // On an exception, as on a failed result, the dialog is dismissed and loading cleared
            // before the error dialog is posted.
            CListGridImgTxtView.getProgressDialog(this.gallery).dismiss();
            CListGridImgTxtView.setLoading(this.gallery, false);
            CListGridImgTxtView.getHandler(this.gallery).post(new CListGridImgTxtErrorRunnable(this, err));
        }
    }
}
