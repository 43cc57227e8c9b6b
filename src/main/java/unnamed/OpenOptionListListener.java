/*
 * Opens OptionListActivity from the grid adapter's activity, marking it as extended and passing
 * whether the app config hides the account.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.OptionListActivity;
import com.brilevio.amazon.client2231547.main;

final class OpenOptionListListener implements View.OnClickListener {
    private GridAdapter adapter;

    OpenOptionListListener(GridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        // The flag is read when the click happens, not when the listener is made.
        intent.putExtra("HideAccount", main.getAppConfig(this.adapter.activity).hideAccount);
        this.adapter.activity.startActivity(intent);
    }
}
