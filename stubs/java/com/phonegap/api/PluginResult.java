// Stand-in for PhoneGap's PluginResult: the older name of Cordova's PluginResult.
package com.phonegap.api;

public class PluginResult extends org.apache.cordova.api.PluginResult {

    public PluginResult(Status status, String message) {
        super(status, message);
    }
}
