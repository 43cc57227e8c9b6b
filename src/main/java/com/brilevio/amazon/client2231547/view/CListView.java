package com.brilevio.amazon.client2231547.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CListAdapter;
import unnamed.DataLoader;
import unnamed.FilterableAdapter;
import unnamed.ItemDialogListener;
import unnamed.ListInfo;
import unnamed.CListRefreshCallback;
import unnamed.ListRefresher;
import unnamed.CListReloadCallback;
import unnamed.ListScrollListener;

/**
 * The plain list (default view, 5 and 6 the wall): the rows of a /content/List page, a "see more"
 * row while pages remain, paging on scroll, and a result row with a prompt when a load fails.
 */
public class CListView extends LinearLayout {

    private BaseActivity activity;
    /** The list item fetched; a label tap replaces it. */
    private ActionItem listRequest;
    /** The last page fetched. */
    private ListInfo bundle;
    private int listType;
    private ListView listView;
    private GridView labelStrip;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loader = new DataLoader(this);
    private ArrayList newsItems = new ArrayList();
    private ArrayList listItems = new ArrayList();
    private ArrayList labels = new ArrayList();
    private int selectedLabel = 0;
    private int pageIndex = 1;
    private int pageCount = 1;
    private int lastFirstVisible = -1;
    private boolean loading = false;
    /** The next page replaces the rows instead of being appended. */
    private boolean resetRequested = true;
    /** The next fetch bypasses the cache. */
    private boolean refreshFlag = false;

    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.listView = new ListView(context);
        addView(this.listView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.labelStrip = addLabelStrip(this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
        this.activity = activity;
        this.listRequest = actionItem;
        this.listType = actionItem.showType;
        this.bundle = listInfo;
        this.listView.setOnScrollListener(new ListScrollListener(this));
        this.activity.setResumeListener(new CListRefreshCallback(this));
        this.activity.menuBar.setOnReload(new CListReloadCallback(this));
        this.activity.setResultListener(new CListReloadCallback(this));
        if (listInfo == null) {
            reloadList(this, activity);
        } else {
            onLoadSucceeded(this);
        }
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ListInfo getBundle(CListView view) {
        return view.bundle;
    }

    public static ListInfo setBundle(CListView view, ListInfo bundle) {
        view.bundle = bundle;
        return bundle;
    }

    public static ListInfo getListInfo(CListView view) {
        return view.bundle;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static ActionItem getListRequest(CListView view) {
        return view.listRequest;
    }

    public static boolean getRefreshFlag(CListView view) {
        return view.refreshFlag;
    }

    public static boolean setRefreshFlag(CListView view, boolean refresh) {
        view.refreshFlag = refresh;
        return refresh;
    }

    public static Handler getHandler(CListView view) {
        return view.handler;
    }

    public static ArrayList getNewsItems(CListView view) {
        return view.newsItems;
    }

    public static ArrayList getListItems(CListView view) {
        return view.listItems;
    }

    public static int getListType(CListView view) {
        return view.listType;
    }

    public static ListView getListView(CListView view) {
        return view.listView;
    }

    public static Runnable getLoader(CListView view) {
        return view.loader;
    }

    public static int getLastFirstVisible(CListView view) {
        return view.lastFirstVisible;
    }

    public static int setLastFirstVisible(CListView view, int position) {
        view.lastFirstVisible = position;
        return position;
    }

    public static int getPageIndex(CListView view) {
        return view.pageIndex;
    }

    public static int setPageIndex(CListView view, int page) {
        view.pageIndex = page;
        return page;
    }

    public static void nextPage(CListView view) {
        view.pageIndex++;
    }

    public static int getSelectedLabel(CListView view) {
        return view.selectedLabel;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static boolean setLoading(CListView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean isResetRequested(CListView view) {
        return view.resetRequested;
    }

    public static boolean setReloadAll(CListView view, boolean reset) {
        view.resetRequested = reset;
        return reset;
    }

    /** Called on the loader's thread once a page came back: the rows are merged on the UI thread. */
    public static void onLoadSucceeded(CListView view) {
        view.pageCount = view.bundle.pageInfo.totalPages;
        view.handler.post(new ListRefresher(view));
    }

    /** Rows are shown already: the list's empty text is not needed. */
    public static void applyDefaultData(CListView view, String defaultData) {
    }

    /** No rows yet (page 1): the labels show; the empty text stands until the rows replace it. */
    public final void showDefaultData(String defaultData) {
        this.lastFirstVisible = -1;
        if (takeLabels(this.labels, this.bundle)) {
            showLabels(this.labelStrip, new CListAdapter(this, this.activity, this.labels));
        }
        if (defaultData != null && !defaultData.equals("")) {
            showMessage(this.activity, this.listView, defaultData);
        }
    }

    /** A strip for the list's labels above its rows, hidden until there are labels. */
    static GridView addLabelStrip(LinearLayout view) {
        GridView strip = new GridView(view.getContext());
        strip.setVisibility(GONE);
        view.addView(strip, 0, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        return strip;
    }

    /** The first page's labels stay for the list's later loads; true when there are any. */
    static boolean takeLabels(ArrayList labels, ListInfo info) {
        if (labels.isEmpty()) {
            labels.addAll(info.labels);
        }
        return !labels.isEmpty();
    }

    /** The labels in one row; a new adapter shows the selected label. */
    static void showLabels(GridView strip, BaseAdapter adapter) {
        strip.setNumColumns(adapter.getCount());
        strip.setAdapter(adapter);
        strip.setVisibility(VISIBLE);
    }

    /** Selects a label: its item is fetched from then on. */
    public static void setSelectedAction(CListView view, ActionItem label) {
        view.selectedLabel = view.labels.indexOf(label);
        view.listRequest = label;
    }

    /** Loads page 1 again in place of the rows. */
    public static void reloadList(CListView view, BaseActivity activity) {
        view.pageIndex = 1;
        view.lastFirstVisible = -1;
        view.resetRequested = true;
        showLoading(view);
        new Thread(view.loader).start();
    }

    /** The menu's refresh: page 1 again, past the cache. */
    public static void reload(CListView view, BaseActivity activity) {
        view.refreshFlag = true;
        reloadList(view, activity);
    }

    /** One "loading" row in place of the rows. */
    public static void showLoading(CListView view) {
        showMessage(view.activity, view.listView, view.activity.getString(R.string.loadingstring1));
    }

    static void showMessage(Context context, ListView listView, String text) {
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", text);
        rows.add(row);
        listView.setAdapter(new FilterableAdapter(context, rows, R.layout.listresultitem,
                new String[] { "text" }, new int[] { R.id.loadingtext }));
    }

    public final void showActionResult(Context context, ActionResult result) {
        CharSequence[] items = resultChoices(context, result);
        showChoices(context, result, items, new ItemDialogListener(this, result, context, items));
    }

    /** A failed load's choices: the result's actions, then retry (when it failed) and close. */
    static CharSequence[] resultChoices(Context context, ActionResult result) {
        int count = result.actions.size() + (result.success ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = ((ActionItem) result.actions.get(i)).title;
        }
        if (!result.success) {
            items[count - 2] = context.getString(R.string.retry);
        }
        items[count - 1] = context.getString(R.string.close);
        return items;
    }

    static void showChoices(Context context, ActionResult result, CharSequence[] items,
            DialogInterface.OnClickListener listener) {
        try {
            new AlertDialog.Builder(context).setTitle(context.getString(R.string.prompt) + ":" + result.message)
                    .setIcon(R.drawable.icon32x32).setItems(items, listener).show();
        } catch (Exception ex) {
        }
    }
}
