// Stand-in for Cordova's PluginManager: makes each registered plugin from its class name, asks the
// plugins whether they take a URL, and runs a page's call (exec) on the named plugin.
package org.apache.cordova.api;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginManager {
    private static final String TAG = "PluginManager";
    private final CordovaInterface ctx;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

    public PluginManager(CordovaInterface ctx) {
        this.ctx = ctx;
    }

    public void addService(String service, String className) {
        try {
            Plugin plugin = (Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
            plugin.ctx = ctx;
            plugins.put(service, plugin);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "cannot make plugin " + className, e);
        }
    }

    /**
     * Every plugin is asked about every URL, in the order added, whereas Cordova asks only a
     * plugin whose registered URL prefix the URL starts with.
     */
    public boolean onOverrideUrlLoading(String url) {
        for (Plugin plugin : plugins.values()) {
            if (plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    /** Called by the page as cordovaNative.exec(...); answers {"status": name, "message": text}. */
    @JavascriptInterface
    public String exec(String service, String action, String argsJson, String callbackId) {
        PluginResult result;
        Plugin plugin = plugins.get(service);
        if (plugin == null) {
            result = new PluginResult(PluginResult.Status.INVALID_ACTION, "no service " + service);
        } else {
            try {
                JSONArray args = new JSONArray(argsJson == null ? "[]" : argsJson);
                result = plugin.execute(action, args, callbackId);
            } catch (JSONException e) {
                result = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
            }
        }
        try {
            return new JSONObject().put("status", result.getStatus().name())
                    .put("message", result.getMessage()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
