/*
 * Drag handler for the toolbar view: it moves the view and the secondary panel vertically
 * together, using the same drag fields on the activity as the panel drag listener. A release
 * without a drag shows the primary panel and hides the secondary panel and the panel view, unless
 * the primary is already visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class HtmlToolbarDragListener implements View.OnTouchListener {

    public HtmlToolbarDragListener(HtmlModeActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setDragY(activity, (int)motionEvent.getRawY());
            HtmlModeActivity.setMoved(activity, false);
            HtmlModeActivity.setDragging(activity, true);
            break;
        case MotionEvent.ACTION_MOVE:
            int dragY = (int)motionEvent.getRawY() - HtmlModeActivity.getDragY(activity);
            int panelLeft = HtmlModeActivity.getSecondaryPanel(activity).getLeft();
            int left = view.getLeft();
            int top = view.getTop() + dragY;
            int panelRight = HtmlModeActivity.getSecondaryPanel(activity).getRight();
            int right = view.getRight();
            int bottom = dragY + view.getBottom();
            // Steps of 5 pixels or less are skipped and the stored Y is kept, so small moves
            // accumulate until one passes the threshold.
            if (HtmlModeActivity.isDragging(activity)&& (Math.abs(top - view.getTop()) > 5 ||
                    Math.abs(bottom - view.getBottom()) > 5)) {
                // Clamped between 0 and the activity's maximum bottom with the height kept; e.g. a
                // top of -20 on a 60-high view becomes 0 to 60.
                if (top < 0) {
                    top = 0;
                    bottom = view.getHeight();
                }
                if (bottom > HtmlModeActivity.getMaxBottom(activity)) {
                    bottom = HtmlModeActivity.getMaxBottom(activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                HtmlModeActivity.getSecondaryPanel(activity).layout(panelLeft, top, panelRight, bottom);
                HtmlModeActivity.setDragY(activity, (int)motionEvent.getRawY());
                HtmlModeActivity.setMoved(activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(activity)) {
                if (HtmlModeActivity.getPrimaryPanel(activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getPrimaryPanel(activity).setVisibility(View.VISIBLE);                    
                    HtmlModeActivity.getSecondaryPanel(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getPanelView(activity).setVisibility(View.GONE);
                }
            }
            // Cleared on every release, tap or drag, unlike the panel listener, which clears it
            // only after a drag.
            HtmlModeActivity.setDragging(activity, false);
            break;
        }
        // Returns false on every path, so the view's own touch handling also runs.
        return false;
    }

    private HtmlModeActivity activity;
}
