/*
 * Loads form data for an ActionItem in the background and then shows it. The constructor opens a
 * spinner dialog at once. doInBackground fetches through AppUtils.fetchActionShow into the result
 * field. onPostExecute, on the UI thread, either launches BaseActivity with the result and item
 * details as extras or adds an ActionView to the given container, depending on mode. A failed
 * status shows an alert, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.LayoutRelative;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class FormLoadTask extends AsyncTask {
    private Context context;
    private ProgressDialog progressDialog;

    private ActionItem actionItem;
    private Intent intent;
    /**
     * A negative value adds the form inline to container; 0 starts BaseActivity; 1 starts it for a
     * result with REQ_CUSTOM_ACTIVITY.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int shareType;
    private String extraParam;
    /**
     * Written by loadForm on the background thread and read in onPostExecute; stays null when the
     * fetch throws.
     */
    private ShareResponse result;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadForm();
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result means loadForm already reported the exception, so nothing more is shown; a
        // result without success shows its status message.
        if (this.result != null && this.result.statusInfo.success) {
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ApiFormShowList", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                this.intent.putExtra("ShareType", this.shareType);

                // Without keepHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY, so it
                // is not kept on the back stack once left.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
                }
            } else {
                ActionView formView = new ActionView(this.context);
                formView.setLayoutParams(this.layoutParams);
                formView.bind((BaseActivity) this.context, this.actionItem, this.result, 0);
                this.container.addView(formView);
            }
        } else if (this.result != null) {
            ActionDispatcher.showResultAlert((Activity) this.context, this.result.statusInfo.message, this.result.statusInfo);
        }

        // Reached in every case, after any view was added or activity started.
        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }

    /**
     * The request parameter is actionParam with extraParam appended directly, with no separator
     * added; on an exception the dialog is dismissed, an alert shows the message and result stays
     * null.
     */
    private ShareResponse loadForm() {
        try {
            this.result = AppUtils.fetchActionShow(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.extraParam, this.actionItem, false);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ActionDispatcher.showResultAlert((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }

    /**
     * The constructor shows the spinner immediately, so create the task on the UI thread and
     * execute it right away. Cancelling the dialog by back or an outside touch only hides it, and
     * the task keeps running.
     */
    public FormLoadTask(Context context, ActionItem actionItem, Intent intent, String extraParam, int shareType, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.progressDialog = null;
        this.intent = null;
        this.result = null;
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.extraParam = extraParam;

        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }
}
