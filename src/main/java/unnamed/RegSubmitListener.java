/*
 * Click handler for the register button: it reads and trims the four fields and, when name and
 * password are both non-empty, starts a background RegTask with them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilevio.amazon.client2231547.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    private EditText nameField;
    private EditText passwordField;
    private EditText phoneField;
    private EditText mailField;
    /**
     * Back-reference RegTask follows to reach the activity.
     */
    final RegLayout owner;

    /**
     * The context argument is not stored; the activity is reached through owner instead.
     */
    RegSubmitListener(RegLayout owner, RegActivity context, EditText regName, EditText regPassword, EditText regPhone, EditText regMail) {
        this.owner = owner;
        this.nameField = regName;
        this.passwordField = regPassword;
        this.phoneField = regPhone;
        this.mailField = regMail;
    }

    @Override
    public final void onClick(View view) {
        String username = this.nameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        String userphone = this.phoneField.getText().toString().trim();
        String usermail = this.mailField.getText().toString().trim();

        // Phone and mail may be empty, and RegTask then leaves them out of the request; an empty
        // name or password does nothing and shows no message.
        if (!(username == null || password == null || username.equals("") || password.equals("")))
            new Thread(new RegTask(this, username, password, userphone, usermail)).start();
    }
}
