package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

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
		int cancelType;
        if (AlertDialogActivity.isCancel(this.activity)) {
            switch ((cancelType = AlertDialogActivity.getCancelType(this.activity))) {
                case 1: {
                    this.activity.setResult(1);
                    break;
                }
                case 2: {
                    this.activity.setResult(2);
                    break;
                }
                case 6: {
                    this.activity.setResult(6);
                    break;
                }
                case 7: {
                    final Intent intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    return;
                }
                case 8: {
                    final Intent intent2 = new Intent(this.activity, main.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("RELOAD", true);
                    this.activity.startActivity(intent2);
                    return;
                }
                default: {
                	break;
                }
            }
            this.activity.finish();
        }
        else if (AlertDialogActivity.getActionItem(this.activity) != null) {
            ActionDispatcher.handleActivityAction(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
        }
    }
}
