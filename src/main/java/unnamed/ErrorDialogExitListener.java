/*
 * Handles the close button of the load error dialog by finishing the grid's activity, which it
 * reaches through the dialog runnable and then its load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGridView;

//加载列表项错误对话框的通用退出响应事件
final class ErrorDialogExitListener 
	implements DialogInterface.OnClickListener
{
    private GridErrorDialogRunnable owner;

    ErrorDialogExitListener(GridErrorDialogRunnable owner)
    {
    	this.owner = owner;	
    }

    @Override
    public final void onClick(DialogInterface dialog,int which) 
    {
    	CListGridView.getActivity(owner.owner.gridView).finish();
	}
	
}
