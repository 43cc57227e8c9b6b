// Stand-in for Cordova's CordovaInterface: what a plugin sees of the activity hosting it.
package org.apache.cordova.api;

import android.content.Context;

public interface CordovaInterface {
    Context getContext();
}
