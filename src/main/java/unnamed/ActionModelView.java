/*
 * Inflates the first action model layout into this LinearLayout and exposes its image, send
 * button, text field and character counter as public fields. Other classes attach behaviour to
 * these fields; ActionTextWatcher, for example, reads textInput and rewrites textCounter as the
 * text changes.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionModelView extends LinearLayout {
    public ImageView image;
    public Button sendButton;
    public EditText textInput;
    public TextView textCounter;

    public ActionModelView(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.action_model_1, this);
        this.image = (ImageView) findViewById(R.id.action_model_img);
        this.sendButton = (Button) findViewById(R.id.action_model_send);
        this.textInput = (EditText) findViewById(R.id.action_model_text);
        this.textCounter = (TextView) findViewById(R.id.action_model_textnum);
    }
}
