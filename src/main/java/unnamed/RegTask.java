/*
 * Runs the registration request off the UI thread. It builds the UserReg URL from the name,
 * optional phone and mail and the common request params, sends the password in the form body and
 * parses the reply as LoginInfo. On success it stores the login token, saves the username with an
 * empty password in the login preferences and closes the activity with RESULT_OK; otherwise it
 * shows the server message or the error on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brilevio.amazon.client2231547.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {
    private RegSubmitListener owner;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegTask(RegSubmitListener owner, String userName, String password, String phone, String email) {
        this.owner = owner;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public void run() {
        try {
            RegActivity context = this.owner.owner.regActivity;

            String url = RequestParams.getApiUrl(context, "") + "/passport/UserReg." + RequestParams.format + "?" +
                            "UserName=" + URLEncoder.encode(this.userName) + RequestParams.buildParams(context);
            // Phone and email are appended only when non-empty, so the server sees no empty
            // parameters.
            if (this.phone != null && !this.phone.equals("")) {
                url += "&UserPhone=" + URLEncoder.encode(this.phone);
            }
            if (this.email != null && !this.email.equals("")) {
                url += "&UserEmail=" + URLEncoder.encode(this.email);
            }

            // The password goes in the POST body, out of the address that proxies and logs keep.
            LoginInfo info = new LoginInfo(HttpClient.postForm(context, url, "PassWord=" + URLEncoder.encode(this.password), null));

            if (info.status.success) {
                // The in-memory token is updated before it is persisted below.
                RequestParams.encryptUserInfo = info.loginStr;
                SharedPreferences.Editor editor = this.owner.owner.regActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", info.loginStr);
                editor.putString("username", this.userName);
                // Stores an empty string rather than the entered password.
                editor.putString("password", "");
                // commit writes synchronously, which is acceptable on this worker thread.
                editor.commit();

                // setResult must come before finish for the caller to receive RESULT_OK.
                this.owner.owner.regActivity.setResult(Activity.RESULT_OK);
                this.owner.owner.regActivity.finish();
            } else {
                // Toast-style UI work must go through runOnUiThread because this runs on a worker
                // thread.
                context.runOnUiThread(new ShowMessageRunnable(context, info.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from encoding, the request or parsing, is shown to the user on the UI
            // thread.
            this.owner.owner.regActivity.runOnUiThread(new ShowErrorRunnable(this.owner.owner.regActivity, e));
        }
    }

}
