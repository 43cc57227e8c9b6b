package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds a list of maps to rows like SimpleAdapter: the value under keys[i] goes into the view with
 * id labels[i] (text, or a Bitmap or drawable id for an ImageView). SearchFilter narrows the rows by
 * word prefix.
 */
public final class FilterableAdapter extends BaseAdapter implements Filterable {

	/** All rows, kept by SearchFilter once it first runs. */
	ArrayList<Map<String, String>> original;
	/** The rows shown. */
	List<Map<String, String>> filtered;
	String[] keys;
	int[] labels;
	private int layout;
	private LayoutInflater inflater;

	public FilterableAdapter(final Context context, final List data, final int layout,
			final String[] from, final int[] to) {
		this.filtered = data;
		this.layout = layout;
		this.keys = from;
		this.labels = to;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return filtered.size();
	}

	public final Object getItem(final int position) {
		return filtered.get(position);
	}

	public final long getItemId(final int position) {
		return position;
	}

	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		final Map data = filtered.get(position);
		for (int i = 0; i < labels.length; i++) {
			final View v = row.findViewById(labels[i]);
			final Object value = data.get(keys[i]);
			if (v == null) {
				continue;
			}
			if (v instanceof ImageView) {
				if (value instanceof Bitmap) {
					((ImageView) v).setImageBitmap((Bitmap) value);
				} else if (value instanceof Integer) {
					((ImageView) v).setImageResource((Integer) value);
				} else {
					((ImageView) v).setImageDrawable(null);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setText(value == null ? "" : value.toString());
			}
		}
		return row;
	}

	public final Filter getFilter() {
		return new SearchFilter(this);
	}
}
