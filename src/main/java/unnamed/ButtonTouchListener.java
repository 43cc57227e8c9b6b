/*
 * Recolours a button's mText label to the pressed colour when a finger goes down and back to the
 * normal colour when it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener
{
	public ButtonTouchListener(final ImgTxtButton button) {
        
    }
	
	@Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
        // The event is not consumed, so click listeners on the same view still fire after the
        // recolouring.
        return false;
    }
}
