/*
 * Shows an article in a WebView inside a LinearLayout inflated from contentshow, with floating
 * bars, sharing and a reading settings menu. bind stores the activity, item and page, reads the
 * htmlshow preferences, wires the WebView and bar listeners and registers resume, result, menu and
 * activity-result hooks on the activity. A page arrives either through bind or from loadRunnable
 * on a new thread. refreshContent(view) appends its HTML to htmlBuilder, and refreshContent()
 * wraps the whole builder in one styled document and posts HtmlLoadRunnable to the handler. goBack
 * and goForward move entries between backStack and urlList, and the private state is reachable
 * from outside only through the static accessors.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionBarClickListener;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.ContentBackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentHideClickListener;
import unnamed.ContentLoadCallback;
import unnamed.ContentReloadCallback;
import unnamed.ContentTouchListener;
import unnamed.ContentBarTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.ContentDownloadListener;
import unnamed.ContentChromeClient;
import unnamed.HistoryEntry;
import unnamed.HtmlLoadRunnable;
import unnamed.ItemChoiceListener;
import unnamed.BottomBarTouchListener;
import unnamed.MenuHelper;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.PageContent;
import unnamed.PageLoadRunnable;
import unnamed.RichTextSegment;
import unnamed.ContentShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * The content (article) page: the /content/Show page in a WebView, floating back and tool bars,
 * sharing and the reading settings menu. Text size, night mode and pictures are applied to the
 * page's HTML; NoOptimize goes with the next request. Links change the page through
 * ContentWebViewClient: "link:" asks for another SourceID, "nav:" sends Nav for the next or
 * previous page.
 */
public class ContentShowView extends LinearLayout implements ActivityResultListener {

    /**
     * Set in bind; nothing here replaces the activity or item afterwards.
     */
    private BaseActivity activity;

    private ActionItem sourceItem;

    /**
     * Replaced through setPageContent; refreshContent(view) reads it, so it must be non-null by
     * then.
     */
    private PageContent pageContent;

    private WebView webView;

    private View topBar;

    private View contentBar;

    private View bottomBar;

    private View hintView;

    private ImageView backButton;

    private ImageView forwardButton;

    private ImageView shareButton;

    private ImageView menuButton;

    private MenuItem browserItem;

    private ProgressDialog progressDialog;

    private AlertDialog textSizeDialog;

    /**
     * Pending file-chooser callback; onActivityResult answers it once for request code 1 and
     * clears it.
     */
    private ValueCallback uploadCallback;

    /**
     * txtSize, ShowImg, NoOptimize and, in bindMenu, NightMode are read from this file each time;
     * the nightMode field copies NightMode only in bind.
     */
    private SharedPreferences preferences;

    /**
     * Created with the view, so posts run on the constructing thread's Looper, normally the UI
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * HistoryEntry items with the shown page on top and the one before it beneath; goBack pops
     * both.
     */
    private Stack backStack = new Stack();

    /**
     * Entries taken off the back stack by goBack; goForward reuses the newest one first.
     */
    private ArrayList urlList = new ArrayList();

    /**
     * HTML of every page appended since the builder was last replaced through setHtmlBuilder;
     * refreshContent() draws all of it.
     */
    private StringBuilder htmlBuilder = new StringBuilder();

    /**
     * The last full document built by refreshContent(); empty until the first draw.
     */
    private String html = "";

    private String url = "";

    private String extraParam = "";

    private String displayMode = "";

    /**
     * Starts as "0" and changes only through setRefreshFlag.
     */
    private String refreshFlag = "0";

    /**
     * Starts at 1; nothing in this class changes it.
     */
    private int pageIndex = 1;

    private int screenWidth;

    private int screenHeight;

    /**
     * The touch positions and flags below are read and written only through the static accessors.
     */
    private int touchStartY;

    private float downX;

    private float moveX;

    private boolean loading = false;

    /**
     * Picks the dark or light colours in refreshContent(); loaded from NightMode in bind and
     * changed through setNightMode.
     */
    private boolean nightMode = false;

    private boolean linkEnabled = true;

    private boolean dragging = false;

    private boolean moved = false;

    /**
     * One shared Runnable; bind starts it on a new Thread when no page was passed in.
     */
    public Runnable loadRunnable = new PageLoadRunnable(this);

    /**
     * Static accessors give outside code read and write access to the private fields; each setter
     * stores its argument and returns it.
     */
    public static BaseActivity getActivity(ContentShowView view) {
        return view.activity;
    }

    public static ActionItem getSourceItem(ContentShowView view) {
        return view.sourceItem;
    }

    public static PageContent getPageContent(ContentShowView view) {
        return view.pageContent;
    }

    public static PageContent setPageContent(ContentShowView view, PageContent pageContent) {
        view.pageContent = pageContent;
        return pageContent;
    }

    public static WebView getWebView(ContentShowView view) {
        return view.webView;
    }

    public static View getTopBar(ContentShowView view) {
        return view.topBar;
    }

    public static View getContentBar(ContentShowView view) {
        return view.contentBar;
    }

    public static View getBottomBar(ContentShowView view) {
        return view.bottomBar;
    }

    public static View getHintView(ContentShowView view) {
        return view.hintView;
    }

    public static ImageView getForwardButton(ContentShowView view) {
        return view.forwardButton;
    }

    public static ProgressDialog getProgressDialog(ContentShowView view) {
        return view.progressDialog;
    }

    public static AlertDialog setTextSizeDialog(ContentShowView view, AlertDialog textSizeDialog) {
        view.textSizeDialog = textSizeDialog;
        return textSizeDialog;
    }

    public static ValueCallback getUploadCallback(ContentShowView view) {
        return view.uploadCallback;
    }

    public static ValueCallback setUploadCallback(ContentShowView view, ValueCallback uploadCallback) {
        view.uploadCallback = uploadCallback;
        return uploadCallback;
    }

    public static SharedPreferences getPreferences(ContentShowView view) {
        return view.preferences;
    }

    public static Handler getHandler(ContentShowView view) {
        return view.handler;
    }

    public static Stack getBackStack(ContentShowView view) {
        return view.backStack;
    }

    public static ArrayList getUrlList(ContentShowView view) {
        return view.urlList;
    }

    public static StringBuilder setHtmlBuilder(ContentShowView view, StringBuilder htmlBuilder) {
        view.htmlBuilder = htmlBuilder;
        return htmlBuilder;
    }

    public static String getHtml(ContentShowView view) {
        return view.html;
    }

    public static String getUrl(ContentShowView view) {
        return view.url;
    }

    public static String getExtraParam(ContentShowView view) {
        return view.extraParam;
    }

    public static String setExtraParam(ContentShowView view, String extraParam) {
        view.extraParam = extraParam;
        return extraParam;
    }

    public static String getDisplayMode(ContentShowView view) {
        return view.displayMode;
    }

    public static String setDisplayMode(ContentShowView view, String displayMode) {
        view.displayMode = displayMode;
        return displayMode;
    }

    public static String getRefreshFlag(ContentShowView view) {
        return view.refreshFlag;
    }

    public static String setRefreshFlag(ContentShowView view, String refreshFlag) {
        view.refreshFlag = refreshFlag;
        return refreshFlag;
    }

    public static int getPageIndex(ContentShowView view) {
        return view.pageIndex;
    }

    public static int getScreenWidth(ContentShowView view) {
        return view.screenWidth;
    }

    public static int getScreenHeight(ContentShowView view) {
        return view.screenHeight;
    }

    public static int getTouchStartY(ContentShowView view) {
        return view.touchStartY;
    }

    public static int setTouchStartY(ContentShowView view, int touchStartY) {
        view.touchStartY = touchStartY;
        return touchStartY;
    }

    public static float getDownX(ContentShowView view) {
        return view.downX;
    }

    public static float setDownX(ContentShowView view, float downX) {
        view.downX = downX;
        return downX;
    }

    public static float getMoveX(ContentShowView view) {
        return view.moveX;
    }

    public static float setMoveX(ContentShowView view, float moveX) {
        view.moveX = moveX;
        return moveX;
    }

    public static boolean isLoading(ContentShowView view) {
        return view.loading;
    }

    public static boolean setLoading(ContentShowView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static boolean setNightMode(ContentShowView view, boolean nightMode) {
        view.nightMode = nightMode;
        return nightMode;
    }

    public static boolean isLinkEnabled(ContentShowView view) {
        return view.linkEnabled;
    }

    public static boolean setLinkEnabled(ContentShowView view, boolean linkEnabled) {
        view.linkEnabled = linkEnabled;
        return linkEnabled;
    }

    public static boolean isDragging(ContentShowView view) {
        return view.dragging;
    }

    public static boolean setDragging(ContentShowView view, boolean dragging) {
        view.dragging = dragging;
        return dragging;
    }

    public static boolean isMoved(ContentShowView view) {
        return view.moved;
    }

    public static boolean setMoved(ContentShowView view, boolean moved) {
        view.moved = moved;
        return moved;
    }

    /**
     * Inflates the layout only; bind must run before any other method.
     */
    public ContentShowView(Context context) {
        super(context);
        inflate(context, R.layout.contentshow, this);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem, PageContent pageContent) {
        this.activity = activity;
        this.sourceItem = actionItem;
        this.pageContent = pageContent;
        // extraParam starts as the item's sourceId; the screen size is a copy taken now and does
        // not follow later changes to the activity's fields.
        this.extraParam = actionItem.sourceId;
        this.screenWidth = activity.screenWidth;
        this.screenHeight = activity.screenHeight;
        // Because NightMode is copied only here, a later change reaches refreshContent() only
        // through setNightMode.
        this.preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        this.nightMode = this.preferences.getBoolean("NightMode", false);

        this.webView = (WebView) findViewById(R.id.contentwebview);
        this.topBar = findViewById(R.id.topbar);
        this.contentBar = findViewById(R.id.contentbar);
        this.bottomBar = findViewById(R.id.toolbar);
        this.hintView = findViewById(R.id.contenthint);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.forwardButton = (ImageView) findViewById(R.id.forward);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.menuButton = (ImageView) findViewById(R.id.menu);

        // Mode 1 items show the page alone, without the floating bars.
        if (actionItem.mode == 1) {
            this.contentBar.setVisibility(GONE);
            this.bottomBar.setVisibility(GONE);
            this.hintView.setVisibility(GONE);
        }

        // Spinner shown while a page loads; back or a touch outside dismisses it without stopping
        // the load.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new ContentDownloadListener(this));
        this.webView.setOnTouchListener(new ContentTouchListener(this, actionItem));

        this.contentBar.setOnTouchListener(new ContentBarTouchListener(this));
        this.bottomBar.setOnTouchListener(new BottomBarTouchListener(this, actionItem));
        this.topBar.setOnClickListener(new ContentHideClickListener(this));
        this.backButton.setOnClickListener(new ContentBackClickListener(this));
        this.forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goForward();
            }
        });
        this.menuButton.setOnClickListener(new ActionBarClickListener(this));

        // The view also receives the activity's results itself, which onActivityResult uses for
        // file picks.
        activity.setResumeListener(new ContentLoadCallback(this));
        activity.setResultListener(new ContentReloadCallback(this));
        activity.setMenuListener(new MenuHelper(this));
        activity.setActivityResultListener(this);

        // Without a loaded page (an app item that is not installed) the page is fetched here.
        if (pageContent != null) {
            refreshContent(this);
        } else {
            // The spinner appears before the thread starts, so the wait is shown at once.
            this.progressDialog.show();
            new Thread(this.loadRunnable).start();
        }
    }

    /**
     * Shows the page just loaded: its links act on its own actions, its HTML joins the page builder
     * (a new builder for page 1), the header takes its title and actions, then the page is drawn.
     */
    public static void refreshContent(ContentShowView view) {
        // pageContent must be set before this call; a null page throws here.
        PageContent page = view.pageContent;
        view.url = page.url;
        // Rebuilt for each page, replacing those made for the previous page.
        view.webView.setWebViewClient(new ContentWebViewClient(view, page));
        view.shareButton.setOnClickListener(new ContentShareClickListener(view, view.sourceItem, page));
        // Appends rather than replaces, so earlier pages stay in the document unless
        // setHtmlBuilder swapped in a fresh builder first.
        view.htmlBuilder.append(pageHtml(page));
        view.activity.showHtmlHeader(page);
        view.refreshContent();
    }

    /** Draws the page HTML again with the stored text size, night mode and pictures settings. */
    public final void refreshContent() {
        // txtSize stores an android style id, Small by default; Medium gives medium, and any other
        // stored id, Large or not, gives large.
        int textSize = this.preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        String fontSize = textSize == android.R.style.TextAppearance_Small ? "small"
                : textSize == android.R.style.TextAppearance_Medium ? "medium" : "large";
        String body = this.htmlBuilder.toString();
        // ShowImg 0 removes every img tag, in any case and with its attributes, from a copy;
        // htmlBuilder keeps them, so switching pictures back on restores them at the next draw.
        if (this.preferences.getInt("ShowImg", 1) == 0) {
            body = body.replaceAll("(?i)<img[^>]*>", "");
        }
        // The viewport meta fits the page to the device width; the body styles carry the size and
        // the night or day colours.
        this.html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
                + "<body style=\"font-size:" + fontSize + ";"
                + (this.nightMode ? "background:#1E1E1E;color:#B0B0B0;" : "background:#FFFFFF;color:#212121;")
                + "\">" + body + "</body></html>";
        // Posted so the WebView is touched on the handler's thread, whatever thread called this.
        this.handler.post(new HtmlLoadRunnable(this));
    }

    /** The page's own HTML, or one made from its heading and text/picture segments. */
    private static String pageHtml(PageContent page) {
        // orgHtml must not be null. When it has text, its html and body tags, opening or closing
        // and with any attributes, are removed so it nests inside the body refreshContent()
        // builds, e.g. <BODY class="x">Hi</body> becomes Hi.
        if (!page.orgHtml.equals("")) {
            return page.orgHtml.replaceAll("(?is)</?(html|body)[^>]*>", "");
        }
        // Otherwise the page is built from its heading, a small source and date line, then each
        // segment in order.
        StringBuilder sb = new StringBuilder();
        if (!page.corpTitle.equals("")) {
            sb.append("<h3>").append(page.corpTitle).append("</h3>");
        }
        // Either part alone is enough; a missing one leaves a stray space, e.g. source A with no
        // date gives <p><small>A </small></p>.
        if (!page.corpSource.equals("") || !page.corpAddDate.equals("")) {
            sb.append("<p><small>").append(page.corpSource).append(" ").append(page.corpAddDate).append("</small></p>");
        }
        for (int i = 0; i < page.items.size(); i++) {
            RichTextSegment segment = (RichTextSegment) page.items.get(i);
            // Type 1 is a picture scaled to at most the page width; any other type puts its text
            // in as it stands, so the text may carry markup.
            String part = segment.type == 1 ? "<img src=\"" + segment.imageUrl + "\" style=\"max-width:100%\"/>" : segment.text;
            // The wrapping order is bold, then link, then colour span, so colour is outermost: a
            // strong linked segment with foreColor FF0000 becomes <span style="color:#FF0000;"><a
            // href=...><b>text</b></a></span>.
            if (segment.strong) {
                part = "<b>" + part + "</b>";
            }
            if (!segment.url.equals("")) {
                part = "<a href=\"" + segment.url + "\">" + part + "</a>";
            }
            if (!segment.foreColor.equals("") || !segment.backColor.equals("")) {
                part = "<span style=\"" + (segment.foreColor.equals("") ? "" : "color:#" + segment.foreColor + ";")
                        + (segment.backColor.equals("") ? "" : "background:#" + segment.backColor + ";") + "\">" + part + "</span>";
            }
            // Pictures and div segments get a block of their own; the rest run inline with their
            // neighbours.
            sb.append(segment.isDiv || segment.type == 1 ? "<div>" + part + "</div>" : part);
        }
        return sb.toString();
    }

    /** A failed load offers the result's actions, retry and close. */
    public final void handleFailedResult(Activity context, ActionResult result) {
        // Action titles come first, retry only when success is false, close last; e.g. no actions
        // with success false gives two items, retry then close.
        CharSequence[] items = new CharSequence[result.actions.size() + (result.success ? 1 : 2)];
        for (int i = 0; i < result.actions.size(); i++) {
            // Each element of actions must be an ActionItem or the cast throws.
            items[i] = ((ActionItem) result.actions.get(i)).title;
        }
        if (!result.success) {
            items[items.length - 2] = context.getString(R.string.retry);
        }
        items[items.length - 1] = context.getString(R.string.close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.prompt) + ":" + result.message);
        builder.setIcon(R.drawable.icon32x32);
        // ItemChoiceListener gets the same items array and result to map a tapped index back.
        builder.setItems(items, new ItemChoiceListener(this, result, context, items));
        // Only the build happens on the caller's thread; showing is posted to the handler, so a
        // load thread may call this.
        this.handler.post(new DialogShowRunnable(this, builder));
    }

    /** Leaves the shown page for the one before it on the back stack. */
    public final void goBack() {
        // Needs at least two entries, or pop throws EmptyStackException. The shown page moves to
        // urlList so goForward can return to it.
        this.urlList.add(this.backStack.pop());
        HistoryEntry entry = (HistoryEntry) this.backStack.pop();
        // A web address reloads in the WebView; anything else goes back on top as the shown page
        // and HtmlLoadRunnable is posted.
        if (entry.url.startsWith("http")) {
            this.webView.loadUrl(entry.url);
        } else {
            this.backStack.push(entry);
            this.handler.post(new HtmlLoadRunnable(this));
        }
    }

    /**
     * The WebView's own forward history comes first; only when it is empty does the newest urlList
     * entry load. With both empty a tap does nothing.
     */
    private void goForward() {
        if (this.webView.canGoForward()) {
            this.webView.goForward();
        } else if (!this.urlList.isEmpty()) {
            this.webView.loadUrl(((HistoryEntry) this.urlList.remove(this.urlList.size() - 1)).url);
        }
    }

    /** The floating bars and the bar that brings them back take turns. */
    public final void toggleContentHide() {
        // Decided by the bottom bar alone: if it is GONE or INVISIBLE, both floating bars show and
        // the top bar hides; otherwise the reverse.
        boolean show = this.bottomBar.getVisibility() != VISIBLE;
        this.contentBar.setVisibility(show ? VISIBLE : GONE);
        this.bottomBar.setVisibility(show ? VISIBLE : GONE);
        this.topBar.setVisibility(show ? GONE : VISIBLE);
    }

    public final void showOptionsMenu() {
        this.activity.openOptionsMenu();
    }

    /** The reading settings menu; each title names what a tap switches to. */
    public static void bindMenu(ContentShowView view, Menu menu) {
        SharedPreferences prefs = view.preferences;
        // Cleared first so each call rebuilds from the current preferences instead of adding
        // duplicate items.
        menu.clear();
        menu.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(view));
        // The defaults match the rest of the class: NightMode false, NoOptimize 0, ShowImg 1.
        menu.add(prefs.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
                .setOnMenuItemClickListener(new NightModeToggleListener(view));
        // NoOptimize is not read when drawing; refreshContent() ignores it.
        menu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
                .setOnMenuItemClickListener(new NoOptimizeToggleListener(view));
        menu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
                .setOnMenuItemClickListener(new ShowImageToggleListener(view));
        // Kept so setMenuEnabled can reach it; it is replaced on every rebuild.
        view.browserItem = menu.add(R.string.openinbrowser).setOnMenuItemClickListener(new OpenInBrowserListener(view));
        menu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(view));
    }

    /**
     * bindMenu must have run first; before that browserItem is null and this throws.
     */
    public final void setMenuEnabled(boolean enabled) {
        this.browserItem.setEnabled(enabled);
    }

    /** The file picked for a page upload (request code 1) goes back to the page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or no pending callback, leave the result unhandled here.
        if (requestCode == 1 && this.uploadCallback != null) {
            // A cancelled pick or a missing Intent still delivers null, so the pending request is
            // always answered.
            Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            this.uploadCallback.onReceiveValue(result);
            // Cleared so the same callback is never answered twice.
            this.uploadCallback = null;
        }
    }
}
