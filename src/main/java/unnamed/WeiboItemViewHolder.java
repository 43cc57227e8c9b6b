/*
 * Caches the child views of one list row so that WeiboPersonAdapter.getView can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ViewHolder for the weibo items.
 *
 */
final class WeiboItemViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout retweetLayout;
	TextView retweetName;
	TextView retweetContent;
	ImageView retweetPicture;
	TextView commentNumber;
	TextView forwardNumber;
	TextView createTime;
}
