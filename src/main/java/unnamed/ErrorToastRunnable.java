/*
 * Shows a long toast made of the "wrong" string resource and the web view's error text; it is
 * posted to the activity's handler and runs on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.amazon.client2231547.R;

final class ErrorToastRunnable implements Runnable {

    ErrorToastRunnable(HtmlWebViewClient client, String errorMessage) {
        super();
        this.client = client;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        Toast.makeText(client.activity, client.activity.getString(R.string.wrong) + ": " + errorMessage, Toast.LENGTH_LONG).show();
    }

    private HtmlWebViewClient client;
    private String errorMessage;

}
