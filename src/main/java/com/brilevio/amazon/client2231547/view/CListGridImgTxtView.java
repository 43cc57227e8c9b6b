/*
 * Shows a list as a three-column grid with a label strip, fetches pages on a background thread and
 * posts the merge to a main-looper handler. bind must run first. It sizes columns from the screen
 * width, attaches the scroll listener, creates the progress dialog that reload shows and registers
 * the activity and menu-bar callbacks. It then either starts a fetch or merges the list handed in.
 * Other classes reach currentPage, pageCount, lastScrollPosition and the loading, reload and
 * forceFetch flags through the static accessors.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CListGridImgTxtFinishCallback;
import unnamed.CListGridImgTxtLoadRunnable;
import unnamed.CListGridImgTxtRefreshCallback;
import unnamed.CListGridImgTxtScrollListener;
import unnamed.CListGridImgTxtUpdateRunnable;
import unnamed.LabelListAdapter;
import unnamed.ListDialogClickListener;
import unnamed.ListInfo;
import unnamed.PageInfo;

/**
 * The picture-and-text grid (view type 3): cells with a picture, a title and a price or summary,
 * the next page loaded when the last row scrolls into view.
 */
public class CListGridImgTxtView extends LinearLayout {

    /**
     * One value sets both the grid's column count and the column width, so the two stay in step.
     */
    private static final int COLUMNS = 3;

    private BaseActivity activity;
    private ActionItem listRequest;
    private ListInfo listData;
    private GridView gridView;
    private GridView labelStrip;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loadTask = new CListGridImgTxtLoadRunnable(this);
    private ArrayList newsItems = new ArrayList();
    private ArrayList imageItems = new ArrayList();
    private ArrayList labels = new ArrayList();
    /**
     * Index of the chosen label; it is -1 when setSelectedLabel gets a label that is not in
     * labels.
     */
    private int selectedIndex = 0;
    private int itemWidth;
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * The last scroll position seen, with -1 meaning none; initPaging puts it back to -1 on each
     * first page.
     */
    private int lastScrollPosition = -1;
    private boolean loading = false;
    /** The next page replaces the cells instead of being appended. */
    private boolean reload = true;
    /** The next fetch bypasses the cache. */
    private boolean forceFetch = false;

    public CListGridImgTxtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.gridView = new GridView(context);
        this.gridView.setNumColumns(COLUMNS);
        addView(this.gridView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.labelStrip = CListView.addLabelStrip(this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
        this.activity = activity;
        this.listRequest = actionItem;
        this.listData = listInfo;
        // Integer division drops the remainder: a 720-pixel screen gives 240-pixel columns, and a
        // 721-pixel screen still gives 240, leaving one pixel unused.
        this.itemWidth = activity.screenWidth / COLUMNS;
        this.gridView.setColumnWidth(this.itemWidth);
        this.gridView.setOnScrollListener(new CListGridImgTxtScrollListener(this));
        // Created here because it needs the activity; reload shows it, so reload must not run
        // before bind.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.activity.setResumeListener(new CListGridImgTxtRefreshCallback(this));
        // The menu's reload and the result listener use the same callback type; setOnReload
        // replaces the bar's single listener, so the view bound last receives it.
        this.activity.menuBar.setOnReload(new CListGridImgTxtFinishCallback(this));
        this.activity.setResultListener(new CListGridImgTxtFinishCallback(this));
        // Without a list, page 1 is fetched behind the spinner; a list that is handed in is merged
        // directly.
        if (listInfo == null) {
            reload(this);
        } else {
            onLoadSuccess(this);
        }
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static ActionItem getListRequest(CListGridImgTxtView view) {
        return view.listRequest;
    }

    public static ListInfo getListData(CListGridImgTxtView view) {
        return view.listData;
    }

    public static ListInfo setListData(CListGridImgTxtView view, ListInfo listData) {
        view.listData = listData;
        return listData;
    }

    public static boolean isForceFetch(CListGridImgTxtView view) {
        return view.forceFetch;
    }

    public static boolean setForceFetch(CListGridImgTxtView view, boolean force) {
        view.forceFetch = force;
        return force;
    }

    public static GridView getGridView(CListGridImgTxtView view) {
        return view.gridView;
    }

    public static Handler getHandler(CListGridImgTxtView view) {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static ArrayList getNewsItems(CListGridImgTxtView view) {
        return view.newsItems;
    }

    public static ArrayList getImageItems(CListGridImgTxtView view) {
        return view.imageItems;
    }

    public static int getItemWidth(CListGridImgTxtView view) {
        return view.itemWidth;
    }

    public static int getSelectedIndex(CListGridImgTxtView view) {
        return view.selectedIndex;
    }

    public static int getLastScrollPosition(CListGridImgTxtView view) {
        return view.lastScrollPosition;
    }

    public static int setLastScrollPosition(CListGridImgTxtView view, int position) {
        view.lastScrollPosition = position;
        return position;
    }

    public static int getCurrentPage(CListGridImgTxtView view) {
        return view.currentPage;
    }

    public static void increasePage(CListGridImgTxtView view) {
        view.currentPage++;
    }

    /** Starts over at the given page, in place of the cells. */
    public static void restartAt(CListGridImgTxtView view, int page) {
        // Both fields change together, so the next merge replaces the cells and counts from the
        // given page.
        view.currentPage = page;
        view.reload = true;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static boolean setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean isReload(CListGridImgTxtView view) {
        return view.reload;
    }

    public static boolean setReload(CListGridImgTxtView view, boolean reload) {
        view.reload = reload;
        return reload;
    }

    /** Called on the loader's thread once a page came back: the cells are merged on the UI thread. */
    public static void onLoadSuccess(CListGridImgTxtView view) {
        view.handler.post(new CListGridImgTxtUpdateRunnable(view));
    }

    /** Cells are shown already: only the page count follows the new page. */
    public static void showContent(CListGridImgTxtView view, PageInfo pageInfo) {
        // The page count comes from the latest page info, so a later page can change how far
        // paging goes.
        view.pageCount = pageInfo.totalPages;
    }

    /** The first page: paging starts over and the labels show. */
    public final void initPaging(PageInfo pageInfo) {
        // Reset first, so scroll checks from the previous list do not carry into this one.
        this.lastScrollPosition = -1;
        // showLabels runs only when takeLabels reports labels for this list.
        if (CListView.takeLabels(this.labels, this.listData)) {
            CListView.showLabels(this.labelStrip, new LabelListAdapter(this, this.labels));
        }
        showContent(this, pageInfo);
    }

    /** Selects a label: its item is fetched from then on. */
    public static void setSelectedLabel(CListGridImgTxtView view, ActionItem label) {
        // indexOf matches with equals; the label becomes the request, so the next fetch asks for
        // its item.
        view.selectedIndex = view.labels.indexOf(label);
        view.listRequest = label;
    }

    /** Page 1 again in place of the cells. */
    public static void reload(CListGridImgTxtView view) {
        // Page 1 and the replace flag are set before the thread starts, so the fetch sees them;
        // each call starts a new thread on the same loadTask.
        restartAt(view, 1);
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** The menu's refresh: page 1 again, past the cache. */
    public static void refresh(CListGridImgTxtView view) {
        // Set before reload starts the thread; Thread.start makes the write visible to that
        // thread.
        view.forceFetch = true;
        reload(view);
    }

    public final void showResultDialog(Context context, ActionResult result) {
        CharSequence[] items = CListView.resultChoices(context, result);
        // The listener gets the same items array as the dialog, so a tapped position picks the
        // matching entry.
        CListView.showChoices(context, result, items, new ListDialogClickListener(this, result, context, items));
    }
}
