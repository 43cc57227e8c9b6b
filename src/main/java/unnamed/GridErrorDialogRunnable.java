/*
 * Runs on the grid's handler after a load throws, and shows an alert with the exception's message.
 * The alert has a retry button that restarts the load and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGridView;

final class GridErrorDialogRunnable
    implements Runnable
{
	/**
	 * Left package-visible so both button listeners can reach the grid through
	 * owner.owner.gridView.
	 */
	final GridPageLoadTask owner;
    private Exception error;
    
    GridErrorDialogRunnable(GridPageLoadTask owner, Exception ex)
    {
    	this.owner = owner;
    	this.error = ex;
    }
    
    //加载错误弹出对话框
    @Override
    public final void run()
    {
        try{
	        new AlertDialog.Builder(CListGridView.getActivity(this.owner.gridView)).
	        	    setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).
	        	    setPositiveButton(R.string.retry, new GridErrorRetryListener(this)).
	        	    setNegativeButton(R.string.close,new ErrorDialogExitListener(this)).show();
	    }
        catch(Exception ex){
    		//尚未清楚此异常的来由
    	}    
    }
}
