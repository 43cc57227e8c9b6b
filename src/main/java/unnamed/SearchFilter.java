package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchFilter extends Filter {

	SearchFilter(final FilterableAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final FilterResults performFiltering(final CharSequence constraint) {
		// Initiate our results object
		FilterResults results = new FilterResults();
		if (adapter.original == null) {
			adapter.original = new ArrayList<Map<String, String>>(adapter.filtered);
		}
		// We need a constraint to filter by
		if ((constraint != null) && (constraint.length() != 0)) {
			// Query with lower case constraint
			final String query = constraint.toString().toLowerCase();
			// We'll use the original list as our filter source
			final ArrayList<Map<String, String>> data = adapter.original;
			final int d = data.size();
			// We need a temporary list to hold the results
			final ArrayList<Map<String, String>> filteredData =
					new ArrayList<Map<String, String>>(d);
			for (int i = 0; i < d; i++) {
				final Map<String, String> l = data.get(i);
				if (l != null) {
					boolean matched = false;
					for (int j = 0, n = adapter.labels.length; j < n; j++) {
						// Pictures (the home entries' ItemImage) are not text to match.
						if (!(((Map) l).get(adapter.keys[j]) instanceof String)) {
							continue;
						}
						final String str = l.get(adapter.keys[j]);
						final String[] words = str.split(" ");
						for (String w : words) {
							if (w.toLowerCase().startsWith(query)) {
								matched = true;
								break;
							}
						}
						if (matched) {
							break;
						}
					}
					if (matched) {
						filteredData.add(l);
					}
				}
			}
			// Set and return
			results.values = filteredData;
			results.count = filteredData.size();
		} else {
			// No constraint returns the original Data
			final ArrayList<Map<String, String>> org = adapter.original;
			// Set and return
			results.values = org;
			results.count = org.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void publishResults(final CharSequence constraint, final FilterResults results) {
		adapter.filtered = (List<Map<String, String>>)results.values;
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	
	}

	private FilterableAdapter adapter;
}
