/*
 * Shows a file browser list for FileListActivity. The adapter's list supplies the row count and
 * the null check, while each row's File comes from FileListActivity.getPaths at the same index, so
 * the two lists must stay aligned. Row 0 is always the "back" entry. Other rows show a folder or
 * file icon, and files also get a modified-time and size summary. Each bind attaches new touch and
 * click listeners that carry the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.FileListActivity;
import com.brilevio.amazon.client2231547.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	public FileListAdapter(FileListActivity fileListActivity, Context context, ArrayList<String> arrayList) {
		this.activity = fileListActivity;
		this.infos = arrayList;
		this.layoutId = R.layout.listitem;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The activity is read for its path list; the inflater and layout id are fixed at
	 * construction.
	 */
	final FileListActivity activity;
    private LayoutInflater layoutInflater;
    private int layoutId;
    private ArrayList<String> infos;

    @Override
    public final int getCount() {
        return this.infos.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.infos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep state from their earlier position, so visibility, icons, text and
        // listeners are all set again on each bind.
        View v = convertView;
        if (v == null) {
            v = layoutInflater.inflate(this.layoutId, parent, false);
        }
        // A null entry returns the view unchanged, with any content left from its earlier use.
        if (this.infos.get(position) != null) {
            // set the item background color
            if (position % 2 == 1) {
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
            } else {
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
            }
            // Odd rows get listcolor1 and even rows listcolor2, so the colours alternate down the
            // list.
            View.OnTouchListener onTouchListener = new RowHighlightListener(this,
                    position);
            v.setOnTouchListener(onTouchListener);
            String summary = "";
            TextView titleTv = ((TextView) v.findViewById(R.id.title));
            titleTv.setVisibility(TextView.VISIBLE);
            // Position 0 never reads a path; it shows the back icon and the prev string.
            if (position > 0) {
                File file = new File(FileListActivity.getPaths(this.activity).get(position));
                if (file.isDirectory()) {
                    ((ImageView) v.findViewById(R.id.listicon)).setImageDrawable(v
                            .getResources().getDrawable(R.drawable.icon_dir));
                    v.findViewById(R.id.summary).setVisibility(TextView.GONE);
                } else {
                    ((ImageView) v.findViewById(R.id.listicon)).setImageDrawable(v
                            .getResources().getDrawable(R.drawable.icon_file));
                    TextView summaryTv = ((TextView) v.findViewById(R.id.summary));
                    Date date = new Date(file.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.MONTH counts from zero, hence the +1; minutes and other fields are
                    // padded to two digits.
                    summary = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE));
                    long graph = 0;
                    long size = file.length();
                    // Sizes use whole units by integer division: 900 shows as 900 bytes, 1536 as
                    // 1KB, and 5,000,000 as 4MB.
                    if (size < 1024) {
                        graph = size;
                        summary += "    " + String.format("%d字节", graph);
                    } else if (size >= 1024 && size < 1024 * 1024) {
                        graph = size / 1024;
                        summary += "    " + String.format("%dKB", graph);
                    } else if (size >= 1024 * 1024) {
                        graph = size / 1024 / 1024;
                        summary += "    " + String.format("%dMB", graph);
                    }
                    summaryTv.setText(summary);
                    summaryTv.setVisibility(TextView.VISIBLE);
                }
                titleTv.setText(file.getName());
            } else {
                ImageView iv = (ImageView) v.findViewById(R.id.listicon);
                iv.setImageDrawable(v.getResources().getDrawable(
                        R.drawable.icon_dirback));
                titleTv.setText(R.string.prev);
                v.findViewById(R.id.summary).setVisibility(TextView.GONE);
            }
            titleTv.setMinLines(2);
            v.findViewById(R.id.actionitems).setVisibility(TextView.GONE);
            // The click listener receives the row position, so the position-to-path mapping
            // decides what a click opens.
            View.OnClickListener onClickListener = new FileItemClickListener(this,
                    position);
            v.setOnClickListener(onClickListener);
        }
        return v;
    }
}
