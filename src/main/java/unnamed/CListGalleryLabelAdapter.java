/*
 * Supplies the row views for the gallery's label strip from a list of ActionItems. Each row shows
 * the item's title, coloured as selected when its position equals the gallery's selected index. It
 * also shows an arrow chosen by action type, and a click makes the item the selected label and
 * reloads the list.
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
import com.brilevio.amazon.client2231547.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryLabelAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    private LayoutInflater inflater;
    private ArrayList items;

    public CListGalleryLabelAdapter(CListGalleryView gallery, ArrayList items) {
        this.gallery = gallery;
        this.items = items;
        // The inflater comes from the gallery's activity and is kept for every later getView call.
        this.inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CListGalleryLabelViewHolder holder;
        ActionItem item = (ActionItem) this.items.get(position);
        if (item == null) {
            // A null item gets an empty view; one without a holder tag is not reused below.
            return new View(this.gallery.getContext());
        }
        // A row is reused only if it carries a holder tag, which the plain View for null items
        // lacks. Otherwise a fresh labelitem row is inflated and its text and arrow views are
        // cached in a new holder, so later binds skip findViewById.
        if (convertView == null || convertView.getTag() == null) {
            holder = new CListGalleryLabelViewHolder(this);
            convertView = this.inflater.inflate(R.layout.labelitem, null);
            holder.label = (TextView) convertView.findViewById(R.id.text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (CListGalleryLabelViewHolder) convertView.getTag();
        }
        // The colour is set in both branches because a recycled row may still carry the selected
        // colour from its previous position.
        if (CListGalleryView.getSelectedIndex(this.gallery) == position) {
            holder.label.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor3));
        } else {
            holder.label.setTextColor(this.gallery.getResources().getColor(R.color.CustomListColor2));
        }
        // Type 10 shows the up arrow and 11 the down arrow; other types show none.
        if (item.actionType == 10) {
            holder.arrow.setImageResource(R.drawable.arrow_label_up);
        } else if (item.actionType == 11) {
            holder.arrow.setImageResource(R.drawable.arrow_label_down);
        } else {
            // Clearing the drawable keeps a recycled row from showing the arrow of the item it
            // last held.
            holder.arrow.setImageDrawable(null);
        }
        holder.label.setText(item.title);
        holder.label.setOnClickListener(new CListGalleryLabelClickListener(this, item));
        return convertView;
    }
}
