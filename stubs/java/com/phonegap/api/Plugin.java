// Stand-in for PhoneGap's Plugin: the older name of Cordova's Plugin.
package com.phonegap.api;

public abstract class Plugin extends org.apache.cordova.api.Plugin {
}
