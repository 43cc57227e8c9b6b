package unnamed;

import android.widget.TextView;

/**
 * This class holds the views of an article list item.
 */
final class InfoViewHolder {

	/**
	 * title
	 */
	TextView title;

	/**
	 * summary body text of the data item
	 */
	TextView summary;

	/**
	 * createTime of the data item
	 */
	TextView createTime;

	/**
	 * The adapter is unused. This holder marks rows inflated from listitem_info.
	 */
	InfoViewHolder(ListAdapter adapter) {
	}
}
