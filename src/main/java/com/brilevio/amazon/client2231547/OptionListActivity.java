/*
 * Shows a settings-style list of options inside BaseActivity's shared main view. onCreate reads
 * the HideAccount flag, hides the menu button and installs an OptionListView. buildOptions then
 * fills the options list and binds it to listView through an OptionListAdapter, so listView must
 * already be set when it runs.
 */
package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

public class OptionListActivity extends BaseActivity
{
    public ListView listView;
    private ArrayList options = new ArrayList();
    public Handler handler=new Handler();
    public boolean hideAccount=false;
    
    /**
     * Appends items with ids 1 to 6. Id 3 is added only when the AutoUpdate string resource is
     * "1", and id 5 is skipped when the SCID resource equals the fixed value checked. The list is
     * never cleared, so a second call duplicates every entry.
     */
    public static void buildOptions(OptionListActivity activity){
        OptionItem scanOption=new OptionItem(activity,activity.getString(R.string.scanning),1);
        activity.options.add(scanOption);
        
        OptionItem noticeOption=new OptionItem(activity,activity.getString(R.string.noticesetting),2);
        activity.options.add(noticeOption);

        if (activity.getString(R.string.AutoUpdate).equals("1"))
        {
            OptionItem updateOption=new OptionItem(activity,activity.getString(R.string.updatesoftware),3);
            activity.options.add(updateOption);
        }
        OptionItem shareOption=new OptionItem(activity,activity.getString(R.string.sharesoftware),4);
        activity.options.add(shareOption);

        if (!activity.getString(R.string.SCID).equals("73837"))
        {
            OptionItem aboutOption=new OptionItem(activity,activity.getString(R.string.about),5);
            activity.options.add(aboutOption);
        }

        OptionItem tellusOption=new OptionItem(activity,activity.getString(R.string.tellus),6);
        activity.options.add(tellusOption);

        
        activity.listView.setAdapter(new OptionListAdapter(activity,activity,activity.options));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Defaults to false when the intent has no HideAccount extra.
        hideAccount=this.getIntent().getBooleanExtra("HideAccount",false);
        
        mainView.removeAllViews();
        
        this.menuButton.setVisibility(View.GONE);
        
        mainView.addView(new OptionListView(this,this));
    }
}
