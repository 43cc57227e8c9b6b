package unnamed;

import android.content.DialogInterface;

/**
 * Close button listener. The dialog dismisses itself and nothing else happens.
 */
final class NoOpDialogListener2 implements DialogInterface.OnClickListener
{
    public final void onClick(final DialogInterface dialog, final int which)
    {
        return ;
    }
}
