/*
 * Touch listener on the content view that reveals the page's bars and decides whether the main
 * sliding view may take the gesture. It records the X of each press on the ContentShowView,
 * compares it with the current X on each move, and requests focus on press and release. Returning
 * false leaves every event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    public ContentTouchListener(ContentShowView ss, ActionItem ii) {
        this.contentView = ss;
        this.item = ii;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // With mode 1 the hint and bars are left as they are; any other mode hides the hint and
        // shows both bars on every touch event.
        if (this.item.mode != 1) {
            ContentShowView.getHintView(this.contentView).setVisibility(View.GONE);
            ContentShowView.getContentBar(this.contentView).setVisibility(View.VISIBLE);
            ContentShowView.getBottomBar(this.contentView).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ContentShowView.setDownX(this.contentView, event.getX());

                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                ContentShowView.setMoveX(this.contentView, event.getX());

                // the sliding layout only takes the touch when the page is scrolled to its left edge
                if ((v.getScrollX() == 0) && (ContentShowView.getDownX(this.contentView) - ContentShowView.getMoveX(this.contentView) < 0.0F)) {
                    ContentShowView.getActivity(this.contentView).mainView.setTouchable(true);
                } else {
                    ContentShowView.getActivity(this.contentView).mainView.setTouchable(false);
                }
                break;
}
        return false;
    }

    private ActionItem item;
    private ContentShowView contentView;

}
