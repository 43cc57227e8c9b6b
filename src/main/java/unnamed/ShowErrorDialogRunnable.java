/*
 * Shows an error or message on the UI thread. The result may be null, as it is from the request
 * thread's error path.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.AlertDialogActivity;

final class ShowErrorDialogRunnable
  implements Runnable
{
  private ActionResult result;
  private Activity activity;
  private String message;

  ShowErrorDialogRunnable(ActionResult result, Activity activity, String message)
  {
    this.result = result;
    this.activity = activity;
    this.message = message;
  }

  public final void run()
  {
    // A result with at least one action opens AlertDialogActivity for result, using the first
    // action's uiControl and item; every other case, a null result included, gets a plain dialog
    // whose close button does nothing more.
    if ((this.result != null) && (this.result.actions != null) && (this.result.actions.size() > 0)) {
      Intent intent = new Intent(this.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.message);
      intent.putExtra("Status", this.result.success);
      intent.putExtra("UIControl", this.result.actions.get(0).uiControl);
      intent.putExtra("ActionItem", this.result.actions.get(0));
      this.activity.startActivityForResult(intent, BaseActivity.REQ_CUSTOM_ACTIVITY);
    }
    else {
      new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.message).setNegativeButton(R.string.close, new NoOpDialogClickListener()).show();
    }
  }
}
