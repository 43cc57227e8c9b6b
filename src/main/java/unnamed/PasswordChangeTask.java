/*
 * Worker-thread job that sends the old and new passwords to the API's password-edit endpoint as a
 * form POST and reports the server's reply. The reply message is posted to the activity's handler
 * for display. On success the saved login password is blanked and the activity finishes, and any
 * exception is posted as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevio.amazon.client2231547.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {

    PasswordChangeTask(ChangePasswordClickListener changepasswordclicklistener) {
        super();
        parent = changepasswordclicklistener;
    }

    public final void run() {
        try {
            String oldPassword = parent.oldField.getText().toString();
            String newPassword = parent.newField.getText().toString();
            ChangePasswordActivity activity = parent.parent.activity;
            StringBuilder request = new StringBuilder();
            // The address is the API base, then the endpoint with the configured format suffix,
            // then the common request parameters.
            request.append(RequestParams.getApiUrl(activity, ""));
            request.append("/passport/UserPswEdit.");
            request.append(RequestParams.format);
            request.append("?");
            request.append(RequestParams.buildParams(activity));
            // The passwords go in the POST body, out of the address that proxies and logs keep.
            StatusResponse response = new StatusResponse(HttpClient.postForm(activity, request.toString(),
                    "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), null));
            String message = response.result.message;
            ChangePasswordActivity.getHandler(parent.parent.activity).post(new ShowMessageRunnable(activity, message));
            if (response.result.success) {
                // Stores an empty string, not the new password; commit writes before returning,
                // which this worker thread can wait for.
                SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception localException) {
            ChangePasswordActivity.getHandler(parent.parent.activity).post(new ShowErrorRunnable(parent.parent.activity, localException));
        }
    }

    final ChangePasswordClickListener parent;
}
