package com.brilevio.amazon.client2231547;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web views: forwards progress, titles and alerts to the wrapped client
 * and offers the openFileChooser overloads that the page file inputs reach. Subclasses store the
 * callback and start a chooser; the activity-result listener hands the picked Uri back to it.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        super();
        this.client = client;
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        openFileChooser(uploadFile, acceptType, "");
    }

    public void openFileChooser(ValueCallback uploadFile) {
        openFileChooser(uploadFile, "");
    }

    /**
     * Newer WebViews ask here instead of openFileChooser: the request goes the same way, and the
     * single picked Uri (or null) comes back as the array they expect.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        String acceptType = types != null && types.length > 0 ? types[0] : "";
        openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
            }
        }, acceptType, "");
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return this.client.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.client.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        this.client.onReceivedIcon(view, icon);
    }
}
