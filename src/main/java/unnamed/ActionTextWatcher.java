/*
 * Enforces a 140-character cap on the model view's text field. The counter shows the current
 * length followed by the sendnum string and turns red when the text is cut back.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionTextWatcher implements TextWatcher {
    private ActionView view;
    private ActionModelView holder;

    public ActionTextWatcher(ActionView view, ActionModelView holder) {
        this.view = view;
        this.holder = holder;
    }

    public final void afterTextChanged(Editable s) {
        if (this.holder.textInput.getText().length() > 140) {
            this.holder.textInput.getText().subSequence(0, 140);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.holder.textCounter.setText(new StringBuilder(String.valueOf(this.holder.textInput.getText().length())).append(this.view.getResources().getString(R.string.sendnum)).toString());
        // Example: typing up to 141 characters writes 141 to the counter. setText with the first
        // 140 characters then re-enters this method, which writes 140 and the summary colour, and
        // back in the outer call the colour is set to red.
        if (this.holder.textInput.getText().length() > 140) {
            this.holder.textInput.setText(this.holder.textInput.getText().subSequence(0, 140));
            this.holder.textCounter.setTextColor(Color.RED);
            return;
        }
        this.holder.textCounter.setTextColor(this.view.getResources().getColor(R.color.listsummarycolor));
    }
}
