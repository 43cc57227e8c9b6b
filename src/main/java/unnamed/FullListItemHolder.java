package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fields for the views of one full-list row. The constructor ignores its adapter argument.
 */
final class FullListItemHolder {
	FullListItemHolder(CListFullAdapter adapter){}
	ImageView iconView;
	TextView labelView;
	TextView summaryView;
	TextView priceView;
	TextView originalPriceView;
	TextView tagView;
	ImageView arrowView;
	RelativeLayout itemBar;
	TextView promotionView;
	TextView countView;
	ImageView badgeView;
}
