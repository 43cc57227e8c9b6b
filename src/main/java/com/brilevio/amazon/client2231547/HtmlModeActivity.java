package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.ExitDialogListener;
import unnamed.ForwardClickListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelDialogListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlPanelDragListener;
import unnamed.HtmlToolbarDragListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.WebModeInfo;

/**
 * Web mode 1: the app as one web page, the URL in the WebModeInfo extra's pagePath. Below it a
 * toolbar (back, forward, reload); in full screen the toolbar gives way to two small panels that
 * can be dragged up and down: the left one steps back, the right one brings the toolbar back.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public Handler handler;
	/** The visited pages (HistoryEntry), pushed by HtmlWebViewClient. */
	public Stack history = new Stack();
	public final PageState pageState = new PageState();
	public String pageTitle;
	private WebModeInfo webModeInfo;
	private ValueCallback uploadCallback;
	private View primaryPanel;
	private View secondaryPanel;
	private View panelView;
	private int dragY;
	private boolean moved;
	private boolean dragging;

	/** titleLocked: the page titles leave the activity's title alone. */
	public static final class PageState {
		public boolean titleLocked = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		this.webModeInfo = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		if (this.webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// as in PhoneGap: landscape wins when both are set
		if (this.webModeInfo.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (this.webModeInfo.portrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.htmlmode);
		this.handler = new Handler();
		this.webView = (WebView) findViewById(R.id.contentwebview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new HtmlWebViewClient(this));
		this.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		this.primaryPanel = findViewById(R.id.toolbar);
		findViewById(R.id.back).setOnClickListener(new HtmlBackClickListener(this));
		findViewById(R.id.forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new ReloadClickListener(this));
		this.panelView = findViewById(R.id.panelback);
		this.panelView.setOnTouchListener(new HtmlPanelDragListener(this));
		this.secondaryPanel = findViewById(R.id.paneltoolbar);
		this.secondaryPanel.setOnTouchListener(new HtmlToolbarDragListener(this));
		if (this.webModeInfo.fullScreen) {
			this.primaryPanel.setVisibility(View.GONE);
		} else {
			this.secondaryPanel.setVisibility(View.GONE);
			this.panelView.setVisibility(View.GONE);
		}
		this.webView.loadUrl(this.webModeInfo.pagePath);
	}

	/** Back steps through the page history; on the first page it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
			} else {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
						.setNegativeButton(R.string.cancel, new HtmlCancelDialogListener(this)).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The file picked for a page upload (request code 1, HtmlChromeClient) goes back to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && this.uploadCallback != null) {
			Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
			this.uploadCallback.onReceiveValue(result);
			this.uploadCallback = null;
		}
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static View getPrimaryPanel(HtmlModeActivity activity) {
		return activity.primaryPanel;
	}

	public static View getSecondaryPanel(HtmlModeActivity activity) {
		return activity.secondaryPanel;
	}

	public static View getPanelView(HtmlModeActivity activity) {
		return activity.panelView;
	}

	public static int getDragY(HtmlModeActivity activity) {
		return activity.dragY;
	}

	public static void setDragY(HtmlModeActivity activity, int y) {
		activity.dragY = y;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	/** Set on touch down and cleared on up; a move drags the panel only in between. */
	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	/** The lowest a panel may be dragged: the page's bottom edge. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.webView.getBottom();
	}
}
