/*
 * Handler for the first-run dialog's login button. It opens the login activity for a result with
 * request code 1, passing an isExtends flag set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.LoginActivity;

final class LoginListener implements DialogInterface.OnClickListener {
    private FirstRunDialog owner;

    LoginListener(FirstRunDialog firstRunDialog) {
        this.owner = firstRunDialog;
    }

    // open the login page
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivityForResult(intent, 1);
    }
}
