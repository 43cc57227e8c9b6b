/*
 * Backs the person page's list with a raw ArrayList of WeiboItem objects. Each row is inflated
 * from detailpage_weiboperson_item, and its child views are cached in a WeiboItemViewHolder stored
 * as the row's tag. getView binds one item: avatar, name and text, then either the item's own
 * picture or a retweet block, then the time and the row's touch and click listeners. Images are
 * loaded through the activity's sessionHelper at sizes from DensityUtil.dipToPx, and the activity
 * field is read by the click listeners this adapter creates.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * Adapter class for the weibo list.
 *
 */
public final class WeiboPersonAdapter extends BaseAdapter {

    /**
     * Constructor.
     */
    WeiboPersonAdapter(PersonDetailPageView weiboPersonPageView, BaseActivity activity,
	    ArrayList a) {
	this.items = a;
	this.activity = activity;
	// The inflater is fetched once here and reused for every new row.
	inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** The list of items. */
    private ArrayList items;

    /** The inflater object. */
    private LayoutInflater inflater;

    BaseActivity activity;

    /**
     * The number of items.
     * @return The number of items
     */
    public final int getCount() {
	// items must not be null; its size is the number of rows the list asks for.
	return items.size();
    }

    /**
     * Get the item at the given position.
     * @return Weibo item
     */
    public final Object getItem(int pos) {
	return items.get(pos);
    }

    /**
     * Get item id.
     * @param pos Item ordinal
     * @return Item id
     */
    public final long getItemId(int pos) {
	return pos;
    }

    public final View getView(final int pos, View convertView, ViewGroup parent) {
	// The list is raw, so each entry must be a WeiboItem or this cast throws; a null entry returns
	// convertView as is, which may itself be null.
	final WeiboItem item = (WeiboItem) items.get(pos);
	View view = convertView;

	if (item == null) {
	    return view;
	}

	WeiboItemViewHolder holder = null;

	// Use the cached view if possible
	if (convertView == null || convertView.getTag() == null
		|| !(convertView.getTag() instanceof WeiboItemViewHolder)) {

	    // A new row is inflated when there is no recycled view or its tag is not a
	    // WeiboItemViewHolder. A reused row keeps its old holder, so every field below is rebound
	    // for the new item.
	    holder = new WeiboItemViewHolder();
	    view = inflater.inflate(R.layout.detailpage_weiboperson_item, null);

	    holder.avatar = (ImageView) view.findViewById(R.id.avatar);
	    holder.name = (TextView) view.findViewById(R.id.name);
	    holder.content = (TextView) view.findViewById(R.id.Content);
	    holder.picture = (ImageView) view.findViewById(R.id.Picture);
	    holder.retweetLayout = (RelativeLayout) view.findViewById(R.id.reTweet);
	    holder.retweetName = (TextView) view.findViewById(R.id.reTweetName);
	    holder.retweetContent = (TextView) view.findViewById(R.id.reTweetContent);
	    holder.retweetPicture = (ImageView) view.findViewById(R.id.reTweetPicture);
	    holder.createTime = (TextView) view.findViewById(R.id.CreateTime);
	    holder.commentNumber = (TextView) view.findViewById(R.id.CommentNumber);
	    holder.forwardNumber = (TextView) view.findViewById(R.id.ForwardNumber);

	    // Cache the original view
	    view.setTag(holder);
	} else {
	    holder = (WeiboItemViewHolder) convertView.getTag();
	}

	// Avatar requests use this one size for both sides, so the URL asks for a square image.
	final int size0 = DensityUtil.dipToPx(activity, 32.0f); // The pixel corresponding
	// to 32dip

	// Populate the icon part

	if (!item.avatarUrl.equals("")) {
	    holder.avatar.setVisibility(View.VISIBLE);
	    String url;
	    url = AppUtils.buildResizedImageUrl(activity, item.avatarUrl, size0, size0);
	    activity.sessionHelper.loadImage(activity, url, holder.avatar, activity.iconBitmap, 0, 0,
		    null, 0);
	} else {
	    holder.avatar.setVisibility(View.GONE);
	}
	// Populate the name part
	if (!item.name.equals("")) {
	    holder.name.setVisibility(View.VISIBLE);
	    holder.name.setText(item.name);
	} else {
	    holder.name.setVisibility(View.GONE);
	}
	if (!item.content.equals("")) {
	    holder.content.setVisibility(View.VISIBLE);
	    holder.content.setText(item.content);
	} else {
	    holder.content.setVisibility(View.GONE);
	}
	// An item's own picture takes precedence: when pictureUrl is non-empty the retweet block is
	// hidden even if retweet is set. The retweet block shows only when there is no picture and
	// retweet is non-null.
	if (!item.pictureUrl.equals("")) {
	    holder.picture.setVisibility(View.VISIBLE);
	    holder.retweetLayout.setVisibility(View.GONE);
	    int size1 = DensityUtil.dipToPx(activity, 150.0f);
	    String url;
	    url = AppUtils.buildResizedImageUrl(activity, item.pictureUrl, size1, size1);
	    activity.sessionHelper.loadImage(activity, url, holder.picture, activity.iconBitmap, 0,
		    0, null, 0);
	    // A new listener bound to this item replaces the one left from the row's previous item.
	    holder.picture.setOnClickListener(new WeiboImageClickListener(this, item));

	} else if (item.retweet == null) {
	    holder.retweetLayout.setVisibility(View.GONE);
	    holder.picture.setVisibility(View.GONE);
	} else {
	    holder.retweetLayout.setVisibility(View.VISIBLE);
	    holder.picture.setVisibility(View.GONE);
	    if (item.retweet != null) {
		RetweetInfo retweetInfo = item.retweet;
		if (!retweetInfo.name.equals("")) {
		    holder.retweetName.setVisibility(View.VISIBLE);
		    holder.retweetName.setText(retweetInfo.name);
		} else {
		    holder.retweetName.setVisibility(View.GONE);
		}
		if (!retweetInfo.content.equals("")) {
		    holder.retweetContent.setVisibility(View.VISIBLE);
		    holder.retweetContent.setText(retweetInfo.content);
		} else {
		    holder.retweetContent.setVisibility(View.GONE);
		}
		if (!retweetInfo.pictureUrl.equals("")) {
		    holder.retweetPicture.setVisibility(View.VISIBLE);
		    int size1 = DensityUtil.dipToPx(activity, 150.0f);
		    String url;
		    url = AppUtils.buildResizedImageUrl(activity, retweetInfo.pictureUrl, size1, size1);
		    activity.sessionHelper.loadImage(activity, url, holder.retweetPicture,
			    activity.iconBitmap, 0, 0, null, 0);
		    holder.retweetPicture.setOnClickListener(new RetweetImageClickListener(this,
			    retweetInfo));

		} else {
		    holder.retweetPicture.setVisibility(View.GONE);
		}

		// The comment and forward labels are filled only in the retweet case, from the retweet's
		// counts, as the resource string followed by the number.
		holder.commentNumber.setText(activity.getString(R.string.comment)
			+ retweetInfo.commentCount);
		holder.forwardNumber.setText(activity.getString(R.string.forward)
			+ retweetInfo.forwardCount);
	    }
	}
	if (!item.createTime.equals("")) {
	    holder.createTime.setVisibility(View.VISIBLE);
	    holder.createTime.setText(item.createTime);
	} else {
	    holder.createTime.setVisibility(View.GONE);
	}

	// The touch listener returns false, so the click listener still fires; the background is then
	// reset to the normal color in case a recycled row was left pressed.
	view.setOnTouchListener(new PersonRowTouchListener());

	// Set the background
	view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
	// Process on click event
	view.setClickable(true);
	// A row click dispatches the item's own action through the activity.
	view.setOnClickListener(new WeiboItemClickListener(this, item));

	// Return the view
	return view;
    }
}
