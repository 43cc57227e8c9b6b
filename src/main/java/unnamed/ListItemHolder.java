package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one ItemListAdapter row, cached in its tag. divider stays null unless the module has a
 * divider type.
 */
final class ListItemHolder {
	TextView title;
	ImageView icon;
	TextView addDate;
	TextView summary;
	View divider;

	ListItemHolder(ItemListAdapter adapter) {
	}
}
