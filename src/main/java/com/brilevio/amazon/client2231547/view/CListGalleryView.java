/*
 * Shows a list as a swipeable gallery of pictures, with a strip of labels, and fetches pages on a
 * background thread. bind must run first: it sizes pictures from the screen, creates the progress
 * dialog that reloadList shows, and registers callbacks on the activity and menu bar. It then
 * either starts a fetch or merges the list it was handed. A fetch runs fetchTask on a new thread,
 * and showFetchedList posts the merge to handler. Other classes reach the page index, the replace,
 * force and fetching flags and the item lists through the static accessors.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CListGalleryLabelAdapter;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemDialogListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryReloadCallback;
import unnamed.GallerySelectionListener;
import unnamed.ListInfo;
import unnamed.PageInfo;

/**
 * The gallery (view type 2): one picture at a time, swiped sideways; selecting the last one loads
 * the next page.
 */
public class CListGalleryView extends LinearLayout {

    public Handler handler = new GalleryHandler(this);

    private BaseActivity activity;
    private ActionItem listRequest;
    private ListInfo listInfo;
    private Gallery gallery;
    private GridView labelStrip;
    private ProgressDialog progressDialog;
    private Runnable fetchTask = new GalleryFetchTask(this);
    private ArrayList feedItems = new ArrayList();
    private ArrayList listItems = new ArrayList();
    private ArrayList labels = new ArrayList();
    /**
     * Index of the chosen label in labels; setSelectedLabel sets it, and it is -1 when that label
     * is not in the list.
     */
    private int selectedIndex = 0;
    private int imageWidth;
    private int imageHeight;
    private int itemWidth;
    private int itemHeight;
    /**
     * Pages count from 1; pageCount holds the total from the latest page info and is 1 until any
     * arrives.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    /** The next page replaces the pictures instead of being appended. */
    private boolean replaceItems = true;
    /** A fetch is running. */
    private boolean fetching = false;
    /** The next fetch bypasses the cache. */
    private boolean forceFetch = false;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.gallery = new Gallery(context);
        addView(this.gallery, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.labelStrip = CListView.addLabelStrip(this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
        this.activity = activity;
        this.listRequest = actionItem;
        this.listInfo = listInfo;
        // Multiplying before dividing keeps integer precision: a 479-pixel screen gives 1916 / 5 =
        // 383, where dividing first would give 380. A 480 by 800 screen gives pictures of 384 by
        // 400 and square items of 160.
        this.imageWidth = activity.screenWidth * 4 / 5;
        this.imageHeight = activity.screenHeight / 2;
        this.itemWidth = activity.screenWidth / 3;
        this.itemHeight = this.itemWidth;
        this.gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        // The dialog is created here, not in the constructor, because it needs the activity;
        // reloadList shows it, so reloadList must not run before bind.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.activity.setResumeListener(new GalleryRefreshCallback(this));
        // setOnReload replaces the menu bar's single listener, so whichever list view binds last
        // gets the menu's reload.
        this.activity.menuBar.setOnReload(new GalleryReloadCallback(this));
        this.activity.setResultListener(new GalleryReloadCallback(this));
        // Without a list, page 1 is fetched behind the spinner; a list that is handed in is merged
        // directly, with no fetch.
        if (listInfo == null) {
            reloadList(this);
        } else {
            showFetchedList(this);
        }
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ActionItem getListRequest(CListGalleryView view) {
        return view.listRequest;
    }

    public static ListInfo getListInfo(CListGalleryView view) {
        return view.listInfo;
    }

    public static ListInfo setListInfo(CListGalleryView view, ListInfo listInfo) {
        view.listInfo = listInfo;
        return listInfo;
    }

    public static boolean isForceFetch(CListGalleryView view) {
        return view.forceFetch;
    }

    public static boolean setForceFetch(CListGalleryView view, boolean force) {
        view.forceFetch = force;
        return force;
    }

    public static ArrayList getFeedItems(CListGalleryView view) {
        return view.feedItems;
    }

    public static ArrayList getListItems(CListGalleryView view) {
        return view.listItems;
    }

    public static Runnable getFetchTask(CListGalleryView view) {
        return view.fetchTask;
    }

    public static Gallery getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static ProgressDialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static ProgressDialog setProgressDialog(CListGalleryView view, ProgressDialog dialog) {
        view.progressDialog = dialog;
        return dialog;
    }

    public static int getImageWidth(CListGalleryView view) {
        return view.imageWidth;
    }

    public static int getImageHeight(CListGalleryView view) {
        return view.imageHeight;
    }

    public static int getItemWidth(CListGalleryView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view) {
        return view.itemHeight;
    }

    public static int getSelectedIndex(CListGalleryView view) {
        return view.selectedIndex;
    }

    public static int getPageIndex(CListGalleryView view) {
        return view.pageIndex;
    }

    public static int setPageIndex(CListGalleryView view, int page) {
        view.pageIndex = page;
        return page;
    }

    public static void nextPage(CListGalleryView view) {
        view.pageIndex++;
    }

    public static int getPageCount(CListGalleryView view) {
        return view.pageCount;
    }

    public static boolean isReplaceItems(CListGalleryView view) {
        return view.replaceItems;
    }

    public static boolean setReplaceItems(CListGalleryView view, boolean replaceItems) {
        view.replaceItems = replaceItems;
        return replaceItems;
    }

    public static boolean isFetching(CListGalleryView view) {
        return view.fetching;
    }

    public static boolean setFetching(CListGalleryView view, boolean fetching) {
        view.fetching = fetching;
        return fetching;
    }

    /** Called on the fetch thread once a page came back: it is merged on the UI thread. */
    public static void showFetchedList(CListGalleryView view) {
        view.handler.post(new GalleryLoadTask(view));
    }

    /** The first page: paging starts over at the first picture, and the labels show. */
    public final void initHeader(PageInfo pageInfo) {
        // showLabels runs only when takeLabels reports labels for this list.
        if (CListView.takeLabels(this.labels, this.listInfo)) {
            CListView.showLabels(this.labelStrip, new CListGalleryLabelAdapter(this, this.labels));
        }
        updateHeader(this, pageInfo);
        // The selection listener gets the list info current at this point, and the selection goes
        // back to the first picture.
        this.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, this.listInfo));
        this.gallery.setSelection(0);
    }

    public static void updateHeader(CListGalleryView view, PageInfo pageInfo) {
        view.pageCount = pageInfo.totalPages;
    }

    /** Selects a label: its item is fetched from then on. */
    public static void setSelectedLabel(CListGalleryView view, ActionItem label) {
        // indexOf matches with equals and gives -1 for a label not among labels; the label itself
        // becomes the request, so later fetches use it.
        view.selectedIndex = view.labels.indexOf(label);
        view.listRequest = label;
    }

    /** Page 1 again in place of the pictures. */
    public static void reloadList(CListGalleryView view) {
        // The page and the replace flag are reset before the thread starts, so the fetch sees page
        // 1 and replaces the pictures; each call starts a new thread running the same fetchTask.
        view.pageIndex = 1;
        view.replaceItems = true;
        view.progressDialog.show();
        new Thread(view.fetchTask).start();
    }

    /** The menu's refresh: page 1 again, past the cache. */
    public static void reload(CListGalleryView view) {
        // The flag is set before reloadList starts the thread, and Thread.start makes earlier
        // writes visible to the new thread.
        view.forceFetch = true;
        reloadList(view);
    }

    public final void showResultDialog(Context context, ActionResult result) {
        CharSequence[] items = CListView.resultChoices(context, result);
        // The listener gets the same items array that the dialog shows, so a tapped position
        // indexes the matching entry.
        CListView.showChoices(context, result, items, new GalleryItemDialogListener(this, result, context, items));
    }
}
