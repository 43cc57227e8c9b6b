/*
 * Handler for the first-run dialog's neutral button, which is labelled with the unautoreg string.
 * It opens the registration activity for a result with an isExtends flag of true, using the same
 * request code 1 as the login button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.RegActivity;

final class RegisterListener implements DialogInterface.OnClickListener {
    private FirstRunDialog owner;


    RegisterListener(FirstRunDialog firstRunDialog) {
        this.owner = firstRunDialog;
    }


    // open the register page
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivityForResult(intent, 1);
    }
}
