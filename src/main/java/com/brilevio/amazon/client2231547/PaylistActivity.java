/*
 * Offers a list of payment methods and reports the outcome of a payment returned by another
 * activity. onCreate registers the activity with the application, reads the ActionItem extra and
 * binds two PayItem entries to the list. The static getters and setters let helper classes share
 * the pay task, the progress dialog and the result handler. Analytics sessions follow onResume and
 * onPause, and the AnalyticsType string resource picks which one runs.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PaymentFinishListener;
import unnamed.PaymentResultHandler;

public class PaylistActivity extends Activity
{
	public ArrayList payItems = new ArrayList();

	public ActionItem actionItem;
	
	private ListView payList;
	private PayResponse payTask;
    private ProgressDialog progressDialog = null;

	private Handler handler = new PaymentResultHandler(this);

	public static ProgressDialog setProgressDialog(
			PaylistActivity activity,ProgressDialog pd)  
	{
		activity.progressDialog=pd;
		return pd;
	}
	
	public static PayResponse getPayTask(PaylistActivity activity) 
	{
		return activity.payTask;
	}
	
	public static PayResponse setPayTask(PaylistActivity activity,PayResponse pr) 
	{
		activity.payTask = pr;
		return pr;
	}

	public static Handler getHandler(PaylistActivity activity) 
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if (this.getString(R.string.AnalyticsType).equals("2")){
			AppUtils.initStats(this);
		}

		// The intent must carry extras; without them getExtras() returns null and this line
		// throws.
		actionItem = (ActionItem) this.getIntent().getExtras()
				.getSerializable("ActionItem");
		
		this.setContentView(R.layout.pay);
		
		payList = (ListView)this.findViewById(R.id.paylist);
		PayItem alipay = new PayItem(this,this.getString(R.string.alipay),1);
		payItems.add(alipay);
		PayItem unionpay = new PayItem(this,this.getString(R.string.unionpay),2);
		payItems.add(unionpay);
		// payItems is filled first because the adapter is given only the activity, not the list.
		payList.setAdapter(new PayListAdapter(this, this));
	}

	@Override
    protected void onResume()
    {
    	super.onResume();
    	// Type "1" uses the analytics library's session and "2" the AppUtils stats; any other
    	// value records nothing, and onPause follows the same choice.
    	if (this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStartSession(this);
    	}
        else if (this.getString(R.string.AnalyticsType).equals("2")){
        	AppUtils.onResumeStats(this);
        }

    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();
    	if (this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStopSession(this);
    	}
    	else if (this.getString(R.string.AnalyticsType).equals("2")){
    		AppUtils.pauseStats(this);
    	}
    }
	
	/**
	 * Clearing the field after dismiss makes a repeated call do nothing. Exceptions from dismiss
	 * are printed, not thrown.
	 */
	public final void dismissProgress (){
		try
		{
			if (progressDialog!=null){
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		try
		{
			// When no dialog was ever set the field is null, and the resulting exception is caught
			// and printed like any other.
			progressDialog.dismiss();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request and result codes are not checked, so any returned intent with data is treated as
		// a payment result. pay_result is matched ignoring case: for example "SUCCESS" picks
		// paysuccess, and any other value leaves the message blank. The OK button's
		// PaymentFinishListener handles what follows.
		if (data != null)
		{
			String payResult ="";
			String msg = "";
			payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success"))
			{
				msg=this.getString(R.string.paysuccess);
			}
			else if (payResult.equalsIgnoreCase("fail"))
			{
				msg=this.getString(R.string.payfail);
			}
			else if (payResult.equalsIgnoreCase("cancel"))
			{
				msg=this.getString(R.string.paycancel);
			}
		    AlertDialog.Builder b = new AlertDialog.Builder(this);
		    b.setTitle(R.string.payresult);
		    b.setMessage(msg);
		    b.setInverseBackgroundForced(true);
		    b.setNegativeButton(R.string.button_ok, new PaymentFinishListener(this));
			Dialog d = b.create();
			d.show();
		}
	}
}
