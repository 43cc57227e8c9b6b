/*
 * Backs the pay list view with the activity's payItems list, holding the same list object, so
 * changes to it show in the counts here. Each row is inflated fresh, filled with its item's icon
 * and label, and given its own PayItemClickListener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.PaylistActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {


	final PaylistActivity activity;
	ArrayList items;
	Context context;

	private LayoutInflater inflater;
	

	public PayListAdapter(PaylistActivity activity,
			Context context) {
		this.activity = activity;
		items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context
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
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is always replaced by a new inflation, so rows are never reused.
		convertView = inflater.inflate(R.layout.paylistitem, null);
  	    ImageView icon = (ImageView)convertView.findViewById(R.id.listicon);
  	    TextView text = (TextView)convertView.findViewById(R.id.name);
  	   	// The icon is looked up by name from the pay type, e.g. pay type 2 resolves the drawable
  	   	// "paylogo_2"; getIdentifier returns 0 when no such drawable exists.
  	   	int paylogoId = activity.getResources().getIdentifier("paylogo_"+((PayItem)items.get(position)).payType, "drawable", activity.getPackageName());
		icon.setImageResource(paylogoId);
		text.setText(((PayItem) items.get(position)).label);
		convertView.setOnClickListener(new PayItemClickListener(this,position));
		return convertView;
	}

}
