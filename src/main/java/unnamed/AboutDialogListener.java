// SKELETON: filled by its issue
package unnamed;

import android.view.View;

final class AboutDialogListener implements View.OnClickListener {
    AboutDialogListener(OptionListAdapter adapter) {
    }

    public final void onClick(View v) {
    }
}
