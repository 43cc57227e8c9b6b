/*
 * Loads a content page for an ActionItem in the background and then shows it. The constructor
 * opens a spinner dialog at once. loadHtmlPage picks the fetch call by the item's showType and
 * stores the PageContent in result. onPostExecute then either launches BaseActivity with the page
 * and item details as extras or, again by showType, builds a detail view and adds it to the
 * container. A failed status shows an alert, and the dialog is dismissed in every case.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.LayoutRelative;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;
import com.brilevio.amazon.client2231547.view.ContentShowView;
import com.brilevio.amazon.client2231547.view.PersonDetailPageView;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class HtmlPageTask extends AsyncTask {
    private Context context;
    private ProgressDialog progressDialog;

    private ActionItem actionItem;
    private Intent intent;
    /**
     * A negative value adds a view inline to container; 0 starts BaseActivity; 1 starts it for a
     * result with REQ_CUSTOM_ACTIVITY.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private String extraParam;
    /**
     * Set on the background thread by loadHtmlPage and read on the UI thread; stays null when the
     * fetch throws.
     */
    private PageContent result;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHtmlPage();
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result means the exception was already reported; a result that is not successful
        // shows its status message instead.
        if (this.result != null && this.result.statusInfo.success) {
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("HtmlPageInfo", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);

                // Without keepHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY, so it
                // leaves the back stack once the user moves on.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
                }
            } else {
                ContentShowView contentShowView;

                // showType picks the inline view: 2 is CommodityDetailPageView, 3
                // WeiboDetailPageView and 301 PersonDetailPageView; 0, 1 and every other value
                // fall back to ContentShowView.
                switch (this.actionItem.showType) {
                    case 0:
                        contentShowView = new ContentShowView(this.context);
                        contentShowView.setLayoutParams(this.layoutParams);
                        contentShowView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(contentShowView);
                        break;
                    case 1:
                    default:
                        contentShowView = new ContentShowView(this.context);
                        contentShowView.setLayoutParams(this.layoutParams);
                        contentShowView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(contentShowView);
                        break;
                    case 2:
                        CommodityDetailPageView pageView = new CommodityDetailPageView(this.context);
                        pageView.setLayoutParams(this.layoutParams);
                        pageView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(pageView);
                        break;
                    case 3:
                        WeiboDetailPageView weiboView = new WeiboDetailPageView(this.context);
                        weiboView.setLayoutParams(this.layoutParams);
                        weiboView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(weiboView);
                        break;
                    case 301:
                        PersonDetailPageView detailPageView = new PersonDetailPageView(this.context);
                        detailPageView.setLayoutParams(this.layoutParams);
                        detailPageView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(detailPageView);
                }
            }
        } else if (this.result != null) {
            ActionDispatcher.showResultAlert((Activity) this.context, this.result.statusInfo.message, this.result.statusInfo);
        }

        // Dismissed after any view was added or activity launched, and also on failure.
        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }

    private PageContent loadHtmlPage() {
        try {
            // The same showType picks the fetch: 3 and 301 call fetchContentPageHtml and 2 calls
            // fetchContentPage, both with an empty sourceId, a fixed 200 where the default branch
            // passes the computed width, and true as the last flag.
            switch (this.actionItem.showType) {
                case 3:
                case 301:
                    this.result = AppUtils.fetchContentPageHtml(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.extraParam, 1, 0, "", "", 200, this.actionItem, true);
                    break;
                case 2:
                    this.result = AppUtils.fetchContentPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.extraParam, 1, 0, "", "", 200, this.actionItem, true);
                    break;
                default:
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Width is the screen width less 40 pixels, e.g. 720 gives 680. Only a result
                    // of exactly 0 falls back to 280; a screen narrower than 40 passes a negative
                    // width on unchanged.
                    int width = metrics.widthPixels - 40;
                    if (width == 0) {
                        width = 280;
                    }

                    // NoOptimize comes from the private "htmlshow" preferences and is 0 when never
                    // stored.
                    SharedPreferences sp = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                    int noOptimize = sp.getInt("NoOptimize", 0);
                    this.result = AppUtils.fetchContentPage(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.extraParam, 1, noOptimize, "", "", width, this.actionItem, false);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ActionDispatcher.showResultAlert((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }

    /**
     * Shows the spinner at once, so construct on the UI thread and execute right away; dismissing
     * the dialog does not stop the task.
     */
    public HtmlPageTask(Context context, ActionItem actionItem, Intent intent, String extraParam, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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
