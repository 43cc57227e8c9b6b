/*
 * Toggles the menu bar each time the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onClick(View v) {
        this.menuBar.toggle();
    }
}
