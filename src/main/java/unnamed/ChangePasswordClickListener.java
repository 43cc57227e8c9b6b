/*
 * Confirm-button handler for the password change: each tap starts a new thread, whose task reaches
 * the two fields and the view's activity through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.amazon.client2231547.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

    ChangePasswordClickListener(ChangePasswordView changepasswordview, ChangePasswordActivity activity, EditText oldField, EditText newField) {
        super();
        parent = changepasswordview;
        this.oldField = oldField;
        this.newField = newField;
    }

    public final void onClick(View view) {
        (new Thread(new PasswordChangeTask(this))).start();
    }

    final ChangePasswordView parent;
    final EditText newField;
    final EditText oldField;
}
