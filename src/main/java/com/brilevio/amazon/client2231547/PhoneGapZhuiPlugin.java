package com.brilevio.amazon.client2231547;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.ActionData;
import unnamed.ActionType;
import unnamed.AppUtils;

public class PhoneGapZhuiPlugin extends Plugin
{
	static String TAG = "PhoneGapZhuiPlugin";

    public PhoneGapZhuiPlugin(){
        AppUtils.logError(TAG, "PhoneGapZhuiPlugin init");
   }
    
    /**
     * Every URL goes to handleActionUrl and true is returned, so the web view never loads it
     * itself.
     */
    @Override
    public boolean onOverrideUrlLoading(String url) 
    {
        ActionData actionData = 
        		AppUtils.handleActionUrl(
        				ctx.getContext(), 
        				url);
        // an action group is opened again as the list of its items
        if(actionData.type == ActionType.ACTIONGROUP) 
        {
        	// a decimal integer value, e.g. "12", gives "actionitems:12"; any other value names
        	// no group and the link opens nothing
        	int actionGroupId;
        	try {
        		actionGroupId = Integer.parseInt(actionData.value);
        	} catch (NumberFormatException e) {
        		return true;
        	}
        	String actionUrl = "actionitems:" + actionGroupId;
        	AppUtils.handleActionUrl(ctx.getContext(), actionUrl);
        }
        return true;
    }
    
    @Override
    public org.apache.cordova.api.PluginResult execute(String action, JSONArray data, String callbackId)
    {
    	PluginResult.Status status=PluginResult.Status.OK;
        AppUtils.logError(TAG, "org.apache.cordova.api.PluginResult execute");
        return new com.phonegap.api.PluginResult(status, "");
    }

}
