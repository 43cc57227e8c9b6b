/*
 * Loads a list for an ActionItem in the background and then shows it. The constructor opens a
 * spinner dialog at once. loadList fetches a ListInfo through AppUtils.fetchList. onPostExecute
 * either launches BaseActivity with the list and item details as extras or picks a list view class
 * by showType and adds it to the container. A failed or empty list shows an alert with the
 * returned message, and the dialog is dismissed in every case.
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
import com.brilevio.amazon.client2231547.view.CListFullView;
import com.brilevio.amazon.client2231547.view.CListGalleryView;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;
import com.brilevio.amazon.client2231547.view.CListGridView;
import com.brilevio.amazon.client2231547.view.CListMapView;
import com.brilevio.amazon.client2231547.view.CListView;
import com.brilevio.amazon.client2231547.view.CShakeView;

public final class ListLoadTask extends AsyncTask {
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
     * Set on the background thread by loadList and read on the UI thread; stays null when the
     * fetch throws.
     */
    private ListInfo result;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadList();
    }

    @Override
    protected void onPostExecute(Object o) {
        // Success also needs at least one news or list item. A successful but empty list goes to
        // the alert branch and shows its message. A null result was already reported by loadList.
        if (this.result != null && this.result.result.success && (this.result.newsItems.size() > 0 || this.result.listItems.size() > 0)) {
            if (this.mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ListInfo", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);

                // Without keepHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY and does
                // not stay on the back stack.
                if (!this.actionItem.keepHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (this.mode == 0) {
                    this.context.startActivity(this.intent);
                } else if (this.mode == 1) {
                    ((Activity) this.context).startActivityForResult(this.intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
                }
            } else {
                CListView view;

                // showType picks the view: 1 grid, 2 gallery, 3 image-and-text grid, 4 full view,
                // 10 map, and 11, 12, 18 and 19 the shake view. 5, 6, the listed values and every
                // other value use the plain CListView.
                switch (this.actionItem.showType) {
                    case 0:
                    case 7:
                    case 8:
                    case 9:
                    case 20:
                    case 21:
                    default:
                        view = new CListView(this.context);
                        view.setLayoutParams(this.layoutParams);
                        view.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(view);
                        break;
                    case 1:
                        CListGridView gridView = new CListGridView(this.context);
                        gridView.setLayoutParams(this.layoutParams);
                        gridView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(gridView);
                        break;
                    case 2:
                        CListGalleryView gallView = new CListGalleryView(this.context);
                        gallView.setLayoutParams(this.layoutParams);
                        gallView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(gallView);
                        break;
                    case 3:
                        CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this.context);
                        gridImgTxtView.setLayoutParams(this.layoutParams);
                        gridImgTxtView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(gridImgTxtView);
                        break;
                    case 4:
                        CListFullView fullView = new CListFullView(this.context);
                        fullView.setLayoutParams(this.layoutParams);
                        fullView.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(fullView);
                        break;
                    case 5:
                    case 6:
                        view = new CListView(this.context);
                        view.setLayoutParams(this.layoutParams);
                        view.bind((BaseActivity) this.context, this.actionItem, this.result);
                        this.container.addView(view);
                        break;
                    case 10:
                        // The map view is used only when the showMap string resource is exactly
                        // "1"; otherwise type 10 falls back to the plain list view.
                        String showMap = this.context.getString(R.string.showMap);
                        if (showMap.equals("1")) {
                            CListMapView listMapView = new CListMapView(this.context);
                            listMapView.setLayoutParams(this.layoutParams);
                            listMapView.bind((BaseActivity) this.context, this.result);
                            this.container.addView(listMapView);
                        } else {
                            view = new CListView(this.context);
                            view.setLayoutParams(this.layoutParams);
                            view.bind((BaseActivity) this.context, this.actionItem, this.result);
                            this.container.addView(view);
                        }
                        break;
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                        // The shake view is bound to the action item alone and does not receive
                        // the fetched list.
                        CShakeView shakeView = new CShakeView(this.context);
                        shakeView.setLayoutParams(this.layoutParams);
                        shakeView.bind((BaseActivity) this.context, this.actionItem);
                        this.container.addView(shakeView);
                }
            }
        } else if (this.result != null) {
            ActionDispatcher.showResultAlert((Activity) this.context, this.result.result.message, this.result.result);
        }

        // Runs after any view was added or activity started, and on failure too.
        this.progressDialog.dismiss();
        super.onPostExecute(o);
    }

    private ListInfo loadList() {
        try {
            // Unlike the other loaders, extraParam goes to fetchList as its own argument instead
            // of being appended to actionParam here.
            this.result = AppUtils.fetchList(this.context, this.actionItem, this.extraParam, 1, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the dialog is dismissed, an alert shows the message, and result
            // stays null so onPostExecute adds no view.
            this.progressDialog.dismiss();
            ActionDispatcher.showResultAlert((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }

    /**
     * Shows the spinner at once, so construct on the UI thread and execute right away; cancelling
     * the dialog only hides it and the task keeps running.
     */
    public ListLoadTask(Context context, ActionItem actionItem, Intent intent, String extraParam, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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
