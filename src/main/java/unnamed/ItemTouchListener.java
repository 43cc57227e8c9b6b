/*
 * Gives a row visual press feedback. On touch down it paints the pressed color. On any action
 * other than down or move, it restores the row's style and, for styles 8 and 9, the alternating
 * background for the row's position. It returns false, so the touch is not consumed and the row's
 * click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.component.ModulePageLayout;

final class ItemTouchListener
    implements android.view.View.OnTouchListener
{
	private ModuleItemAdapter adapter;
	/**
	 * The row's list position, fixed when getView creates this listener, which it does again on
	 * every bind.
	 */
	private int position;

    ItemTouchListener(ModuleItemAdapter adapter1, int position1) {
        super();
    	adapter = adapter1;
        position = position1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Moving keeps the pressed color; any other action restores the row's style.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(com.brilevio.amazon.client2231547.R.color.navitempressColor));
        else
        if (motionevent.getAction() != MotionEvent.ACTION_MOVE) {
            // Style 0 skips the unpressed color and relies on applyItemStyle alone to restore the
            // row.
            if (adapter.config.style != 0)
                view.setBackgroundColor(view.getResources().getColor(com.brilevio.amazon.client2231547.R.color.navitemunpressColor));
            ModulePageLayout.applyItemStyle(adapter.pageLayout, view, adapter.config.style);
            // styles 8 and 9 restore the alternating row background
            if (adapter.config.style > 7)
                if (adapter.config.style == 8) {
                    // Even positions such as 0 and 2 get the first color, and odd positions get
                    // the second, matching what getView painted.
                    if (position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).darkBg);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).darkBg2);
                } else
                if (adapter.config.style == 9) {
                    if (position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).lightBg);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).lightBg2);
                }
        }
        return false;
    }
}
