/*
 * Supplies image-only grid cells for the ListItems of a CListGridImgTxtView. Each cell is a
 * MyGridImageView, created and sized on first use and reused afterwards. Each bind loads the
 * item's image through a URL built for the view's item width. It also attaches a listener that
 * opens the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.component.MyGridImageView;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;
	final CListGridImgTxtView gridView;
	GridImageAdapter(CListGridImgTxtView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
		items = CListGridImgTxtView.getImageItems(gridView);
		this.activity = activity;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		MyGridImageView itemView;
		if(view == null) {
			ListItem item = (ListItem) items.get(position);
			// With no view to reuse, a null item makes this method return null.
			if(item == null) return null;

			itemView = new MyGridImageView(activity, true);
			// Cells are as wide as the item width and 30 px taller, so a width of 200 gives 200 by
			// 230.
			itemView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(gridView), CListGridImgTxtView.getItemWidth(gridView) + 30));
			itemView.setAdjustViewBounds(false);
			itemView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			itemView = (MyGridImageView) view;
		}

		ListItem item = (ListItem) items.get(position);

		activity.sessionHelper.loadImage(activity, AppUtils.buildImageUrl(activity, item.imageUrl, CListGridImgTxtView.getItemWidth(gridView)), itemView, activity.iconBitmap, 0 , 0, null, 0);
		itemView.setClickable(true);
		// A new listener is set on each bind, so a reused cell opens its current item.
		itemView.setOnClickListener(new GridImageItemClickListener(this, item));
		return itemView;
	}
}
