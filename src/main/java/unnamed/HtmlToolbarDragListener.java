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
            int i1 = HtmlModeActivity.getSecondaryPanel(activity).getLeft();
            int j1 = view.getLeft();
            int k1 = view.getTop() + dragY;
            int l1 = HtmlModeActivity.getSecondaryPanel(activity).getRight();
            int i2 = view.getRight();
            int j2 = dragY + view.getBottom();
            if (HtmlModeActivity.isDragging(activity)&& (Math.abs(k1 - view.getTop()) > 5 ||
                    Math.abs(j2 - view.getBottom()) > 5)) {
                if (k1 < 0) {
                    k1 = 0;
                    j2 = view.getHeight();
                }
                if (j2 > HtmlModeActivity.getMaxBottom(activity)) {
                    j2 = HtmlModeActivity.getMaxBottom(activity);
                    k1 = j2 - view.getHeight();
                }
                view.layout(j1, k1, i2, j2);
                HtmlModeActivity.getSecondaryPanel(activity).layout(i1, k1, l1, j2);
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
            HtmlModeActivity.setDragging(activity, false);
            break;
        }
        return false;
    }

    private HtmlModeActivity activity;
}
