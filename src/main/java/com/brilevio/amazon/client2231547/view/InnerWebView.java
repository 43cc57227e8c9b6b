/*
 * Hosts an in-app browser page: bind pulls the toolbar buttons and the WebView out of the inflated
 * layout, gives each one a listener object, configures the WebView and loads the action item's
 * URL. The listener, client and callback classes receive this view and reach its private state
 * through the static getters and setters. That is how they share touch positions, the drag and
 * button flags, the two stacks and the pending file callback. The constructor runs first and bind
 * second, and onKeyDown then sends the back key into the page history.
 */
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppUtils;
import unnamed.BackButtonListener;
import unnamed.DragWebViewTouchListener;
import unnamed.InnerWebChromeClient;
import unnamed.ForwardButtonListener;
import unnamed.HistoryRefreshCallback;
import unnamed.InnerWebViewHolder;
import unnamed.ReloadWebViewClickListener;
import unnamed.SwipeWebViewTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewTouchListener;

public class InnerWebView extends LinearLayout {

    private ImageView backButton;

    private ImageView forwardButton;

    private ImageView menuButton;

    private ImageView goBackButton;

    private ImageView refreshButton;

    private ImageView shareButton;

    private LinearLayout toolbar;

    private BaseActivity activity;

    private String url;

    private WebView webView;

    /**
     * Set in bind to the activity's screen height minus 150, so a screen 1920 pixels high gives
     * 1770; it is read only through getMaxBottom.
     */
    private int maxBottom;

    /**
     * Stored and returned only by setFilePathCallback and getFilePathCallback; no instance method
     * of this class reads it.
     */
    private ValueCallback filePathCallback;

    private int lastTouchY;

    private String lastUrl = "";

    /**
     * Created at construction, so it posts to the looper of the thread that builds the view, and
     * that thread must have a looper.
     */
    private Handler handler = new Handler();

    /**
     * Handed out by reference through getForwardStack and getBackStack, so every holder works on
     * the same instances; this class never pushes or pops them itself.
     */
    private Stack forwardStack = new Stack();
    private Stack backStack = new Stack();
    private boolean buttonPressed = false;
    private boolean dragged = false;

    /**
     * Public touch-start coordinates, read and written directly rather than through accessors;
     * both start at 0.
     */
    public float touchStartX = 0;
    public float touchStartY = 0;

    /**
     * Each setter stores its argument and returns it unchanged, so a call can stand inside an
     * expression; the getters return the live field.
     */
    public static int setLastTouchY(InnerWebView view, int lastTouchY) {
        view.lastTouchY = lastTouchY;
        return lastTouchY;
    }

    public static ValueCallback setFilePathCallback(InnerWebView view, ValueCallback filePathCallback) {
        view.filePathCallback = filePathCallback;
        return filePathCallback;
    }

    public static LinearLayout getToolbar(InnerWebView view) {
        return view.toolbar;
    }

    public static String setLastUrl(InnerWebView view, String lastUrl) {
        view.lastUrl = lastUrl;
        return lastUrl;
    }

    public static boolean setButtonPressed(InnerWebView view, boolean buttonPressed) {
        view.buttonPressed = buttonPressed;
        return buttonPressed;
    }

    public static ImageView getMenuButton(InnerWebView view) {
        return view.menuButton;
    }

    public static boolean setDragged(InnerWebView view, boolean dragged) {
        view.dragged = dragged;
        return dragged;
    }

    public static ImageView getGoBackButton(InnerWebView view) {
        return view.goBackButton;
    }

    public static BaseActivity getActivity(InnerWebView view) {
        return view.activity;
    }

    public static WebView getWebView(InnerWebView view) {
        return view.webView;
    }

    public static Stack getBackStack(InnerWebView view) {
        return view.backStack;
    }

    public static ImageView getForwardButton(InnerWebView view) {
        return view.forwardButton;
    }

    public static int getLastTouchY(InnerWebView view) {
        return view.lastTouchY;
    }

    public static boolean isButtonPressed(InnerWebView view) {
        return view.buttonPressed;
    }

    public static int getMaxBottom(InnerWebView view) {
        return view.maxBottom;
    }

    public static boolean isDragged(InnerWebView view) {
        return view.dragged;
    }

    public static ValueCallback getFilePathCallback(InnerWebView view) {
        return view.filePathCallback;
    }

    public static Handler getUiHandler(InnerWebView view) {
        return view.handler;
    }

    public static Stack getForwardStack(InnerWebView view) {
        return view.forwardStack;
    }

    public static String getLastUrl(InnerWebView view) {
        return view.lastUrl;
    }

    /**
     * Only inflates the layout; every view field stays null until bind runs.
     */
    public InnerWebView(Context context) {
        super(context);
        inflate(context, R.layout.htmlshow, this);
    }

    /**
     * Must run once before any key or touch event reaches this view, because onKeyDown and every
     * listener use the fields set here.
     */
    public final void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.url = actionItem.url;

        this.webView = (WebView) findViewById(R.id.contentwebview);

        this.backButton = (ImageView) findViewById(R.id.back);
        this.forwardButton = (ImageView) findViewById(R.id.forward);
        this.menuButton = (ImageView) findViewById(R.id.menu);

        this.refreshButton = (ImageView) findViewById(R.id.refresh);

        this.goBackButton = (ImageView) findViewById(R.id.goback);
        this.shareButton = (ImageView) findViewById(R.id.share);

        // The share button is hidden for every action item.
        this.shareButton.setVisibility(GONE);

        this.toolbar = (LinearLayout) findViewById(R.id.toolbar);
        // An actionType of 1 hides the toolbar; any other value leaves it as the layout declares
        // it.
        if (actionItem.actionType == 1) {
            this.toolbar.setVisibility(GONE);
        }

        this.webView = (WebView) findViewById(R.id.contentwebview);

        // Reads activity.screenHeight, so that value must already be set when bind runs.
        maxBottom = this.activity.screenHeight - 150;

        // Every listener receives this view so it can use the static accessors; the WebView touch
        // listener and the menu listener also receive the action item.
        this.webView.setOnTouchListener(new WebViewTouchListener(this, actionItem));
        this.backButton.setOnClickListener(new BackButtonListener(this));
        this.forwardButton.setOnClickListener(new ForwardButtonListener(this));
        this.refreshButton.setOnClickListener(new ReloadWebViewClickListener(this));
        this.goBackButton.setOnTouchListener(new DragWebViewTouchListener(this));
        this.menuButton.setOnTouchListener(new SwipeWebViewTouchListener(this, actionItem));

        // These settings come before loadUrl so that they apply to the first page load.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        this.webView.requestFocus(View.FOCUS_DOWN);

        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);

        // The chrome client receives this view together with a fresh default WebChromeClient.
        this.webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new WebViewDownloadListener(this));

        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes an InnerWebViewHolder to page JavaScript under the name in the second argument;
        // this only works because JavaScript was enabled above.
        this.webView.addJavascriptInterface(new InnerWebViewHolder(this), "zhuievent");
        // Installed before loadUrl so the client sees the first navigation.
        this.webView.setWebViewClient(new InnerWebViewClient(this));

        // Network images are blocked for the load that is started just below.
        this.webView.getSettings().setBlockNetworkImage(true);

        this.webView.loadUrl(this.url);

        AppUtils.logDebug("CheckNewService", this.url);

        // Hooks the activity's resume and activity-result events to callbacks that hold this view;
        // this happens after the load has started.
        this.activity.setResumeListener(new HistoryRefreshCallback(this));
        this.activity.setActivityResultListener(new ActivityResultCallback(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the page has history to go back to; otherwise the
        // default handling runs. It needs the webView set by bind.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
