/*
 * Shares a text with a link through the system chooser. The constructor shows a spinner dialog.
 * The background step only reads the text from params[0] and the link from params[1]. On the UI
 * thread, non-empty text is sent as a plain-text ACTION_SEND with a subject built from the link.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.R;

final class ShareTextTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private Activity activity;
    /**
     * Set from params[1] in the background step and read on the UI thread; starts empty.
     */
    private String url;

    @Override
    protected Object doInBackground(Object[] params) {
        return prepareText(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        String text = (String) result;

        this.progressDialog.dismiss();
        // An empty text, whether passed in or left by a failure, skips the share; the dialog is
        // already dismissed either way.
        if (!text.equals("")) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String subject = this.activity.getString(R.string.share2u) + this.url;
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Shorten the leading part so the whole message stays within 140 characters
            int maxLen = 140 - (this.activity.getString(R.string.messagestring1) + text).length();
            // E.g. if messagestring1 plus text is 100 characters, maxLen is 40 and a 60-character
            // url is cut to its first 40. If they exceed 140, maxLen is negative, so the url is
            // dropped.
            String shareText = (maxLen < this.url.length()) ? this.url.substring(0, Math.max(maxLen, 0)) : this.url;
            intent.putExtra(Intent.EXTRA_TEXT, shareText + this.activity.getString(R.string.messagestring1) + text);
            this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.sendmail)));
        }
    }

    private String prepareText(Object... params) {
        String text = "";
        try {
            // The url is read before the text, so a missing params[1] skips both and leaves the
            // text empty.
            this.url = params[1].toString();
            text = params[0].toString();
        } catch (Exception e) {
            // Missing parameters leave the text empty, so nothing is shared.
        }
        return text;
    }

    public ShareTextTask(Activity activity) {
        this.progressDialog = null;
        this.activity = null;
        this.url = "";

        this.activity = activity;

        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }
}
