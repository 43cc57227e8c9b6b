package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's name and icon views.
 */
final class ViewHolder {
	TextView nameView;
	ImageView iconView;

	ViewHolder(OptionListAdapter adapter) {
	}
}
