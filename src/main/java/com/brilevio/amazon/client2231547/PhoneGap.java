/*
 * Hosts a web page in a Cordova activity, configured by a WebModeInfo extra for full screen and
 * orientation and loaded from the url extra. onCreate applies those window settings before
 * super.init() builds the web view, then registers PhoneGapZhuiPlugin as a service before loading
 * the page. onResume reapplies full screen. The back key walks web history until none is left,
 * then asks for confirmation.
 */
package com.brilevio.amazon.client2231547;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapConfirmListener;
import unnamed.WebModeInfo;

public class PhoneGap extends DroidGap
{
	private WebModeInfo webModeInfo;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The WebModeInfo extra is required; if it is absent, reading its fields below throws.
        webModeInfo=(WebModeInfo)this.getIntent().getSerializableExtra("WebModeInfo");

        if (webModeInfo.fullScreen)
        {
	    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
       	 	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        	this.setTitle(R.string.ready2load);
	    }

	    // Landscape wins when both flags are set; with neither, the orientation is left as it is.
	    if (webModeInfo.landscape){
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    }
	    else if (webModeInfo.portrait){
	    	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }

        super.init();
        // Maps the service name to the plugin class, so calls from the page to that service reach
        // PhoneGapZhuiPlugin.
        appView.pluginManager.addService("PhoneGapZhuiPlugin", "com.brilevio.amazon.client2231547.PhoneGapZhuiPlugin");
        super.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onPause()
    {
    	super.onPause();
    	if (this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStopSession(this);
    	}
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	// The try keeps any failure in the analytics or window calls from leaving onResume.
    	try
        {
        	if (this.getString(R.string.AnalyticsType).equals("1")){
        		NdAnalytics.onStartSession(this);
        	}

        	if (webModeInfo.fullScreen)
        	{
    	    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
           	 	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	}
        }
        catch(Exception e)
        {
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	// With no page to go back to, a confirm dialog is shown and false is returned,
        	// reporting the key as not handled here. Otherwise the web view steps back and the key
        	// is consumed.
        	if (!appView.canGoBack()){
				new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring5)
				.setPositiveButton(R.string.ensure, new PhoneGapConfirmListener(this))
				.setNegativeButton(R.string.cancel, new PhoneGapCancelListener(this)).show();
				return false;
			}
			else{
				appView.goBack();
				return true;
			}
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

}
