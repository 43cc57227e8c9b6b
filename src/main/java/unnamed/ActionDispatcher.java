/*
 * Turns an ActionItem into an effect. dispatchAction checks moduleId first, then actionType, to
 * choose among a page-loading task, a server request, an activity launch or a share task. Launch
 * cases build an intent; the app's own screens get the item and its ids as extras, while external
 * intents do not. handleActionWithParams sends actionType 4 to an ActionRequestThread behind a
 * progress dialog. That thread reports back through mainHandler to showActionChooser,
 * handleActivityAction or a result dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.client.android.CaptureActivity;
import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher {
	/**
	 * A Handler created with no arguments binds to the looper of the thread that initializes this
	 * class; worker threads post dialog work through it.
	 */
	static Handler mainHandler=new Handler();

	/**
	 * settype picks how an intent starts: 0 calls startActivity, 1 calls startActivityForResult
	 * with REQ_CUSTOM_ACTIVITY, and any other value builds the intent without starting it.
	 */
	private static void dispatchAction(Context context, ActionItem item, String token, int settype, InnerItem listener)
	{
		Intent subIntent = null;
		// whether the target is one of the app's own activities that gets the action extras
		boolean bSub = true;
		// A positive moduleId always wins over actionType.
		if(item.moduleId>0)
		{
			new ModulePageTask(context,item,null,token, settype,listener,null,null).execute();
			return;
		}
		switch (item.actionType)
		{
			case 2:
				new HtmlPageTask(context,item, null,token,settype,listener,null,null).execute();
				return;
			case 1:
				new ListLoadTask(context,item, null,token,settype,listener,null,null).execute();
				return;
			case 3:
				new FormLoadTask(context,item, null,token,0 ,settype,listener,null,null).execute();
				return;
			case 4:
				handleActionWithParams((Activity) context, item, token, null, listener);
				return;
			case 10:
				bSub = true;
				subIntent=new Intent(context, BaseActivity.class);
				break;
			case 11:
				bSub = true;
				subIntent=new Intent(context, ImageViewerActivity.class);
				break;
			case 101:
			case 102:
				bSub = false;
				subIntent=new Intent(Intent.ACTION_VIEW);
				subIntent.setData(Uri.parse(item.sourceId));
				break;
			case 103:
				bSub = true;
				subIntent=new Intent(context,CaptureActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("ActionItem", item);
				subIntent.putExtras(bundle);
				break;
			case 14:
				// The package id is actionParam with the "&PackageID=" text removed. A launcher
				// activity from that exact package is started directly; if none matches, the
				// BaseActivity screen opens instead, with the action extras.
				String sPkgID=item.actionParam.replace("&PackageID=","");
				Intent intent0=new Intent(Intent.ACTION_MAIN, null);
				intent0.addCategory(Intent.CATEGORY_LAUNCHER);
				AppUtils.logDebug("CheckNewService", sPkgID);
				List<ResolveInfo> apps=context.getPackageManager().queryIntentActivities(intent0, 0);
				String sActivityCls="";
				for(int i=0;i < apps.size();++i) {
					AppUtils.logDebug("CheckNewService",apps.get(i).activityInfo.packageName);
					if(apps.get(i).activityInfo.packageName.equals(sPkgID)) {
						sActivityCls=apps.get(i).activityInfo.name;
						break;
					}
				}
				if(sActivityCls.equals("")) {
					bSub = true;
					subIntent=new Intent(context, BaseActivity.class);
				}
				else {
					bSub = false;
					subIntent=new Intent();
					subIntent.setClassName(sPkgID, sActivityCls);
				}
				break;
			case 15:
				bSub = true;
				subIntent=new Intent(context, PaylistActivity.class);
				bundle=new Bundle();
				bundle.putSerializable("ActionItem", item);
				subIntent.putExtras(bundle);
				break;
			case 16:
				// Leaves subIntent null, so nothing is started.
				break;
			case 100:
				Uri uri = Uri.parse("tel:"+item.sourceId);
				subIntent=new Intent(Intent.ACTION_DIAL, uri);
				bSub = false;
				break;
			case 104:
			case 105:
				// The install prompt appears only when the API object exists and reports the app
				// missing; a null wxApi goes on to the share task.
				if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
					showResultAlert((Activity)context,context.getString(R.string.msg_share_installwx),null);
					return;
				}
				else {
					// The last argument is true only for type 105, which separates it from 104.
					WxShareTask shareTask = new WxShareTask(item.imageUrl, item.sourceId,item.description,item.title,item.actionType==105);
					shareTask.execute();
				}
		}



		if(subIntent!=null) {
			// Every started intent carries the listener, including external ones.
			subIntent.putExtra("InnerItem", listener);

			if (bSub)
			{
				ActionItem newItem = item.copy();
				// The copy carries actionParam with the token appended, while the "ActionParam"
				// extra below keeps the value without the token.
				newItem.actionParam = item.actionParam + token;
				subIntent.putExtra("ActionItem", newItem);
				subIntent.putExtra("ZID", item.zid);
				subIntent.putExtra("ActionID", item.actionId);
				subIntent.putExtra("SourceID", item.sourceId);
				subIntent.putExtra("ActionParam", item.actionParam);
				// setFlags replaces any flags set before, so the no-history flag is the only one.
				if (!item.keepHistory)
					subIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				if (!item.actionFlag)
				{
				}
			}
			else
			{
				subIntent.setFlags(10239);
			}
			if (settype == 0)
			{
				context.startActivity(subIntent);
			}
			else if (settype == 1)
			{
				((Activity)context).startActivityForResult(subIntent, BaseActivity.REQ_CUSTOM_ACTIVITY);
			}
		}
	}

	/**
	 * Runs the action with an empty parameter string and no form parameters; intents go through
	 * the for-result path.
	 */
	public static int handleActivityAction(Activity activity, ActionItem item, InnerItem listener)
	{
		return handleActionWithParams(activity,item,"",null, listener);
	}

	/**
	 * Unlike handleActivityAction, this starts intents with plain startActivity and works from any
	 * Context; it always returns 0.
	 */
	public static int handleContextAction(Context context, ActionItem item, InnerItem listener)
	{
		dispatchAction(context, item, "", 0, listener);
		return 0;
	}

	public static int handleActionWithParams(Activity activity,ActionItem item,String sParams, ActionParam[] params, InnerItem listener)
	{
		// Every type but 4 is dispatched with settype 1, so launched screens report back to the
		// calling activity.
		if (item.actionType != 4)
		{
			dispatchAction(activity, item, sParams, 1, listener);
		}
		else if (item.actionType == 4)
		{
			// server-side action: request the result in the background
			ProgressDialog progressdialog = new ProgressDialog(activity);
			progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressdialog.setMessage(activity.getString(R.string.loadingstring1));
			progressdialog.setCancelable(true);
			progressdialog.setCanceledOnTouchOutside(true);
			progressdialog.show();
			// The thread gets the dialog so it can dismiss it once the request ends.
			new ActionRequestThread(params,activity, item, sParams, listener, progressdialog).start();
		}
		return 0;
	}

	/**
	 * Builds a titled list with one entry per action plus a final cancel entry; for 2 actions the
	 * array holds 3 entries.
	 */
	public static void showActionChooser(Activity activity, ArrayList arraylist, InnerItem listener)
	{
		CharSequence acharsequence[] = new CharSequence[arraylist.size() + 1];
		for (int i = 0; i < arraylist.size(); i++) {
			acharsequence[i] = ((ActionItem)arraylist.get(i)).title;
		}
		acharsequence[acharsequence.length - 1] = activity.getString(R.string.cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.selectaction));
		builder.setItems(acharsequence, new ActionChoiceListener(acharsequence, activity, arraylist, listener));
		try{
			builder.create().show();
		}
		catch(Exception ex){}
	}

	public static void loadItemById(Activity activity,long id) {
		// The id is boxed to Long because the task's execute takes objects.
		new ShareItemTask(activity).execute(Long.valueOf(id));
	}


	public static void sendRequest(Activity activity,String sInfo,String sType) {
		// Type comes before info in the arguments passed to the task.
		new ShareTextTask(activity).execute(sType,sInfo);
	}
	/**
	 * Posting lets worker threads call this; the dialog runs later on mainHandler's thread.
	 */
	static void showResultAlert(Activity activity,String sMessage,ActionResult result) {
		mainHandler.post(new ShowErrorDialogRunnable(result, activity, sMessage));
	}

}
