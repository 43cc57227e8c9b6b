/*
 * Builds the change-password screen: it inflates its layout, finds the old and new password
 * fields, wires the confirm view to start the change, then sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.ChangePasswordActivity;
import com.brilevio.amazon.client2231547.R;

public final class ChangePasswordView extends RelativeLayout {

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.cpwd, this);
        EditText oldField = (EditText) this.findViewById(R.id.oldpwd);
        EditText newField = (EditText) this.findViewById(R.id.newpwd);
        ((TextView) this.findViewById(R.id.mpwdconfirm)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldField, newField));
        activity.showHeader(this.getResources().getString(R.string.changepassword), null);
    }

    final ChangePasswordActivity activity;
}
