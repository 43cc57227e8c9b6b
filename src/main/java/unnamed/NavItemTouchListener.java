/*
 * Gives a navigation row pressed feedback. Touch-down paints the pressed colour. Any later action
 * other than a move restores the row's style, including the even/odd stripe for styles 8 and 9. It
 * returns false so the row's click listener still gets the events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

final class NavItemTouchListener implements View.OnTouchListener {
    private ItemListAdapter adapter;
    private int position;

    NavItemTouchListener(ItemListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            // Style 0 skips the unpressed colour and leaves the look to applyItemStyle alone.
            if (this.adapter.config.style != 0) {
                view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
            }
            ModulePageLayout.applyItemStyle(this.adapter.pageLayout, view, this.adapter.config.style);
            // Striping repeats ModuleIconAdapter's rule, so a released row matches the colour it
            // was bound with. Position 0 counts as even: style 8 gives it darkBg and position 1
            // darkBg2.
            if (this.adapter.config.style > 7) {
                if (this.adapter.config.style == 8) {
                    if (this.position % 2 == 0) {
                        view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.pageLayout).darkBg);
                    } else {
                        view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.pageLayout).darkBg2);
                    }
                } else if (this.adapter.config.style == 9) {
                    if (this.position % 2 == 0) {
                        view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.pageLayout).lightBg);
                    } else {
                        view.setBackgroundColor(ModulePageLayout.getColors(this.adapter.pageLayout).lightBg2);
                    }
                }
            }
        }
        return false;
    }
}
