/*
 * Gives shop grid cells press feedback. ACTION_DOWN paints listcolor_press, and any other event
 * except ACTION_MOVE restores listcolor1, the background GridItemAdapter gives these cells.
 * Returning false lets the cell's click listener still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class ShopCellTouchListener implements View.OnTouchListener {
	ShopCellTouchListener(GridItemAdapter adapter) {}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } else if(event.getAction() != MotionEvent.ACTION_MOVE) {
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        
        return false;
	}
}
