/*
 * Feeds a ListView with comment or forward rows held in an ArrayList, to which a SeeMoreItem row
 * may be appended. The adapter keeps the list it was given rather than a copy, so the tab
 * runnables and CommentPageLoader change the rows by editing items and then calling
 * notifyDataSetChanged. Regular rows reuse a recycled view through a CommentViewHolder tag. The
 * see-more row is inflated fresh on each call, and clicking it starts the view's refresh task
 * through LoadMoreClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter
{
	/**
	 * Page view used to bind linked content text and to colour the see-more label;
	 * LoadMoreClickListener reads it to reach the progress dialog and refresh task.
	 */
	final WeiboDetailPageView view;
	
    private LayoutInflater inflater;

    /**
     * Supplies sessionHelper and iconBitmap for avatar loading; the avatar and name click
     * listeners read it when dispatching the user's action.
     */
    BaseActivity activity;

    /**
     * Raw list of CommentItem elements; any see-more row is appended at the end by the code that
     * builds or pages the list.
     */
    ArrayList items;

    public CommentAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items)
    {
        super();
        this.view = view;
        this.activity = activity;
        // The inflater is fetched once here and reused for every row.
        this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast assumes every element is a CommentItem. A null element is not bound, and the
        // incoming convertView is returned as it is.
        CommentItem comment = (CommentItem)this.items.get(position);
        if (comment != null)
        {
            // items with empty text are regular comments, the rest is the see-more row
            if (comment.text.equals(""))
            {
                CommentViewHolder holder;
                // A view is reused only when its tag is a CommentViewHolder. See-more rows are
                // never tagged, so a recycled see-more row is inflated over again here instead of
                // being rebound.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CommentViewHolder))
                {
                    holder = new CommentViewHolder(this);
                    convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
                    holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                    holder.nameText = (TextView)convertView.findViewById(R.id.name);
                    holder.contentText = (TextView)convertView.findViewById(R.id.content);
                    (convertView.findViewById(R.id.more)).setVisibility(View.GONE);
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (CommentViewHolder)convertView.getTag();
                }
                // Every field sets its visibility in both branches because a recycled row still
                // shows the previous item's state. The avatar is requested at 32 dip, passed as
                // both width and height.
                if (!comment.user.avatarUrl.equals(""))
                {
                	holder.avatar.setVisibility(View.VISIBLE);
                	int size = DensityUtil.dipToPx(this.activity, 32);
                    this.activity.sessionHelper.loadImage(activity, AppUtils.buildResizedImageUrl(activity, comment.user.avatarUrl, size, size), holder.avatar, this.activity.iconBitmap, 0, 0, null, 0);
                    // A new listener is attached on each bind so that a recycled row's click goes
                    // to the item now shown, not the item bound before.
                    holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));
                }
                else
                {
                	holder.avatar.setVisibility(View.GONE);
                }
                if (!comment.user.name.equals(""))
                {
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(comment.user.name);
                    holder.nameText.setOnClickListener(new CommentNameClickListener(this, comment));
                }
                else
                {
                	holder.nameText.setVisibility(View.GONE);
                }
                if (comment.segments != null && comment.segments.size() != 0)
                {
                	holder.contentText.setVisibility(View.VISIBLE);
                    // bindLinkText fills contentText from the item's segments.
                    WeiboDetailPageView.bindLinkText(view, comment.segments, holder.contentText);
                }
                else
                {
                	holder.contentText.setVisibility(View.GONE);
                }
            }
            else if (comment instanceof SeeMoreItem)
            {
                // convertView is discarded and a new row is inflated each time, with the regular
                // fields hidden and only the label shown.
                convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
                TextView moreText = (TextView)convertView.findViewById(R.id.more);
                moreText.setTextColor(view.getResources().getColor(R.color.listsummarycolor));
                moreText.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
                convertView.findViewById(R.id.name).setVisibility(View.GONE);
                convertView.findViewById(R.id.content).setVisibility(View.GONE);
                moreText.setText(comment.text);
                // The whole row takes the click, not just the label.
                convertView.setOnClickListener(new LoadMoreClickListener(this));
            }
        }
        return convertView;
    }
}
