/*
 * Caches the views of a shop grid cell, plus statusColor. getView works out statusColor for each
 * item before painting the status label. The adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridItemHolder
{
	GridItemHolder(GridItemAdapter adapter){}
	ImageView icon;
	TextView titleView;
	RelativeLayout itemBar;
	TextView statusView;
	TextView promotionPriceView;
	TextView originalPriceView;
	int statusColor;
}
