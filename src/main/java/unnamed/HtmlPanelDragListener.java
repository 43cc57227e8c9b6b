/*
 * Touch handler that drags a view and the activity's panel view up and down together, and treats a
 * touch that never moved as a back press. The last raw Y and the dragging and moved flags live on
 * the activity, where the toolbar drag listener uses the same fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class HtmlPanelDragListener implements View.OnTouchListener {

    public HtmlPanelDragListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setDragY(activity, (int)motionEvent.getRawY());
            HtmlModeActivity.setDragging(activity, true);
            HtmlModeActivity.setMoved(activity, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // Raw screen Y is used because the view moves under the finger, which would shift
            // view-relative coordinates.
            int dragY = (int)motionEvent.getRawY() - HtmlModeActivity.getDragY(activity);
            int left = view.getLeft();
            int panelViewLeft = HtmlModeActivity.getPanelView(activity).getLeft();
            int top = view.getTop() + dragY;
            int right = view.getRight();
            int panelViewRight = HtmlModeActivity.getPanelView(activity).getRight();
            int bottom = dragY + view.getBottom();
            // Steps of 5 pixels or less are skipped without updating the stored Y, so they add up:
            // from a top of 100, a move of +3 is skipped, then +4 more applies at 107.
            if (HtmlModeActivity.isDragging(activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = view.getHeight();
                }
                // Clamped so the bottom stays within the activity's maximum; e.g. a maximum of 800
                // and a height of 60 put the view at 740 to 800.
                if (bottom > HtmlModeActivity.getMaxBottom(activity)) {
                    bottom = HtmlModeActivity.getMaxBottom(activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                HtmlModeActivity.getPanelView(activity).layout(panelViewLeft, top, panelViewRight, bottom);
                HtmlModeActivity.setDragY(activity, (int)motionEvent.getRawY());
                HtmlModeActivity.setMoved(activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(activity)) {
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                    // Only this path returns true; the others return false, which leaves the
                    // view's own touch handling to run.
                    return true;
                } else {
                    (new AlertDialog.Builder(activity)).setIcon(com.brilevio.amazon.client2231547.R.drawable.icon32x32).setTitle(com.brilevio.amazon.client2231547.R.string.prompt).setMessage(com.brilevio.amazon.client2231547.R.string.warnstring5).setPositiveButton(com.brilevio.amazon.client2231547.R.string.ensure, new PanelExitListener(this)).setNegativeButton(com.brilevio.amazon.client2231547.R.string.cancel, new HtmlCancelDialogListener(activity)).show();
                    return false;
                }
            } else {                
                HtmlModeActivity.setDragging(activity, false);
            }
            break;
        }        
        return false;
    }

    final HtmlModeActivity activity;
}
