/*
 * Loads a module page for an ActionItem in the background and then shows it. The constructor opens
 * a spinner dialog at once. loadModulePage fetches through AppUtils.fetchDynaPage using the item's
 * pageId. onPostExecute either launches BaseActivity with the page and item details as extras or
 * adds a ModulePageView to the container. A failed status shows an alert, and the dialog is
 * dismissed in every case.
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
import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class ModulePageTask extends AsyncTask {
    private Context context;
    private ProgressDialog progressDialog;

    private ActionItem actionItem;
    private Intent intent;
    /**
     * A negative value adds the view inline to container; 0 starts BaseActivity; 1 starts it for a
     * result with REQ_CUSTOM_ACTIVITY.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private String extraParam;
    /**
     * Set on the background thread and read on the UI thread; stays null when the fetch throws.
     */
    private ModulePageInfo result;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadModulePage();
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result was already reported by loadModulePage; an unsuccessful one shows its
        // status message.
        if (this.result != null && this.result.result.success) {
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ModulePage", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);

                // Without keepHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY and is
                // not kept on the back stack.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
                }
            } else {
                ModulePageView modulePageView = new ModulePageView(this.context);
                modulePageView.setLayoutParams(this.layoutParams);
                modulePageView.bind((BaseActivity) this.context, this.actionItem, this.result);
                this.container.addView(modulePageView);
            }
        } else if (this.result != null) {
            ActionDispatcher.showResultAlert((Activity) this.context, this.result.result.message, this.result.result);
        }

        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }

    private ModulePageInfo loadModulePage() {
        try {
            // The page is looked up by pageId rather than zid, actionId or sourceId, with
            // extraParam appended directly to actionParam. On an exception the dialog is
            // dismissed, an alert shows the message, and result stays null.
            this.result = AppUtils.fetchDynaPage(this.context, this.actionItem.pageId, this.actionItem.actionParam + this.extraParam);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ActionDispatcher.showResultAlert((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }

    /**
     * Shows the spinner at once, so construct on the UI thread and execute right away; cancelling
     * the dialog does not stop the task.
     */
    public ModulePageTask(Context context, ActionItem actionItem, Intent intent, String extraParam, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.progressDialog = null;
        this.intent = null;
        this.result = null;

        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.extraParam = extraParam;

        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }
}
