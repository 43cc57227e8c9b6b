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
            int dragY = (int)motionEvent.getRawY() - HtmlModeActivity.getDragY(activity);
            int i1 = view.getLeft();
            int j1 = HtmlModeActivity.getPanelView(activity).getLeft();
            int k1 = view.getTop() + dragY;
            int l1 = view.getRight();
            int i2 = HtmlModeActivity.getPanelView(activity).getRight();
            int j2 = dragY + view.getBottom();
            if (HtmlModeActivity.isDragging(activity) && (Math.abs(k1 - view.getTop()) > 5 || Math.abs(j2 - view.getBottom()) > 5)) {
                if (k1 < 0) {
                    k1 = 0;
                    j2 = view.getHeight();
                }
                if (j2 > HtmlModeActivity.getMaxBottom(activity)) {
                    j2 = HtmlModeActivity.getMaxBottom(activity);
                    k1 = j2 - view.getHeight();
                }
                view.layout(i1, k1, l1, j2);
                HtmlModeActivity.getPanelView(activity).layout(j1, k1, i2, j2);
                HtmlModeActivity.setDragY(activity, (int)motionEvent.getRawY());
                HtmlModeActivity.setMoved(activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(activity)) {
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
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
