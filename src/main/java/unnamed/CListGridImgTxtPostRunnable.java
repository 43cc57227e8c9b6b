/*
 * Shows the grid's result dialog with the server's ActionResult for a failed load. It is posted to
 * the grid's handler, so the dialog is built on the handler's thread rather than the fetch thread.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class CListGridImgTxtPostRunnable implements Runnable {
    private CListGridImgTxtLoadRunnable outer;
    private ActionResult result;
    private String text;

    CListGridImgTxtPostRunnable(CListGridImgTxtLoadRunnable outer, ActionResult result, String text) {
        this.outer = outer;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        this.outer.gallery.showResultDialog(CListGridImgTxtView.getActivity(this.outer.gallery), this.result);
    }
}
