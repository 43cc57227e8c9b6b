/*
 * Adapter feeding the share grid: each ShareItem in the list becomes a cell showing its icon and
 * label. getView reuses recycled cells through a ShareItemHolder kept as the view tag, so
 * findViewById runs only when a new cell is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {
    private ShareActivity activity;
    private LayoutInflater inflater;
    /**
     * Elements must be ShareItem objects, since getView casts each one.
     */
    private List items;
    private Context context;

    public ShareGridAdapter(ShareActivity s, Context context, List list) {
        super();
        this.activity = s;
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the item.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2;
        ShareItemHolder holder;
        if (convertView == null) {
            holder = new ShareItemHolder(this.activity);
            // Inflated with a null parent, so the layout's root layout parameters are not resolved
            // against the grid.
            convertView2 = this.inflater.inflate(R.layout.share_griditem, null);
            holder.icon = (ImageView) convertView2.findViewById(R.id.imgSharePic);
            holder.label = (TextView) convertView2.findViewById(R.id.txtShareName);
            convertView2.setTag(holder);
        } else {
            // Recycled views carry the holder attached when they were first inflated.
            holder = (ShareItemHolder) convertView.getTag();
            convertView2 = convertView;
        }

        // iconRes is an Integer unboxed here, so a null icon would throw.
        holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes);
        holder.label.setText((((ShareItem) this.items.get(position)).label));

        return convertView2;
    }
}
