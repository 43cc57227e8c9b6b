// SKELETON: filled by its issue
package unnamed;

import android.view.View;

final class ShareAppListener implements View.OnClickListener {
    ShareAppListener(OptionListAdapter adapter) {
    }

    public final void onClick(View v) {
    }
}
