// Stand-in for Cordova's PluginResult: a plugin's answer to a call from the page.
package org.apache.cordova.api;

public class PluginResult {
    public enum Status {
        OK, INVALID_ACTION, ERROR
    }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
