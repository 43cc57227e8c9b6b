package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of the weibo row layout, stored in the row's tag. The reTweet group holds the
 * retweet name, text and picture.
 */
final class WeiboViewHolder
{
	 WeiboViewHolder(ModuleItemAdapter adapter)
	 {
	 }
    ImageView avatar;
    ImageView picture;
    TextView name;
    TextView createTime;
    TextView content;
    TextView commentNumber;
    TextView forwardNumber;
    RelativeLayout reTweet;
    TextView reTweetName;
    TextView reTweetContent;
    ImageView reTweetPicture;
}
