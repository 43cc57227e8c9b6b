/*
 * Applies the finished action's uiControl when the result dialog's close button is tapped, but
 * only when the result succeeded.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.main;

final class ResultDialogCloseListener
  implements DialogInterface.OnClickListener
{
  private ShowResultDialogRunnable owner;

  ResultDialogCloseListener(ShowResultDialogRunnable object)
  {
    this.owner = object;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.owner.response.result.success)
      switch (this.owner.requestThread.item.uiControl) {
      case BaseActivity.FLAG_FINISH:
        this.owner.requestThread.activity.finish();
        break;
      case BaseActivity.FLAG_CHANGEMAIN:
      case BaseActivity.FLAG_RELOAD:
        Intent intent = new Intent(this.owner.requestThread.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(this.owner.requestThread.item.uiControl==BaseActivity.FLAG_CHANGEMAIN) {
       	 intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        else 
        	intent.putExtra("RELOAD", true);
        this.owner.requestThread.activity.startActivity(intent);
        break;
      case BaseActivity.FLAG_CANCEL:
        this.owner.requestThread.activity.setResult(BaseActivity.FLAG_REPORT);
        this.owner.requestThread.activity.finish();
      }
  }
}
