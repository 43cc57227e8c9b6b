/*
 * Shows a list as a grid of square cells, three to a row, and pages through it. bind stores the
 * activity, action and list, sizes the cells from the screen width, and wires the scroll, touch,
 * selection, resume and reload callbacks. With no list yet, bind starts a fetch; otherwise it
 * hands the given page to onDataLoaded. Each fetch runs loadTask on a new thread, and onDataLoaded
 * posts the merge to the main thread. The static accessors let the helper objects read and set
 * each field, and paging is driven through pageIndex, pageCount, clearData, needsReload and
 * loading.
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

import unnamed.ActionDialogListener;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridPageLoadTask;
import unnamed.LabelAdapter;
import unnamed.ListInfo;
import unnamed.NoopTouchListener;
import unnamed.PageInfo;
import unnamed.RefreshDataRunnable;
import unnamed.GridRefreshCallback;
import unnamed.ScrollLoader;
import unnamed.SelectionHighlighter;
import unnamed.GridReloadCallback;

/**
 * The picture grid (view type 1): three square cells a row, the next page loaded when the last row
 * scrolls into view.
 */
public class CListGridView extends LinearLayout {

    /**
     * The one column count both sets the grid's columns and divides the screen width into the cell
     * size.
     */
    private static final int COLUMNS = 3;

    private BaseActivity activity;
    private ActionItem action;
    private ListInfo result;
    private GridView gridView;
    private GridView labelStrip;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so runnables posted from the loading thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable serves every fetch; reload starts this same instance on a fresh Thread each
     * time.
     */
    private Runnable loadTask = new GridPageLoadTask(this);
    /**
     * Raw lists shared with the helpers through getNewsItems and getListItems; this class only
     * creates them.
     */
    private ArrayList newsItems = new ArrayList();
    private ArrayList listItems = new ArrayList();
    /**
     * Filled from a page by CListView.takeLabels, which adds only while the list is empty, so
     * later pages keep the first labels.
     */
    private ArrayList labels = new ArrayList();
    private int selectedLabelIndex = 0;
    private int cellSize;
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * -1 before any position is stored; initPaging puts it back to -1 for each first page.
     */
    private int lastFirstVisible = -1;
    private boolean loading = false;
    /** The next page replaces the cells instead of being appended. */
    private boolean clearData = true;
    /** The next fetch bypasses the cache. */
    private boolean needsReload = false;

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.gridView = new GridView(context);
        this.gridView.setNumColumns(COLUMNS);
        addView(this.gridView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // addLabelStrip inserts the hidden strip at index 0, so it sits above the grid.
        this.labelStrip = CListView.addLabelStrip(this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
        this.activity = activity;
        this.action = actionItem;
        this.result = listInfo;
        // Integer division drops the remainder: a 1080-pixel screen gives 360-pixel cells, and
        // 1081 pixels also gives 360.
        this.cellSize = activity.screenWidth / COLUMNS;
        this.gridView.setColumnWidth(this.cellSize);
        this.gridView.setOnScrollListener(new ScrollLoader(this));
        this.gridView.setOnTouchListener(new NoopTouchListener(this));
        this.gridView.setOnItemSelectedListener(new SelectionHighlighter(this));
        // The dialog can be dismissed by back press or a touch outside; nothing here stops the
        // fetch thread when that happens.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        // The resume listener, the menu bar's reload and the result listener each get their own
        // callback object bound to this view.
        this.activity.setResumeListener(new GridRefreshCallback(this));
        this.activity.menuBar.setOnReload(new GridReloadCallback(this));
        this.activity.setResultListener(new GridReloadCallback(this));
        // With no page passed in, page 1 is fetched past the cache; a given page goes to
        // onDataLoaded as if just fetched.
        if (listInfo == null) {
            reload(this);
        } else {
            onDataLoaded(this);
        }
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static ActionItem getAction(CListGridView view) {
        return view.action;
    }

    public static ListInfo getResult(CListGridView view) {
        return view.result;
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    public static ListInfo setResult(CListGridView view, ListInfo result) {
        view.result = result;
        return result;
    }

    public static int getCellSize(CListGridView view) {
        return view.cellSize;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static ArrayList getNewsItems(CListGridView view) {
        return view.newsItems;
    }

    public static ArrayList getListItems(CListGridView view) {
        return view.listItems;
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static int setLastFirstVisible(CListGridView view, int position) {
        view.lastFirstVisible = position;
        return position;
    }

    public static int getPageIndex(CListGridView view) {
        return view.pageIndex;
    }

    public static int setPageIndex(CListGridView view, int page) {
        view.pageIndex = page;
        return page;
    }

    /**
     * This only increments; comparing against pageCount is left to the caller.
     */
    public static void nextPage(CListGridView view) {
        view.pageIndex++;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    /** Whether the fetch bypasses the cache (fetchList's last argument). */
    public static boolean getNeedsReload(CListGridView view) {
        return view.needsReload;
    }

    public static boolean setNeedsReload(CListGridView view, boolean reload) {
        view.needsReload = reload;
        return reload;
    }

    public static int getSelectedLabelIndex(CListGridView view) {
        return view.selectedLabelIndex;
    }

    public static boolean isClearData(CListGridView view) {
        return view.clearData;
    }

    public static boolean setClearData(CListGridView view, boolean clear) {
        view.clearData = clear;
        return clear;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static boolean setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    /** Called on the loader's thread once a page came back: the cells are merged on the UI thread. */
    public static void onDataLoaded(CListGridView view) {
        view.handler.post(new RefreshDataRunnable(view));
    }

    /** The first page: paging starts over and the labels show. */
    public final void initPaging(PageInfo pageInfo) {
        this.lastFirstVisible = -1;
        // takeLabels copies labels only when none are held yet, and showLabels gives the strip one
        // column per label.
        if (CListView.takeLabels(this.labels, this.result)) {
            CListView.showLabels(this.labelStrip, new LabelAdapter(this, this.labels));
        }
        updatePaging(this, pageInfo);
    }

    public static void updatePaging(CListGridView view, PageInfo pageInfo) {
        // This overwrites the page count with the page's totalPages; the initial 1 stands until a
        // page arrives.
        view.pageCount = pageInfo.totalPages;
    }

    /** Selects a label: its item is fetched from then on. */
    public static void setSelectedLabel(CListGridView view, ActionItem label) {
        // ArrayList.indexOf matches with equals and gives -1 when the label is not among those
        // held.
        view.selectedLabelIndex = view.labels.indexOf(label);
        view.action = label;
    }

    /** Page 1 again, past the cache, in place of the cells. */
    public static void reload(CListGridView view) {
        // All fields are set before the thread starts, and Thread.start makes these writes visible
        // to it, so the task sees page 1, replace mode and the cache bypass.
        view.pageIndex = 1;
        view.clearData = true;
        view.needsReload = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public final void showActionResult(Context context, ActionResult result) {
        // The spinner is dismissed first so it does not stay over the choices. With two actions
        // and a failed result, resultChoices gives four entries: both titles, then retry, then
        // close.
        this.progressDialog.dismiss();
        CharSequence[] items = CListView.resultChoices(context, result);
        CListView.showChoices(context, result, items, new ActionDialogListener(this, result, context, items));
    }
}
