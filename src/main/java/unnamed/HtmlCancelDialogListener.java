package unnamed;

import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.HtmlModeActivity;

public final class HtmlCancelDialogListener implements DialogInterface.OnClickListener {

    public HtmlCancelDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setResult(0);
    }

    private HtmlModeActivity activity;
}
