/*
 * Shows the outcome of a request that returned no items, either through AlertDialogActivity or
 * through a simple dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.AlertDialogActivity;

final class ShowResultDialogRunnable
  implements Runnable
{
  final ActionResponse response;
  final ActionRequestThread requestThread;

  ShowResultDialogRunnable(ActionRequestThread requestThread, ActionResponse response)
  {
    this.requestThread = requestThread;
    this.response = response;
  }

  public final void run()
  {
    // When the result carries actions, the first one's uiControl and item go to
    // AlertDialogActivity. Otherwise the message dialog's close button goes through
    // ResultDialogCloseListener, which acts on the request's own item.
    if ((this.response.result.actions != null) && (this.response.result.actions.size() > 0)) {
      Intent intent = new Intent(this.requestThread.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.response.result.message);
      intent.putExtra("Status", this.response.result.success);
      intent.putExtra("UIControl", this.response.result.actions.get(0).uiControl);
      intent.putExtra("ActionItem", this.response.result.actions.get(0));
      this.requestThread.activity.startActivityForResult(intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
    } else {
      new AlertDialog.Builder(this.requestThread.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.response.result.message).setNegativeButton(R.string.close, new ResultDialogCloseListener(this)).show();
    }
  }
}
