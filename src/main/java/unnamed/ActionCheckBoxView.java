/*
 * Builds a LinearLayout by inflating the action checkbox layout into itself, then exposes the
 * layout's CheckBox through a public field that callers read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {
    public CheckBox checkBox;

    public ActionCheckBoxView(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.action_checkbox, this);
        this.checkBox = (CheckBox) findViewById(R.id.action_checkbox);
    }
}
