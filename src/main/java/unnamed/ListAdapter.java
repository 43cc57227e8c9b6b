/*
 * Turns the CListView's news items into row views for a ListView. For list types 5 and 0, getView
 * gives items whose content object is of type 1, 3 or 4 a shop, forum or article card, and gives
 * every other item a generic row with icon, title, summary, date and action button. Each layout
 * keeps its child views in a holder stored as the view tag, and a recycled view is reused only
 * when its tag is the holder class that layout needs; otherwise a new view is inflated. Every
 * returned row then gets the press-color touch listener, the normal background and a click
 * listener that runs the item's default action. ListRefresher and ActionClickListener swap in new
 * items or a new adapter when the list changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListView;

import java.util.ArrayList;

/**
 * This Class provide adapter method to show view
 */

public final class ListAdapter extends BaseAdapter {

	/**
	 * private variable to save a inflater instance
	 */
	private LayoutInflater inflater;
	/**
	 * Gives the list type, the news items and the resources, and lets ActionClickListener reach
	 * the list to remove an item and reset the adapter.
	 */
	final CListView listView;

	/**
	 * List items container
	 */
	ArrayList items;
	/**
	 * Supplies strings, the session helper that loads images and the placeholder bitmaps; the
	 * click listeners also use it as the context for running actions.
	 */
	BaseActivity activity;

	/**
	 * Constructor method to inflater platform-specific resources
	 * 
	 * @param list
	 *            the CListView instance to inital listView.
	 * @param cx
	 *            the activity instance to inital activity.
	 */
	ListAdapter(final CListView list, final BaseActivity cx) {
		this.listView = list;
		// Read once here; ListRefresher later assigns a new list to this field directly and calls
		// notifyDataSetChanged instead of building a new adapter.
		this.items = CListView.getNewsItems(list);
		activity = cx;
		// Looked up once; every row is inflated with a null parent, and the resulting view is
		// returned to the ListView.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * This method to get total number of items
	 */
	public final int getCount() {
		// Counts every entry, including the "see more" item ListRefresher adds at the end while
		// more pages remain.
		return items.size();
	}

	/**
	 * This method to get the data item
	 * 
	 * @param position
	 *            the position of item in the list
	 */
	public final Object getItem(final int position) {
		return items.get(position);
	}

	/**
	 * This method to get the item id
	 * 
	 * @param position
	 *            the position of item in the list
	 */
	public final long getItemId(final int position) {
		// The id is just the position, so it changes when items are removed or inserted before it.
		return position;
	}

	/**
	 * Get a View that displays the data at the specified position in the data
	 * set.
	 * 
	 * @param position
	 *            the position of the view in the adapter.
	 * @param cv
	 *            the recycle view to populate
	 * @param pg
	 *            the view of the parent that this view will eventually be
	 *            attached.
	 * 
	 */
	public final View getView(final int position, final View cv, final ViewGroup pg) {
		// Stays 0 unless a card case binds the row; any case that sets it to 1 makes getView skip
		// the generic layout.
		int cardBound = 0;
		View itemView = cv;
		NewsItem item = (NewsItem) items.get(position);
		// With a null item the recycled view is returned as it is, which may itself be null.
		if (item == null) {
			return itemView;
		}
		
		// Card layouts are only used for list types 5 and 0
		if ((CListView.getListType(listView) == 5 || CListView.getListType(listView) == 0)
				&& item.contentObject != null
				&& item.contentObject.type != 0
				&& !(item.contentObject.type == 10 && activity
						.getString(R.string.showMap).equals("0"))) {

			// Type 2, type 10 and any type without a case leave cardBound at 0, so those
			// items use the generic layout below.
			switch (item.contentObject.type) {
			case 1: {
				ListShopViewHolder h;
				if (itemView == null || itemView.getTag() == null
						|| !(itemView.getTag() instanceof ListShopViewHolder)) {
					h = new ListShopViewHolder(this);
					// Type 5 inflates the large shop layout and type 0 the small one, so a
					// recycled shop holder keeps whichever layout it was first inflated with.
					if (CListView.getListType(listView) == 5) {
						itemView = inflater.inflate(R.layout.listitem_shop_b, null);
					} else {
						itemView = inflater.inflate(R.layout.listitem_shop_s, null);
					}
					h.icon = (ImageView) itemView.findViewById(R.id.listicon);
					h.title = (TextView) itemView.findViewById(R.id.title);
					h.originalPrice = (TextView) itemView.findViewById(R.id.OriginalPrice);
					h.promotionPrice = (TextView) itemView.findViewById(R.id.PromotionPrice);
					h.dealNumber = (TextView) itemView.findViewById(R.id.DealNumber);
					h.source = (ImageView) itemView.findViewById(R.id.Source);
					h.status = (TextView) itemView.findViewById(R.id.Status);
					itemView.setTag(h);
				} else {
					h = (ListShopViewHolder) itemView.getTag();
				}
				// The thumbnail is requested square: for list type 5, 95 dip is converted to
				// pixels and passed as both width and height to buildResizedImageUrl; otherwise 50
				// dip is used.
				if (!item.contentObject.shop.iconUrl.equals("")) {
					h.icon.setVisibility(View.VISIBLE);
					int _size;
					if (CListView.getListType(listView) == 5) {
						_size=DensityUtil.dipToPx(activity,95.0F);
					}else {
						_size=DensityUtil.dipToPx(activity,50.0F);
					}
					String _thumburl=AppUtils.buildResizedImageUrl(activity, item.contentObject.shop.iconUrl, _size, _size);
					 activity.sessionHelper.loadImage(activity,
					 _thumburl, h.icon,activity.iconBitmap,0,0,null,0);
				} else {
					h.icon.setVisibility(View.GONE);
				}

				if (!item.contentObject.shop.title.equals("")) {
					h.title.setVisibility(View.VISIBLE);
					h.title.setText(Html.fromHtml(item.contentObject.shop.title));
				} else {
					h.title.setVisibility(View.GONE);
				}
				if (!item.contentObject.shop.promotionPrice.equals("0")) {
					h.promotionPrice.setVisibility(View.VISIBLE);
					h.promotionPrice.setText(activity.getString(R.string.yuan)
							+ item.contentObject.shop.promotionPrice);
				} else {
					h.promotionPrice.setVisibility(View.GONE);
				}
				// Unlike the promotion price, the original price is also hidden when it is empty;
				// when shown it gets a strike-through, OR-ed in so the view's other paint flags
				// stay set.
				if (!item.contentObject.shop.originalPrice.equals("0") && !item.contentObject.shop.originalPrice.equals("")) { 
					h.originalPrice.setVisibility(View.VISIBLE);
					h.originalPrice.setText(activity.getString(R.string.yuan)
							+ item.contentObject.shop.originalPrice);
					h.originalPrice.setPaintFlags(h.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					h.originalPrice.setVisibility(View.GONE);
				}
				// Zero or a negative deal count hides the line instead of showing a count.
				if (item.contentObject.shop.dealCount > 0) {
					h.dealNumber.setVisibility(View.VISIBLE);
					h.dealNumber.setText(activity.getString(R.string.recentlytraded)
							+ item.contentObject.shop.dealCount
							+ activity.getString(R.string.orders));
				} else {
					h.dealNumber.setVisibility(View.GONE);
				}
				// statusType 0 and values above 4 get the same color as 3.
				if (item.contentObject.shop.statusType != 0) {
					switch (item.contentObject.shop.statusType) {
					case 1:
						h.color = -7500403;
						break;
					case 2:
						h.color = -11499221;
						break;
					case 3:
						h.color = -48636;
						break;
					case 4:
						h.color = -15424599;
						break;
					default:
						h.color = -48636;
						break;
					}
				} else {
					h.color = -48636;
				}
				if (!item.contentObject.shop.statusText.equals("")) {
					h.status.setVisibility(View.VISIBLE);
					// Uses the color chosen by the switch above, so that choice must come before
					// this step.
					h.status.setBackgroundColor(h.color);
					h.status.setText(item.contentObject.shop.statusText);
				} else {
					h.status.setVisibility(View.GONE);
				}
				if (!item.contentObject.shop.sourceIcon.equals("")) {
					h.source.setVisibility(View.VISIBLE);
					// A result of 0 means no bundled drawable matches the source icon name, so it
					// is loaded through the session helper at the view's current size, which is 0
					// before the view has been laid out.
					int resource_id = DensityUtil.getDrawableId(activity,
							item.contentObject.shop.sourceIcon);
					if (resource_id == 0) {
						activity.sessionHelper.loadImage(activity,
								item.contentObject.shop.sourceIcon, h.source, activity.iconBitmap,h.source.getWidth(),h.source.getHeight(),"png",1);
					} else {
						h.source.setImageDrawable(listView.getResources().getDrawable(resource_id));
					}
				} else {
					h.source.setVisibility(View.GONE);
				}
				cardBound = 1;
				break;
			}
			case 2:
				break;
			case 3: {
				ListForumViewHolder h;
				if (itemView == null || itemView.getTag() == null
						|| !(itemView.getTag() instanceof ListForumViewHolder)) {
					h = new ListForumViewHolder(this);
					itemView = inflater.inflate(R.layout.listitem_forum, null);
					h.title = (TextView) itemView.findViewById(R.id.title);
					h.creator = (TextView) itemView.findViewById(R.id.Creator);
					h.createTime = (TextView) itemView.findViewById(R.id.CreateTime);
					h.pageView = (TextView) itemView.findViewById(R.id.PageView);
					h.replyNumber = (TextView) itemView.findViewById(R.id.ReplyNumber);
					itemView.setTag(h);
				} else {
					h = (ListForumViewHolder) itemView.getTag();
				}
				if (!item.contentObject.forum.creator.equals("")) {
					h.creator.setVisibility(View.VISIBLE);
					h.creator.setText(Html.fromHtml(item.contentObject.forum.creator));
				} else {
					h.creator.setVisibility(View.GONE);
				}
				if (!item.contentObject.forum.createTime.equals("")) {
					h.createTime.setVisibility(View.VISIBLE);
					h.createTime.setText(item.contentObject.forum.createTime);
				} else {
					h.createTime.setVisibility(View.GONE);
				}
				if (!item.contentObject.forum.title.equals("")) {
					h.title.setVisibility(View.VISIBLE);
					h.title.setText(Html.fromHtml(item.contentObject.forum.title));
				} else {
					h.title.setVisibility(View.GONE);
				}

				// Page views and replies have no empty check and are always shown with their label
				// in front.
				h.pageView.setText(activity.getString(R.string.chack)
						+ item.contentObject.forum.pageView);
				h.replyNumber.setText(activity.getString(R.string.comment)
						+ item.contentObject.forum.replyNumber);
				cardBound = 1;
				break;
			}
			case 4: {
				InfoViewHolder h;
				if (itemView == null || itemView.getTag() == null
						|| !(itemView.getTag() instanceof InfoViewHolder)) {
					h = new InfoViewHolder(this);
					itemView = inflater.inflate(R.layout.listitem_info, null);
					h.title = (TextView) itemView.findViewById(R.id.title);
					h.summary = (TextView) itemView.findViewById(R.id.summary);
					h.createTime = (TextView) itemView.findViewById(R.id.CreateTime);
					itemView.setTag(h);
				} else {
					h = (InfoViewHolder) itemView.getTag();
				}
				// The article's add date goes into the holder's createTime view.
				if (!item.contentObject.article.addDate.equals("")) {
					h.createTime.setVisibility(View.VISIBLE);
					h.createTime.setText(item.contentObject.article.addDate);
				} else {
					h.createTime.setVisibility(View.GONE);
				}
				if (!item.contentObject.article.title.equals("")) {
					h.title.setVisibility(View.VISIBLE);
					h.title.setText(Html.fromHtml(item.contentObject.article.title));
				} else {
					h.title.setVisibility(View.GONE);
				}
				if (!item.contentObject.article.summary.equals("")) {
					h.summary.setVisibility(View.VISIBLE);
					h.summary
							.setText(Html.fromHtml(item.contentObject.article.summary));
				} else {
					h.summary.setVisibility(View.GONE);
				}
				cardBound = 1;
				break;
			}
			default:
				break;
			}
		}
		if (cardBound == 0) { // generic list item layout
			AppUtils.printDebug("\u666e\u901a\u5217\u8868 view new");
			NormalViewHolder h;
			// A recycled card view fails this check and is replaced, so card and generic holders
			// never share a view.
			if (itemView == null || null == itemView.getTag()
					|| !(itemView.getTag() instanceof NormalViewHolder)) {
				itemView = inflater.inflate(R.layout.listitem, null);
				h = new NormalViewHolder(this);
				h.title = (TextView) itemView.findViewById(R.id.title);
				h.icon = (ImageView) (itemView.findViewById(R.id.listicon));
				h.addDate = (TextView) itemView.findViewById(R.id.adddate);
				h.actionButton = (Button) itemView.findViewById(R.id.actionbtn);
				h.summary = (TextView) itemView.findViewById(R.id.summary);
				// The icon's size is set to wrap content only when the view is first inflated;
				// recycled views keep what was set then.
				ViewGroup.LayoutParams lp = h.icon.getLayoutParams();
				lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				itemView.setTag(h);
			} else {
				h = (NormalViewHolder) itemView.getTag();
			}
			// The loading indicator inside the generic layout is hidden on every bind.
			itemView.findViewById(R.id.loading).setVisibility(View.GONE);
			// List type 5 builds the image address from imgUrl through buildImageUrl; other types
			// pass img to the loader directly.
			if (CListView.getListType(listView) == 5) {
				if (!item.imgUrl.equals("")) {
					h.icon.setVisibility(View.VISIBLE);
					activity.sessionHelper.loadImage(activity,
							AppUtils.buildImageUrl(activity, item.imgUrl,0),
							h.icon, activity.icon32Bitmap,0,0,null,0);
				} else {
					h.icon.setVisibility(View.GONE);
				}
			} else {
				if (!item.img.equals("")) {
					h.icon.setVisibility(View.VISIBLE);
					activity.sessionHelper.loadImage(activity, item.img,h.icon, activity.icon32Bitmap,0,0,null,0);
				} else {
					h.icon.setVisibility(View.GONE);
				}
			}

			if (!item.title.equals("")) {
				h.title.setVisibility(View.VISIBLE);
				h.title.setText(Html.fromHtml(item.title));
			} else {
				h.title.setVisibility(View.GONE);
			}
			// A null or empty summary hides the view, as does a null or empty date below.
			if (item.summary != null && !item.summary.equals("")) {
				h.summary.setText(Html.fromHtml(item.summary));
				h.summary.setVisibility(View.VISIBLE);

			} else {
				h.summary.setVisibility(View.GONE);
			}
			if (item.addDate != null && !item.addDate.equals("")) {
				h.addDate.setText(Html.fromHtml(item.addDate));
				h.addDate.setVisibility(View.VISIBLE);
			} else {
				h.addDate.setVisibility(View.GONE);
			}

			// Only non-default actions count, because the default action is run by clicking the
			// row itself. For example, actions [default, share, delete] give a count of 2 and the
			// >> button.
			int actionCount = 0;
			for (int i = 0; i < item.actionItems.size(); i++) {
				if (!((ActionItem) item.actionItems.get(i)).isDefault) {
					actionCount++;
				}
			}

			// More than 1 action: the button, labelled >>, opens all of them. Exactly 1 action:
			// the button is labelled with that action and runs it. 0: the button is hidden.
			if (actionCount > 1) {
				h.actionButton.setVisibility(View.VISIBLE);
				h.actionButton.setText(">>");
				h.actionButton.setOnClickListener(new MoreClickListener(this, item));
			} else if (actionCount == 1) {
				// Runs again over the list to find the one non-default action counted above and
				// bind the button to it.
				for (int i = 0; i < item.actionItems.size(); i++) {
					if (!((ActionItem) item.actionItems.get(i)).isDefault) {
						h.actionButton.setVisibility(View.VISIBLE);
						h.actionButton
								.setText(((ActionItem) item.actionItems.get(i)).title);
						final ActionItem action = (ActionItem) item.actionItems.get(i);
						// Its click may remove this item from the list and install a new adapter.
						h.actionButton.setOnClickListener(new ActionClickListener(this, action, item));
						break;
					}
				}
			} else {
				h.actionButton.setVisibility(View.GONE);
			}
		}
		// Done for card and generic rows alike, with new listener objects on every bind, so a
		// recycled view never keeps the item of its previous row.
		itemView.setClickable(true);
		itemView.setOnTouchListener(new ListPressTouchListener(this));
		// Resets the background because a recycled row may still show the pressed color set by
		// ListPressTouchListener.
		itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
		// The touch listener returns false, so the touch is not consumed and this click listener
		// is still called.
		itemView.setOnClickListener(new ListRowClickListener(this, item));
		return itemView;
	}
}
