/*
 * Editor-action listener that ignores the given ActionView and handles no editor action itself.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class FormTextEditorListener implements TextView.OnEditorActionListener {
    public FormTextEditorListener(ActionView actionView) {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves every action to the text view's default handling.
        return false;
    }
}
