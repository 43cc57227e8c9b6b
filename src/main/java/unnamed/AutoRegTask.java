/*
 * Registers an account automatically on a background thread, then on the UI thread stores the
 * returned credentials and opens the main screen. doInBackground builds the registration URL from
 * the API base, the DevName string resource and the shared request parameters. It parses the reply
 * into a LoginInfo and records the success flag, message and any exception in fields.
 * onPostExecute reads those fields afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class AutoRegTask extends AsyncTask {
    private LoginInfo loginResult;
    private String dialogTitle;
    private boolean success = false;
    private Context context;
    private Exception error;

    public AutoRegTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        try {
            // Any exception from the request or from parsing leaves success false and is kept for
            // onPostExecute to report.
            loginResult = new LoginInfo(HttpClient.request(context, new StringBuilder().append(RequestParams.getApiUrl(context, "")).append("/passport/UserRegAuto.").append(RequestParams.format).append("?DevName=").append(context.getString(R.string.DevName)).append(RequestParams.buildParams(context)).toString(), 0, false, true));
            this.success = this.loginResult.status.success;
            this.dialogTitle = this.loginResult.status.message;
        } catch (Exception e) {
            e.printStackTrace();
            this.error = e;
        }
        return this.success;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (this.success) {
            RequestParams.encryptUserInfo = this.loginResult.loginStr;
            String password = this.loginResult.passWord;
            // The credentials dialog appears only when the AutoReg string resource is empty; the
            // preferences below are saved either way.
            if (this.context.getString(R.string.AutoReg).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.icon32x32).setTitle(this.dialogTitle).setMessage(this.context.getString(R.string.autoreg) + "\uff1a\n\n" + this.context.getString(R.string.username) + "\uff1a" + this.loginResult.userName + this.context.getString(R.string.password) + "\uff1a" + password + "\n\n" + this.context.getString(R.string.messagestring5)).show();
            }
            // commit writes the private "login" preferences synchronously, so they are stored
            // before startMain runs.
            SharedPreferences.Editor edit = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            edit.putString("loginstr", this.loginResult.loginStr);
            edit.putString("username", this.loginResult.userName);
            edit.putString("password", password);
            edit.commit();
            main.loggedIn = true;
            AppUtils.printDebug("reg success");
            main.startMain(this.context);
        } else if (this.error != null) {
            new ShowErrorRunnable(this.context, this.error).run();
        }
        super.onPostExecute(obj);
    }
}
