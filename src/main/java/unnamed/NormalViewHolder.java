package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class provide the text view of holder
 */
final class NormalViewHolder {
	/**
	 * title
	 */
	TextView title;
	
	/**
	 * icon of the data item
	 */
	ImageView icon;
	
	/**
	 * add dates of the data item
	 */
	TextView addDate;
	
	/**
	 * action item of the data item
	 */
	Button actionButton;
	
	/**
	 * summary body text of the data item
	 */
	TextView summary;

	/**
	 * The adapter is unused. This holder marks rows inflated from listitem, the layout used when
	 * no card applies.
	 */
	NormalViewHolder(ListAdapter adapter) {
	}

}
