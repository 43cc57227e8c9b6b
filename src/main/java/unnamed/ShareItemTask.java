/*
 * Resolves a shared item id into an ActionItem and opens it. The constructor shows a spinner
 * dialog at once. The background step requests the Share2ActionItem API and parses the response.
 * On the UI thread the dialog is dismissed and any item found is passed to
 * ActionDispatcher.handleActivityAction.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.R;

final class ShareItemTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private Activity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchItem(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        ActionItem info = (ActionItem) result;

        // Dismissed before dispatch, also when the item is null.
        this.progressDialog.dismiss();

        if (info != null) {
            ActionDispatcher.handleActivityAction(activity, info, null);
        }
    }

    /**
     * params[0] is the item ID and is sent as the AIID query value. RequestParams.buildParams then
     * appends the rest of the query string after it.
     */
    private ActionItem fetchItem(Object... params) {
        ActionItem info = null;
        try {
            String aiid = params[0].toString();

            // The URL is the API base, then the Share2ActionItem path with RequestParams.format as
            // its extension, e.g. id 42 gives .../content/Share2ActionItem.<format>?AIID=42
            // followed by the common parameters.
            StringBuilder apiUrlBuilder = new StringBuilder(RequestParams.getApiUrl(activity, ""));
            apiUrlBuilder.append("/content/Share2ActionItem.");
            apiUrlBuilder.append(RequestParams.format);
            apiUrlBuilder.append("?AIID=");
            apiUrlBuilder.append(aiid);

            apiUrlBuilder.append(RequestParams.buildParams(activity));

            String apiUrl = apiUrlBuilder.toString();
            String responseString = HttpClient.request(activity, apiUrl, 0, true, false);

            ActionItemResponse shareParser = new ActionItemResponse(responseString);
            info = shareParser.item;
        } catch (Exception e) {
            // A failed load leaves the item null, so nothing is opened.
        }
        return info;
    }

    public ShareItemTask(Activity activity) {
        this.activity = activity;

        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }
}
