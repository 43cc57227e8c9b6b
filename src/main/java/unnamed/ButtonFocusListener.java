/*
 * Switches the label of a focused button to the pressed colour and restores the normal colour when
 * focus leaves, by finding the child TextView tagged mText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener
{
	public ButtonFocusListener(final ImgTxtButton button) {
        
    }
	
	@Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        }
        else {
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
    }
}
