// Stand-in for Cordova's DroidGap: an Activity hosting a WebView (appView) that loads the given URL,
// lets the page call registered plugins through the "cordovaNative" JavaScript object, asks the
// plugins first whether they take a URL the page navigates to, and steps back through the page
// history on Back.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {
    public CordovaWebView appView;

    @Override
    public Context getContext() {
        return this;
    }

    public void init() {
        appView = new CordovaWebView(this, this);
        appView.getSettings().setJavaScriptEnabled(true);
        appView.getSettings().setDomStorageEnabled(true);
        appView.addJavascriptInterface(appView.pluginManager, "cordovaNative");
        appView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return appView.pluginManager.onOverrideUrlLoading(url);
            }
        });
        setContentView(appView);
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (appView != null) {
            appView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appView != null) {
            appView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (appView != null) {
            appView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && appView != null && appView.canGoBack()) {
            appView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
