/*
 * Turns the list view's shared item list into rows of two kinds. Items whose content object has
 * type 2 get a weibo-style row: author, time, text, counts, avatar, and either a retweet block or
 * the post's own picture, bound through a reused FullListItemHolder. Every other item gets a
 * freshly inflated plain row with icon, thumbnail, title, summary, date and an action button.
 * Listeners created here keep this adapter so they can reach its activity and list view, and
 * PlainListItem rows become header rows while no page is loading.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyGridImageView;
import com.brilevio.amazon.client2231547.view.CListFullView;

import java.util.ArrayList;

/**
 * 新闻列表 Adapter
 */
public final class CListFullAdapter extends BaseAdapter {

	/**
	 * The owning list view. Its item list and loading flag are read through static accessors,
	 * and click listeners use this field to install a new adapter.
	 */
	final CListFullView listView;

	/**
	 * 微博时间线列表
	 */
	ArrayList items;

	/**
	 * Fetched once from the activity and used for both row layouts.
	 */
	private LayoutInflater inflater;

	/**
	 * Used to load strings, colors and images, and read by the click listeners to start activities
	 * or dispatch actions.
	 */
	BaseActivity activity;

	CListFullAdapter(CListFullView cListFullView, BaseActivity baseActivity) {
		super();
		listView = cListFullView;
		// This is the same list object the view owns, so removing an item from that list and
		// setting a new adapter, as ActionButtonClickListener does, drops the row.
		items = CListFullView.getNewsItems(listView);
		this.activity = baseActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are only positions, so they shift when items are removed.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {

		// 微博项数据
		final NewsItem item = (NewsItem) items.get(position);
		/** 无数据处理 */
		if (item == null) {
			// With no item, an empty view is handed back.
			return new View(activity);
		}
		/** 微博判断标签 */
		boolean isWeibo = false;

		// A null content object or type 0 skips the switch, and type 1 or any other value leaves
		// isWeibo false. All of these cases fall through to the plain row.
		if (item.contentObject != null
				&& item.contentObject.type != 0) {
			switch (item.contentObject.type) {
			case 1:
				break;
			case 2:
				isWeibo = true;
				FullListItemHolder holder;
				// A recycled view is reused only when its tag is a FullListItemHolder. Plain rows
				// set no tag, so recycling one of them here inflates a new weibo layout.
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof FullListItemHolder)) {
					holder = (FullListItemHolder) view.getTag();
				} else {
					holder = new FullListItemHolder(this);
					// The layout is inflated without a parent, and the holder caches every child
					// lookup so later binds skip findViewById.
					view = inflater.inflate(R.layout.listitemfull_weibo, null);
					holder.avatar = ((ImageView) view
							.findViewById(R.id.Avatar));
					holder.picture = ((ImageView) view
							.findViewById(R.id.Picture));
					holder.name = ((TextView) view
							.findViewById(R.id.Name));
					holder.createTime = ((TextView) view
							.findViewById(R.id.CreateTime));
					holder.content = ((TextView) view
							.findViewById(R.id.Content));
					holder.commentNumber = ((TextView) view
							.findViewById(R.id.CommentNumber));
					holder.forwardNumber = ((TextView) view
							.findViewById(R.id.ForwardNumber));
					holder.reTweet = ((RelativeLayout) view
							.findViewById(R.id.reTweet));
					holder.reTweetName = ((TextView) view
							.findViewById(R.id.reTweetName));
					holder.reTweetContent = ((TextView) view
							.findViewById(R.id.reTweetContent));
					holder.reTweetPicture = ((ImageView) view
							.findViewById(R.id.reTweetPicture));
					view.setTag(holder);
				}
				// An empty name, time or text hides its view. Visibility is set both ways on every
				// bind because a reused holder may carry the state of an earlier row.
				if (!item.contentObject.weibo.name.equals("")) {
					holder.name.setVisibility(View.VISIBLE);
					holder.name
							.setText(Html.fromHtml(item.contentObject.weibo.name));
				} else {
					holder.name.setVisibility(View.GONE);
				}

				if (!item.contentObject.weibo.createTime.equals("")) {
					holder.createTime.setVisibility(View.VISIBLE);
					holder.createTime.setText(Html
							.fromHtml(item.contentObject.weibo.createTime));
				} else {
					holder.createTime.setVisibility(View.GONE);
				}

				if (!item.contentObject.weibo.content.equals("")) {
					holder.content.setVisibility(View.VISIBLE);
					holder.content.setText(Html
							.fromHtml(item.contentObject.weibo.content));
				} else {
					holder.content.setVisibility(View.GONE);
				}

				// The count is placed straight after the label string's text, with no separator
				// added.
				holder.commentNumber.setText(activity
						.getString(R.string.comment)
						+ item.contentObject.weibo.commentCount);

				holder.forwardNumber.setText(activity.getString(R.string.forward)
						+ item.contentObject.weibo.forwardCount);

				if (!item.contentObject.weibo.avatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);
					// The avatar is requested as a square 32dp on a side, converted to pixels for
					// this screen.
					int dimension = DensityUtil.dipToPx(activity, 32.0F);
					activity.sessionHelper.loadImage(activity, AppUtils
							.buildResizedImageUrl(activity,
									item.contentObject.weibo.avatarUrl,
									dimension, dimension), holder.avatar,
							activity.icon32Bitmap, 0, 0, null, 0);
				} else {
					holder.avatar.setVisibility(View.GONE);
				}

				// A retweet hides the post's own picture, so a row shows at most one of the two
				// pictures.
				if (item.contentObject.weibo.retweet != null) {
					// 有转发内容
					holder.reTweet.setVisibility(View.VISIBLE);
					holder.picture.setVisibility(View.GONE);
					holder.reTweetName.setText("@"
							+ item.contentObject.weibo.retweet.name + ":");
					holder.reTweetContent.setText(item.contentObject.weibo.retweet.content);
					if (!item.contentObject.weibo.retweet.pictureUrl.equals("")) {
						holder.reTweetPicture.setVisibility(View.VISIBLE);
						// Retweet and own pictures are requested 150dp wide, with a height
						// argument of 0.
						int dimension = DensityUtil.dipToPx(activity, 150.0F);
						activity.sessionHelper.loadImage(activity, AppUtils
								.buildResizedImageUrl(activity,
										item.contentObject.weibo.retweet.pictureUrl,
										dimension, 0), holder.reTweetPicture,
								activity.iconBitmap, 0, 0, null, 0);
						// A new listener is set on each bind, so a reused holder opens the picture
						// of the item it now shows.
						holder.reTweetPicture.setClickable(true);
						FullListRetweetImageClickListener reTweetListener = new FullListRetweetImageClickListener(
								this, item);
						holder.reTweetPicture.setOnClickListener(reTweetListener);
					} else {
						// 不包含图
						holder.reTweetPicture.setVisibility(View.GONE);
					}
				} else {
					// 无转发内容
					holder.reTweet.setVisibility(View.GONE);

					if (!item.contentObject.weibo.pictureUrl.equals("")) {
						holder.picture.setVisibility(View.VISIBLE);

						int dimension = DensityUtil.dipToPx(activity, 150.0F);
						activity.sessionHelper.loadImage(activity, AppUtils
								.buildResizedImageUrl(activity,
										item.contentObject.weibo.pictureUrl,
										dimension, 0), holder.picture,
								activity.iconBitmap, 0, 0, null, 0);

						holder.picture.setClickable(true);
						PictureClickListener mediaItemPictureClickListener = new PictureClickListener(
								this, item);
						holder.picture
								.setOnClickListener(mediaItemPictureClickListener);
					} else {
						// 不包含图
						holder.picture.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
			}
			// The weibo row always uses listcolor1 whatever its position. PressTouchListener
			// restores that same color. Other kinds get the plain row below.
			if (isWeibo) {
				view.setOnTouchListener(new PressTouchListener(this));

				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor1));
			}
		}

		// The plain row ignores the recycled view and inflates a new layout every time, so nothing
		// from a previous row carries over.
		if (!isWeibo) {
			AppUtils.printDebug("微博列表 view new");
			view = inflater.inflate(R.layout.listitemfull, null);
			// The layout's loading indicator is hidden and its icon shown for ordinary rows.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			view.findViewById(R.id.listicon).setVisibility(View.VISIBLE);

			// When img is empty the icon keeps whatever the layout gives it. Otherwise it is sized
			// to wrap the loaded image.
			if (!item.img.equals("")) {

				ImageView iconView = (ImageView) view
						.findViewById(R.id.listicon);

				iconView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				iconView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				activity.sessionHelper.loadImage(activity, AppUtils
						.buildResizedImageUrl(activity, item.img,
								0, 0), iconView, activity.iconBitmap, 0, 0, null, 0);
			}

			if (!item.imgUrl.equals("")) {
				MyGridImageView imgSmallView = (MyGridImageView) view
						.findViewById(R.id.imgsmall);
				imgSmallView.setVisibility(View.VISIBLE);
				// The thumbnail is requested at 90 by 90, and tapping it opens imgUrl in the image
				// viewer.
				activity.sessionHelper.loadImage(activity, AppUtils
						.buildResizedImageUrl(activity, item.imgUrl,
								90, 90), imgSmallView, activity.iconBitmap, 0, 0, null,
						0);

				imgSmallView.setClickable(true);
				PostImageClickListener avatarImageOnClickListener = new PostImageClickListener(
						this, item);
				imgSmallView.setOnClickListener(avatarImageOnClickListener);
			} else {
				view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			}

			TextView titleTextView = (TextView) view.findViewById(R.id.title);
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(Html.fromHtml(item.title));
			if (item.summary != null && !item.summary.equals("")) {
				TextView summaryTextView = (TextView) view
						.findViewById(R.id.summary);
				summaryTextView.setText(Html.fromHtml(item.summary));
				summaryTextView.setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			if (item.addDate != null && !item.addDate.equals("")) {
				TextView adddateTextView = (TextView) view
						.findViewById(R.id.adddate);
				adddateTextView.setText(Html.fromHtml(item.addDate));
				adddateTextView.setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.adddate).setVisibility(View.GONE);
			}
			// Only actions that are not hidden are counted. A count of 0 hides the button. A count
			// of 1 shows that action's name. A count above 1 opens a chooser.
			int actionCount = 0;
			for (int i = 0; i < item.actionItems.size(); i++) {
				if (!((ActionItem) item.actionItems.get(i)).hidden) {
					actionCount++;
				}
			}
			Button actionButton = (Button) view.findViewById(R.id.actionbtn);
			if (actionCount > 1) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton
						.setOnClickListener(new ActionSummaryClickListener(
								this, item));
			} else if (actionCount == 1) {
				// Finds the same single unhidden action the count found, and break stops after it.
				for (int i = 0; i < item.actionItems.size(); i++) {
					if (!((ActionItem) item.actionItems.get(i)).hidden) {
						actionButton.setVisibility(View.VISIBLE);
						actionButton.setText(((ActionItem) item.actionItems.get(i)).title);
						ActionItem action = (ActionItem) item.actionItems.get(i);
						ActionButtonClickListener actionButtonOnClickListener = new ActionButtonClickListener(
								this, action, item);
						actionButton.setOnClickListener(actionButtonOnClickListener);

						break;
					}
				}
			} else {
				actionButton.setVisibility(View.GONE);
			}

			view.setOnTouchListener(new RowTouchListener(this, position));
			// Rows alternate by position: odd positions use listcolor1 and even ones listcolor2,
			// so position 3 gets listcolor1. RowTouchListener receives the same position, so it
			// restores the matching color after a press.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor2));
			}
		}
		// While no page loads, a PlainListItem becomes a header row: transparent icon, title only,
		// and clicks go to FullListHeaderClickListener. While a page loads it gets no click
		// listener here.
		if (item instanceof PlainListItem) {
			if (!CListFullView.isLoading(listView)) {
				ImageView iconView = (ImageView) view
						.findViewById(R.id.listicon);
				iconView.setImageResource(R.drawable.transparent);
				TextView titleTextView = (TextView) view
						.findViewById(R.id.title);
				titleTextView.setVisibility(View.VISIBLE);
				titleTextView.setText(Html.fromHtml(item.title));
				view.findViewById(R.id.summary).setVisibility(View.GONE);
				FullListHeaderClickListener fullListHeaderClickListener = new FullListHeaderClickListener(
						this);
				view.setOnClickListener(fullListHeaderClickListener);
			}
		} else {
			// All other items, weibo rows included, open through FullListTabClickListener.
			view.setClickable(true);
			FullListTabClickListener fullListTabOnClickListener = new FullListTabClickListener(
					this, item);
			view.setOnClickListener(fullListTabOnClickListener);
		}
		return view;
	}
}
