/*
 * Caches a module cell's icon, label and optional divider so rebinding skips findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ModuleItemViewHolder {
	ImageView icon;
	TextView label;
	View divider;
	
	ModuleItemViewHolder(final ModuleIconAdapter adapter) {}

}
