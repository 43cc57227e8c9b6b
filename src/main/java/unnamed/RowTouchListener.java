/*
 * Gives plain rows press feedback: listcolor_press on touch down, then the row's stripe color on
 * any action other than move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class RowTouchListener implements View.OnTouchListener
{
    /**
     * Fixed when the listener is made. CListFullAdapter creates a new row and listener on every
     * bind, so each listener matches its own row.
     */
    private int position;

    RowTouchListener(CListFullAdapter owner, int position)
    {
        super();
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
            // Same parity rule as CListFullAdapter: odd positions get listcolor1 and even
            // positions listcolor2.
            if (position % 2 == 1)
            {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            }
            else
            {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
            }
        }
        // Returning false lets the click listener still handle the tap.
        return false;
    }
}
