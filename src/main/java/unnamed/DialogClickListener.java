/*
 * Handles a click on the alert shown by AlertDialogActivity. When the activity reports success,
 * its UI control code picks the outcome: three codes set the matching activity result, and two
 * bring the main activity to the top of the stack. The activity then finishes, except in the two
 * main-activity cases, which return early. When it reports failure, the activity's ActionItem, if
 * one exists, is handed to ActionDispatcher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.component.AlertDialogActivity;
import com.brilevio.amazon.client2231547.main;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;
	
	public DialogClickListener(final AlertDialogActivity activity) {
        this.activity = activity;
    }
	
	@Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (AlertDialogActivity.isSuccess(this.activity)) {
            switch (AlertDialogActivity.getUiControl(this.activity)) {
                case BaseActivity.FLAG_FINISH: {
                    // The result code equals the control flag, so the activity that started this
                    // dialog can tell which control was chosen.
                    this.activity.setResult(BaseActivity.FLAG_FINISH);
                    break;
                }
                case BaseActivity.FLAG_REPORT: {
                    this.activity.setResult(BaseActivity.FLAG_REPORT);
                    break;
                }
                case BaseActivity.FLAG_CANCEL: {
                    this.activity.setResult(BaseActivity.FLAG_CANCEL);
                    break;
                }
                case BaseActivity.FLAG_CHANGEMAIN: {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing main instance and removes the
                    // activities above it, so the method returns without calling finish.
                    final Intent intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    return;
                }
                case BaseActivity.FLAG_RELOAD: {
                    final Intent intent2 = new Intent(this.activity, main.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // This branch differs from the one above only by the boolean RELOAD extra, set
                    // to true.
                    intent2.putExtra("RELOAD", true);
                    this.activity.startActivity(intent2);
                    return;
                }
                // An unrecognised code sets no result but still falls through to finish.
                default: {
                	break;
                }
            }
            this.activity.finish();
        }
        else if (AlertDialogActivity.getActionItem(this.activity) != null) {
            // On failure the activity is not finished here; the action is dispatched with no extra
            // item.
            ActionDispatcher.handleActivityAction(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
        }
    }
}
