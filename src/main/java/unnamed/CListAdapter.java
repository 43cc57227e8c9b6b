/*
 * Binds a list of ActionItem labels to rows for a CListView. Each row shows the item's title,
 * colored by whether its position is the view's selected label, and an arrow chosen by actionType.
 * Rows are inflated once and recycled through a CListLabelViewHolder kept in the row's tag. A
 * click on a title goes to ListLabelClickListener, which selects the item and reloads the list.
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
import com.brilevio.amazon.client2231547.view.CListView;

import java.util.ArrayList;

/**
 * 标签列表适配器
 * 
 * 
 */
public final class CListAdapter extends BaseAdapter {
	/**
	 * The owning list view; ListLabelClickListener reaches it through this package-private field.
	 */
	final CListView view;

	private LayoutInflater inflater;

	private ArrayList items;

	BaseActivity activity;

	public CListAdapter(CListView listView, BaseActivity aActivity, ArrayList aItems) {
		super();
		view = listView;
		activity = aActivity;
		items = aItems;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every element must be an ActionItem or null, since each is cast here.
		ActionItem item = (ActionItem) items.get(position);

		View view = convertView;

		// A null item gets an empty view, which has no holder tag and is not reused below.
		if (item != null) {
			CListLabelViewHolder holder;

			// A row is reused only when it has a holder tag; otherwise a new row is inflated and
			// its two child views are looked up once and cached.
			if (view != null && view.getTag() != null) {
				holder = (CListLabelViewHolder) view.getTag();
			} else {
				holder = new CListLabelViewHolder(this);

				view = inflater.inflate(R.layout.labelitem, null);

				holder.titleView = (TextView) view.findViewById(R.id.text);
				holder.arrowView = (ImageView) view.findViewById(R.id.arrow);

				view.setTag(holder);
			}

			// 获取当前选中列表的标签样式值
			if (CListView.getSelectedLabel(this.view) == position) {
				// Both branches set a color because a recycled row keeps its last one; with label
				// 2 selected, row 2 gets CustomListColor3 and the others CustomListColor2.
				holder.titleView.setTextColor(this.view.getResources().getColor(R.color.CustomListColor3));
			} else {
				holder.titleView.setTextColor(this.view.getResources().getColor(R.color.CustomListColor2));
			}

			// 是否需要显示扩展箭头的状态
			if (item.actionType == 10) {
				// actionType 10 shows the up arrow and 11 the down arrow; any other value clears
				// the image so a recycled row drops an earlier arrow.
				holder.arrowView.setImageResource(R.drawable.arrow_label_up);
			} else if (item.actionType == 11) {
				holder.arrowView.setImageResource(R.drawable.arrow_label_down);
			} else {
				holder.arrowView.setImageDrawable(null);
			}

			holder.titleView.setText(item.title);

			// A new listener is set on every bind so a recycled row acts on its current item.
			holder.titleView.setOnClickListener(new ListLabelClickListener(this, item));
		}

		return item == null ? new View(activity) : view;
	}
}
