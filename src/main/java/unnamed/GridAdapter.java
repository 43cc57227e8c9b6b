/*
 * Adapter for a grid of action items in the main activity, where the last position always renders
 * as a fixed options button instead of its own item. For every other position it swaps the 32x32
 * size token in the item's icon URL for one chosen by screen density. It then loads the image
 * through the activity's session helper and wires a click that dispatches the item's action. Cells
 * are recycled through a GridViewHolder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
    final main activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public GridAdapter(main main, Context context, ArrayList itemList) {
        this.activity = main;
        this.context = context;
        this.items = itemList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        View view;
        ActionItem item = (ActionItem) this.items.get(position);
        // A recycled view is reused only if its tag is a GridViewHolder; otherwise a fresh cell is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GridViewHolder)) {
            holder = new GridViewHolder(this);
            view = this.inflater.inflate(R.layout.bottom_griditem_img, null);
            holder.icon = (ImageView) view.findViewById(R.id.ItemImage);
            holder.label = (TextView) view.findViewById(R.id.ItemText);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
            view = convertView;
        }
        // Every position but the last shows its own item; with 5 items, positions 0 to 3 do, and
        // position 4 becomes the options button that opens the option list.
        if (position != this.items.size() - 1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            String str = item.iconUrl;
            String replace;
            // Density 0.75 maps to 48x48, 1.5 to 96x96 and 2.0 to 128x128; 1.0 and any other value
            // map to 64x64. The URL changes only where it contains the 32x32 token.
            if (displayMetrics.density == 0.75) {
                replace = str.replace("32x32", "48x48");
            } else if (displayMetrics.density != 1.0) {
                if (displayMetrics.density == 1.5) {
                    replace = str.replace("32x32", "96x96");
                } else if (displayMetrics.density == 2.0) {
                    replace = str.replace("32x32", "128x128");
                } else {
                    replace = str.replace("32x32", "64x64");
                }
            } else {
                replace = str.replace("32x32", "64x64");
            }
            this.activity.sessionHelper.loadImage(this.context, AppUtils.buildResizedImageUrl(this.context, replace, 0, 0), holder.icon, null, 0, 0, null, 0);
            holder.label.setText(item.title);
            view.setOnClickListener(new GridItemClickListener(this, item));
            return view;
        }
        holder.icon.setImageResource(R.drawable.button_icon_option);
        holder.label.setText(this.activity.getResources().getString(R.string.option));
        view.setOnClickListener(new OpenOptionListListener(this));
        return view;
    }
}
