package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ItemListAdapter row, kept in the row's tag.
 */
final class ListItemHolder {
	TextView title;
	ImageView icon;
	TextView addDate;
	TextView summary;
	View divider;

	ListItemHolder(ItemListAdapter adapter, byte unused) {
	}
}
