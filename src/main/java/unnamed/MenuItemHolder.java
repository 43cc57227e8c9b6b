/*
 * Holds a menu row's icon and label views as its view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuBarAdapter adapter) {
	}
}
