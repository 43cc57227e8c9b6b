/*
 * Binds the items of a CListFullView to rows inflated from listitemfull. A SpecialListItem becomes
 * a title-only row whose tap loads the next page. Any other item gets a title, an optional icon
 * and an action button; tapping the row opens the item. Every row gets a striped background, and
 * its touch listener restores that stripe after a press. Listeners that remove a row edit the
 * view's list and then build a new adapter, which reads the list again at construction.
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
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListFullView;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter {
	/**
	 * Read once from CListFullView.getListItems in the constructor and never reassigned.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private int layoutId;
	final CListFullView listView;
	BaseActivity activity;
	FullListAdapter(CListFullView listView, BaseActivity activity)
	{
		this.listView = listView;
		items = CListFullView.getListItems(listView);
		layoutId = R.layout.listitemfull;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		if (view == null) {
			view = inflater.inflate(layoutId, parent, false);
		}
		ListItem item = (ListItem) items.get(position);
		// A null entry returns the inflated or recycled view as it is, with no stripe and no
		// listeners.
		if (item == null) return view;

		// Odd positions take listcolor1 and even positions take listcolor2, so position 3 is
		// listcolor1. FullListTouchListener repeats the same parity test to restore this colour.
		if (position % 2 == 1) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		} else {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
		}

		view.setOnTouchListener(new FullListTouchListener(this, position));
		if(item instanceof SpecialListItem) {
			// While a page loads, a special row keeps whatever the recycled view last
			// displayed.
			if(!CListFullView.isLoading(listView)) {
				TextView titleView = (TextView)view.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(item.title));

				view.findViewById(R.id.summary).setVisibility(View.GONE);
				view.findViewById(R.id.actionitems).setVisibility(View.GONE);
				view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
				// A tap on this row hands control to FullListRetryClickListener, which fetches the
				// next page.
				view.setOnClickListener(new FullListRetryClickListener(this));
			}
		} else {

			view.setClickable(true);
			view.setOnClickListener(new FullListItemClickListener(this, item));

			// A retry tap may have shown the loading indicator on this recycled view, so content
			// rows hide it again.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			// An empty iconUrl skips the load, so the icon view keeps whatever it held before.
			if(!item.iconUrl.equals("")) {
				ImageView iconView = (ImageView) view.findViewById(R.id.listicon);
				activity.sessionHelper.loadImage(activity, item.iconUrl, iconView, activity.iconBitmap, 0, 0, null, 0);
			}    

			TextView titleView = (TextView)view.findViewById(R.id.title);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(Html.fromHtml(item.title));

			TextView summaryView = (TextView) view.findViewById(R.id.summary);
			summaryView.setVisibility(View.GONE);

			Button actionBtn = (Button) view.findViewById(R.id.actionbtn);
			// Two or more actions give a ">>" button that opens a chooser. Exactly one labels the
			// button with that action's title and runs it directly. None hides the button.
			if(item.actions.size() > 1) {
				actionBtn.setVisibility(View.VISIBLE);
				actionBtn.setText(">>");
				actionBtn.setOnClickListener(new FullListMoreClickListener(this, item));
			} else if(item.actions.size() == 1) {
				actionBtn.setVisibility(View.VISIBLE);
				actionBtn.setText(((ActionItem) item.actions.get(0)).title);
				actionBtn.setOnClickListener(new FullListActionClickListener(this, item));
			} else {
				actionBtn.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
