/*
 * Shows a module page made of a scroll view, a ModulePageLayout and a WebView, and loads its
 * content away from the main thread. bind reads the page id and URL from the action item,
 * configures the WebView, builds a spinner dialog and posts a LoadModuleContentTask. startLoading
 * shows that dialog, clears the layout and runs loadTask on a new thread, but does nothing while
 * the loading flag is set. Helper classes receive this view and use the static accessors,
 * including the two handlers, to reach its state. submitItems and showOptionsDialog turn action
 * lists into header items and a choice dialog.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadModuleContentTask;
import unnamed.LoadModulePageTask;
import unnamed.ModuleResultChoiceListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageInfo;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadAltCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

public class ModulePageView extends LinearLayout {

    private ModulePageInfo pageData;

    private ScrollView scrollView;

    private ProgressDialog loadingDialog;

    private BaseActivity activity;

    private ModulePageLayout pageLayout;

    /**
     * Both handlers are created at construction and so post to that thread's looper; mainHandler
     * is only handed out through getMainHandler, while postHandler also backs postRefresh.
     */
    private Handler mainHandler = new Handler();

    private Handler postHandler = new Handler();

    /**
     * Built once with this view; startLoading runs this same Runnable instance on every new thread
     * it starts.
     */
    private Runnable loadTask = new LoadModulePageTask(this);

    private WebView webView;

    private int pageId;
    private String pageUrl;

    /**
     * Read by startLoading but changed only through setLoading, which this class never calls.
     */
    private boolean loading = false;

    /**
     * Holds ActionItem objects and lives as long as the view, so an item added by submitItems
     * stays for later calls.
     */
    private ArrayList items = new ArrayList();

    /**
     * Static accessors give helper classes access to private fields; each setter returns the value
     * it stored.
     */
    public static ModulePageInfo setPageData(ModulePageView view, ModulePageInfo pageData) {
        view.pageData = pageData;
        return pageData;
    }

    public static boolean setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static ModulePageInfo getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static ScrollView getScrollView(ModulePageView view) {
        return view.scrollView;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getPageLayout(ModulePageView view) {
        return view.pageLayout;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static int getPageId(ModulePageView view) {
        return view.pageId;
    }

    public static String getPageUrl(ModulePageView view) {
        return view.pageUrl;
    }

    public static Handler getPostHandler(ModulePageView view) {
        return view.postHandler;
    }

    public static void refresh(ModulePageView view) {
        view.postRefresh();
    }

    public static ProgressDialog getLoadingDialog(ModulePageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static Handler getMainHandler(ModulePageView view) {
        return view.mainHandler;
    }

    /**
     * Only inflates the layout; bind must follow before startLoading, because the dialog and
     * pageLayout are set there.
     */
    public ModulePageView(Context context) {
        super(context);
        inflate(context, R.layout.modulepage, this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ModulePageInfo pageData) {
        this.activity = activity;
        this.pageId = actionItem.pageId;
        this.pageUrl = actionItem.pageUrl;
        this.pageData = pageData;

        this.scrollView = (ScrollView) findViewById(R.id.moduleBaseView);
        this.pageLayout = (ModulePageLayout) findViewById(R.id.modulepageView);

        this.webView = (WebView) findViewById(R.id.contentwebview);
        this.webView.setBackgroundColor(getResources().getColor(R.color.contentbg));
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale and goes to the network
        // only when no copy is cached.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // A 100 percent initial scale, with zoom and wide viewport turned off, keeps the page at
        // its own scale.
        this.webView.setInitialScale(100);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webView.getSettings().setBlockNetworkImage(true);

        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        this.webView.requestFocusFromTouch();
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setDownloadListener(new ModulePageDownloadListener(this));
        this.webView.setWebViewClient(new ModulePageWebViewClient(this));

        // The dialog can be cancelled with the back key or by a tap outside it.
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.loadingstring1));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);

        // Posted rather than run, so when bind runs on the thread that built the view, the content
        // task starts only after bind returns and the listeners below are registered.
        postRefresh();

        this.activity.setResumeListener(new ModulePageRefreshCallback(this));

        // The menu bar's reload action and the activity's result event both get callbacks that
        // hold this view.
        this.activity.menuBar.setOnReload(new ModulePageReloadCallback(this));
        this.activity.setResultListener(new ModulePageReloadAltCallback(this));
    }


    /**
     * Queues a LoadModuleContentTask on postHandler; the static refresh method lets other classes
     * trigger this.
     */
    private void postRefresh() {
        postHandler.post(new LoadModuleContentTask(this));
    }

    /**
     * Returns early while loading is true, so no dialog appears and no second thread starts.
     */
    public static void startLoading(ModulePageView view) {
        if (view.loading) {
            return;
        }

        view.loadingDialog.show();

        // Clears the old module views before the new load fills the layout again.
        view.pageLayout.removeAllViews();

        new Thread(view.loadTask).start();
    }

    /**
     * Counts items whose id is 102. For example, ids 5 and 102 give a count of 1 and nothing is
     * added, while an empty list gets one new item.
     */
    public static void submitItems(ModulePageView modulePageView) {
        // make sure an item of id 102 (refresh) is always in the list
        int reloadCount = 0;
        for (int i = 0; i < modulePageView.items.size(); i++) {
            ActionItem item = (ActionItem) modulePageView.items.get(i);

            if (item.id == 102) {
                reloadCount++;
            }
        }

        // The new item has only its id set. Because items is kept, later calls find it and add no
        // second one.
        if (reloadCount == 0) {
            ActionItem item = new ActionItem();
            item.id = 102;
            modulePageView.items.add(item);
        }

        // Passes null as the first argument together with the full item list.
        modulePageView.activity.showHeader(null, modulePageView.items);
    }

    /**
     * Lists one entry per action, an optional retry entry and a close entry. Three actions with
     * success false give 5 slots: titles at 0 to 2, retry at 3 and close at 4. With success true
     * there are 4 slots and close sits at 3.
     */
    public final void showOptionsDialog(Context context, ActionResult loadResult) {
        int itemCount = loadResult.actions.size() + 1; //关闭按钮

        if (!loadResult.success) {
            itemCount++;
        }

        CharSequence[] items = new CharSequence[itemCount];

        for (int i = 0; i < loadResult.actions.size(); i++) {
            items[i] = ((ActionItem) loadResult.actions.get(i)).title;
        }

        if (!loadResult.success) {
            items[items.length - 2] = context.getString(R.string.retry);
        }

        items[items.length - 1] = context.getString(R.string.close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.prompt) + ":" + loadResult.message);
        builder.setIcon(R.drawable.icon32x32);

        // The listener gets the label array and the result, so it can match the chosen position to
        // an action, retry or close.
        builder.setItems(items, new ModuleResultChoiceListener(this, loadResult, context, items));

        // Any exception thrown while creating or showing the dialog is caught and dropped, so the
        // method returns normally without a dialog.
        try {
            builder.create().show();
        } catch (Exception ex) {

        }
    }
}
