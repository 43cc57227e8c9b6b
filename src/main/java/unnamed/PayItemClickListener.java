/*
 * Starts the chosen payment when a pay list row is clicked. For pay type 1 it first scans
 * installed packages for "com.alipay.android.app". If it is found, a PaymentTask runs directly;
 * otherwise a progress dialog appears and the cached temp.apk is checked on a new thread by
 * ApkCheckTask. Pay type 2 shows a "paying" dialog and runs a PaymentTask; other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position;
	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (((PayItem)(adapter.items.get(position))).payType) {
		case 1:
			ApkInstallHelper checker = new ApkInstallHelper(adapter.activity);
			List<PackageInfo> packList = checker.context.getPackageManager().getInstalledPackages(0);  
	        boolean installed = false;
	        for(int i=0; i < packList.size();i++) {  
	            PackageInfo packInfo = packList.get(i);     
	            // Names are compared ignoring case, and the scan stops at the first match.
	            if (packInfo.packageName.equalsIgnoreCase("com.alipay.android.app")) {     
	            	installed = true;     
	                break;     
	            }   
	        } 
	        if(!installed){
	         String apkPath = checker.context.getCacheDir().getAbsolutePath()+"/temp.apk";	
		     checker.progressDialog = AppUtils.showProgress(checker.context, null,checker.context.getString(R.string.detectsecurity),false);
		     // ApkCheckTask reports back only by posting message code 2 to the helper's handler,
		     // so no payment starts on this path.
		     Thread checkSign = new Thread(new ApkCheckTask(checker, apkPath));
		     checkSign.start();
	        }
		    if(installed){
			  new PaymentTask(adapter.activity, adapter.activity.actionItem,adapter.context,((PayItem)(adapter.items.get(position))).payType).execute();
		    }
			break;
		case 2:
			// The dialog is stored on the activity, where PaymentTask later calls dismissProgress
			// when the request ends.
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", this.adapter.activity
					.getString(R.string.paying)));
			new PaymentTask(adapter.activity, adapter.activity.actionItem, adapter.context,((PayItem)(adapter.items.get(position))).payType).execute();
			break;
		default:
			break;
		}
	}

}
