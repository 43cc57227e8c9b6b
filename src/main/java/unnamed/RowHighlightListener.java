/*
 * Press feedback for file list rows: the pressed color on touch-down, and the row's stripe color
 * once the touch ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class RowHighlightListener implements View.OnTouchListener {

    private int rowIndex;

    RowHighlightListener(FileListAdapter owner, int row) {
        rowIndex = row;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            // Reached on up, cancel or any action other than down and move, restoring the row's
            // stripe color.
            if (rowIndex % 2 == 1)     //奇数行使用背景色1
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            else
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
        }
        // Returns false so the touch isn't consumed and the view's own touch and click handling
        // still runs.
        return false;
    }
}
