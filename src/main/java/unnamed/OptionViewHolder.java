/*
 * Holds one option row's name and icon views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	TextView nameView;
	ImageView iconView;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
