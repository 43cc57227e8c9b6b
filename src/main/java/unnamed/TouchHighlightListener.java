package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class TouchHighlightListener
    implements View.OnTouchListener
{
    TouchHighlightListener(ListItemAdapter adapter)
    {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event){
        // Press shows the pressed colour, and any event but a move restores the normal one.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor_press));
        }else if (event.getAction() != MotionEvent.ACTION_MOVE){
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor1));
        }
        // Returns false so click listeners still get the event.
        return false;
    }

    
}
