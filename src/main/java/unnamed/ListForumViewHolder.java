package unnamed;

import android.widget.TextView;

/**
 * This class provide the text view of holder.
 */
final class ListForumViewHolder {
	
	/**
	 * titile
	 */
	TextView title;
	
	/**
	 * Creator of the data item
	 */
	TextView creator;
	
	/**
	 * createTime of the data item
	 */
	TextView createTime;
	
	/**
	 * view count of the data item
	 */
	TextView pageView;
	
	/**
	 * reply of the data item
	 */
	TextView replyNumber;

	/**
	 * The adapter is unused. getView tells layouts apart by the tag's holder class, so each layout
	 * needs its own holder type.
	 */
	ListForumViewHolder(ListAdapter adapter) {
	}
	
}
