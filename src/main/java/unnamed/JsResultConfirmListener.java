package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button listener of a page alert. The dialog dismisses itself and the alert's result is
 * confirmed, so the page's script goes on.
 */
final class JsResultConfirmListener implements DialogInterface.OnClickListener
{
    private final JsResult result;

    JsResultConfirmListener(final JsResult result)
    {
        this.result = result;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        result.confirm();
    }
}
