package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class provide the text view of holder
 */
final class ListShopViewHolder {
	
	/**
	 * icon of the data item
	 */
	ImageView icon;
	
	/**
	 * title
	 */
	TextView title;
	
	/**
	 * originalPrice of the data item
	 */
	TextView originalPrice;
	
	/**
	 * promotionPrice of the data item
	 */
	TextView promotionPrice;
	
	/**
	 * dealnumber of the data item
	 */
	TextView dealNumber;
	
	/**
	 * source data item
	 */
	ImageView source;
	
	/**
	 * integer variable to save color number
	 */
	int color;
	
	/**
	 * the status of the data item
	 */
	TextView status;

	/**
	 * The adapter is unused. color persists across rebinds of a recycled row, because statusType 0
	 * does not reset it.
	 */
	ListShopViewHolder(ListAdapter adapter) {
	}
}
