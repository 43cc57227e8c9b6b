/*
 * Handles taps in the action chooser dialog by starting the action at the tapped index; the array
 * and list it gets come from showActionChooser.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ActionChoiceListener
  implements DialogInterface.OnClickListener
{
  private InnerItem listener;
  private Activity activity;
  private ArrayList items;
  private CharSequence items0[];

  ActionChoiceListener(CharSequence aCharSequence[], Activity activity, ArrayList items, InnerItem listener)
  {
    this.items0 = aCharSequence;
    this.activity = activity;
    this.items = items;
    this.listener = listener;
  }

  public final void onClick(DialogInterface dialog, int which) {
    // the last entry is "cancel"
    if (which < (this.items0.length - 1))
      ActionDispatcher.handleActivityAction(this.activity, (ActionItem)this.items.get(which), this.listener);
  }
}
