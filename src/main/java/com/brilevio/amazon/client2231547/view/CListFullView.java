package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ListInfo;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListUpdateCallback;
import unnamed.ResultApplier;
import unnamed.ResultItemClickListener;
import unnamed.ResultLoadTask;
import unnamed.ScrollLoadListener;

/**
 * The full list (view type 4): timeline rows with pictures and action buttons, or link rows with
 * one action or a ">>" chooser; a "see more" row and scrolling load the next page.
 */
public class CListFullView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private ListInfo fullListHolder;
    private ListView listView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable loadTask = new ResultLoadTask(this);
    private ArrayList newsItems = new ArrayList();
    private ArrayList listItems = new ArrayList();
    private int page = 1;
    private int pageCount = 1;
    private int lastLoadedPosition = -1;
    private boolean loading = false;
    /** The next page replaces the rows instead of being appended. */
    private boolean resetRequired = true;
    /** The next fetch bypasses the cache. */
    private boolean refreshing = false;

    public CListFullView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.listView = new ListView(context);
        addView(this.listView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.fullListHolder = listInfo;
        this.listView.setOnScrollListener(new ScrollLoadListener(this));
        this.activity.setResumeListener(new ListReloadCallback(this));
        this.activity.menuBar.setOnReload(new ListRefreshCallback(this));
        this.activity.setResultListener(new ListUpdateCallback(this));
        if (listInfo == null) {
            updateList(this);
        } else {
            showResult(this);
        }
    }

    public static BaseActivity getContext(CListFullView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListFullView view) {
        return view.actionItem;
    }

    public static ListInfo getFullListHolder(CListFullView view) {
        return view.fullListHolder;
    }

    public static ListInfo setFullListHolder(CListFullView view, ListInfo holder) {
        view.fullListHolder = holder;
        return holder;
    }

    public static ArrayList getNewsItems(CListFullView view) {
        return view.newsItems;
    }

    public static ArrayList getListItems(CListFullView view) {
        return view.listItems;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static Handler getMainHandler(CListFullView view) {
        return view.mainHandler;
    }

    public static int getPage(CListFullView view) {
        return view.page;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static int getLastLoadedPosition(CListFullView view) {
        return view.lastLoadedPosition;
    }

    public static int setLastLoadedPosition(CListFullView view, int position) {
        view.lastLoadedPosition = position;
        return position;
    }

    public static boolean isRefreshing(CListFullView view) {
        return view.refreshing;
    }

    public static boolean setRefreshing(CListFullView view, boolean refreshing) {
        view.refreshing = refreshing;
        return refreshing;
    }

    public static boolean setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    /** While a page loads, the "see more" row keeps its loading look. */
    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static boolean isResetRequired(CListFullView view) {
        return view.resetRequired;
    }

    public static boolean setResetRequired(CListFullView view, boolean reset) {
        view.resetRequired = reset;
        return reset;
    }

    public static void nextPage(CListFullView view) {
        view.page++;
    }

    /** The "see more" row: the next page is appended. */
    public static void appendNextPage(CListFullView view) {
        view.resetRequired = false;
        view.page++;
    }

    /** Starts over at the given page, in place of the rows. */
    public static void restartAt(CListFullView view, int page) {
        view.page = page;
        view.resetRequired = true;
    }

    /** One "loading" row in place of the rows. */
    public static void showLoading(CListFullView view) {
        CListView.showMessage(view.activity, view.listView, view.activity.getString(R.string.loadingstring1));
    }

    /** Called on the loader's thread once a page came back: the rows are merged on the UI thread. */
    public static void showResult(CListFullView view) {
        view.pageCount = view.fullListHolder.pageInfo.totalPages;
        view.mainHandler.post(new ResultApplier(view));
    }

    /** The header shows the list's title and menu. */
    public static void reloadList(CListFullView view) {
        view.activity.showListHeader(view.fullListHolder);
    }

    /** The menu's refresh: page 1 again, past the cache. */
    public static void updateList(CListFullView view) {
        restartAt(view, 1);
        view.refreshing = true;
        showLoading(view);
        new Thread(view.loadTask).start();
    }

    public final void setLoadResult(ActionResult result) {
        CharSequence[] items = CListView.resultChoices(this.activity, result);
        CListView.showChoices(this.activity, result, items, new ResultItemClickListener(this, result, items));
    }
}
