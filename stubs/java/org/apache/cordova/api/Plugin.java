// Stand-in for Cordova's Plugin: a native service that DroidGap's page can call (execute) and that
// is asked first whether it takes a URL the page navigates to.
package org.apache.cordova.api;

import org.json.JSONArray;

public abstract class Plugin {
    public CordovaInterface ctx;

    public abstract PluginResult execute(String action, JSONArray args, String callbackId);

    /** True if the plugin takes the URL, so the WebView does not load it. */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }
}
