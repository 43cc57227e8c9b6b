package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridView;

public final class ActionDialogListener implements DialogInterface.OnClickListener 
{
	private Context context;
	private CharSequence[] items; //对话框中的列表项
	private ActionResult result; //当前的操作结果对象
	private CListGridView gridView;
	
	public ActionDialogListener(CListGridView gridView, ActionResult result, Context context, CharSequence[] items)
	{
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

    @Override
    public final void onClick(DialogInterface dialog,int which) 
    {
    	// Dialog rows map one-to-one to result.actions. The row right after them is load more, and
    	// it acts only while the result is not a success. Example: with 3 actions, which == 3 loads more.
    	if (which < this.result.actions.size())
    	{//根据选中的动作项进行处理
			ActionDispatcher.handleContextAction(this.context, this.result.actions.get(which), null);    			
    	}
    	else if ((which == this.result.actions.size()) && !this.result.success)
    	{//点击的是“加载更多”项，则立即加载
            // Unlike the other load starts, this one shows no progress dialog.
            Thread reloadThread = new Thread(CListGridView.getLoadTask(this.gridView));
            reloadThread.start();
    	}
    	else
    	{//其余项不做处理
    	}
	}

}
