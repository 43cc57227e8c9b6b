// Stand-in for Cordova's CordovaWebView: the WebView of DroidGap, with its plugins.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
    public final PluginManager pluginManager;

    public CordovaWebView(Context context, CordovaInterface ctx) {
        super(context);
        pluginManager = new PluginManager(ctx);
    }
}
