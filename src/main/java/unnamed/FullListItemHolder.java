/*
 * A plain container for the views of one row, including a nested block of reTweet views. The
 * constructor ignores its adapter, and all fields start null until a caller fills them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullListItemHolder {
	FullListItemHolder(CListFullAdapter adapter){}
	ImageView avatar;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	ImageView picture;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
}
