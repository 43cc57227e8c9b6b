/*
 * Shows a grid of share targets and keeps the data to be shared, read from the intent extras.
 * onCreate builds the item list, binds it through ShareGridAdapter and sets ShareItemClickListener
 * for taps. The static getters and setters let those helpers read the title, image URL,
 * description and ActionItem, and track the share task, the progress dialog and the sharing flag.
 * A touch that reaches the activity itself closes it.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ShareDialogListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResponse;

public class ShareActivity extends Activity
{
    private List shareItems;  
    private GridView gridView;  
	private ActionItem actionItem;
	
	private ShareResponse shareTask;
    private ProgressDialog progressDialog;

	private String title,imageUrl,description;
	private boolean sharing=false;
	
	private Handler handler=new Handler();
	
	public static ProgressDialog setProgressDialog(
			ShareActivity activity,ProgressDialog pd) 
	{
		activity.progressDialog=pd;
		return pd;
	}
	
	public static ShareResponse setShareTask(
			ShareActivity activity,ShareResponse sr) 
	{
		activity.shareTask=sr;
		return sr;
	}

	public static List getShareItems(ShareActivity activity) 
	{
		return activity.shareItems;
	}
	
	/**
	 * The dialog is built on the given context, while its close button's ShareDialogListener is
	 * bound to the activity.
	 */
	public static void showMessage(ShareActivity activity,Context context,String message)
	{
		new AlertDialog.Builder(context)
    	.setIcon(R.drawable.icon32x32)
    	.setTitle(R.string.prompt)
    	.setMessage(message)
    	.setNegativeButton(R.string.close, new ShareDialogListener(activity))
    	.show();
	}
	
	public static boolean setSharing(ShareActivity activity,boolean value) 
	{
		activity.sharing=value;
		return value;
	}
	
	public static ProgressDialog getProgressDialog(ShareActivity activity)
	{
		return activity.progressDialog;
	}
	public static boolean isSharing(ShareActivity activity)
	{
		return activity.sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity)
	{
		return activity.actionItem;
	}
	
	public static String getTitle(ShareActivity activity)
	{
		return activity.title;
	}
	
	public static String getImageUrl(ShareActivity activity)
	{
		return activity.imageUrl;
	}
	
	public static String getDescription(ShareActivity activity)
	{
		return activity.description;
	}
	
	public static ShareResponse getShareTask(ShareActivity activity)
	{
		return activity.shareTask;
	}
	
	public static Handler getHandler(ShareActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		this.setContentView(R.layout.share);

		gridView = (GridView) findViewById(R.id.shareGridView);
		shareItems = new ArrayList<ShareItem>();
		// Ids 1 and 2 appear only when MyApplication.wxApi is set. With it unset the grid holds
		// two items, ids 3 and 4, at positions 0 and 1.
		if (MyApplication.wxApi!=null){
			shareItems.add(new ShareItem(this, R.drawable.button_icon_weixin, getString(R.string.weixin), 1));
			shareItems.add(new ShareItem(this, R.drawable.button_icon_pyq, getString(R.string.pyq), 2));
		}
		shareItems.add(new ShareItem(this, R.drawable.button_icon_sina_weibo, getString(R.string.sinaweibo), 3));
		shareItems.add(new ShareItem(this, R.drawable.button_icon_tecent_weibo, getString(R.string.tecentweibo), 4));
        ShareGridAdapter adapter = new ShareGridAdapter(this, this, shareItems);  
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        
        // The intent must carry extras; each missing key gives an empty string rather than null.
        Bundle b=this.getIntent().getExtras();
    	title=b.containsKey("Title")?b.getString("Title"):"";
    	imageUrl=b.containsKey("ImageURL")?b.getString("ImageURL"):"";
    	description=b.containsKey("Description")?b.getString("Description"):"";
        
        // This is null when the ActionItem extra is absent.
        actionItem = (ActionItem) this.getIntent().getSerializableExtra("ActionItem");
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Reached only for touches that no child view consumed. Lifting such a touch finishes the
        // activity, and every event is reported as handled.
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
            finish();
        }
        return true;
    }

}
