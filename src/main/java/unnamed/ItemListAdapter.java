/*
 * Adapter that renders a module page's news items as rows with an optional icon and an
 * HTML-formatted title, summary and date. The module config sets the icon size at construction,
 * and sets the row style, text colour and divider when a row is first inflated. Alternating
 * backgrounds for styles 8 and 9 and the per-item content are applied on every bind. Colours, the
 * image loader and the default image come from the owning ModulePageLayout. Each row gets a touch
 * listener with its position and a click listener with its item.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    final ModulePageLayout pageLayout;
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;
    ModuleConfig config;
    private int iconSize;

    public ItemListAdapter(ModulePageLayout layout, Context context, ArrayList feedItems, ModuleConfig moduleConfig) {
        this.pageLayout = layout;
        this.items = feedItems;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = moduleConfig;
        // Icon size type 1 gives 32 dip and 2 gives 64 dip; 3 and any other value give 96 dip. The
        // size is converted to pixels once for all rows.
        switch (moduleConfig.iconSizeType) {
            case 1:
                this.iconSize = DensityUtil.dipToPx(this.context, 32.0f);
                return;
            case 2:
                this.iconSize = DensityUtil.dipToPx(this.context, 64.0f);
                return;
            case 3:
                this.iconSize = DensityUtil.dipToPx(this.context, 96.0f);
                return;
            default:
                this.iconSize = DensityUtil.dipToPx(this.context, 96.0f);
                return;
        }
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
        int textColor;
        View convertView2;
        NewsItem item = (NewsItem) this.items.get(position);
        ListItemHolder holder;
        // Style, text colour and divider are applied only on first inflation. This is enough
        // because config is assigned once in the constructor, so recycled rows still match it.
        if (convertView == null || convertView.getTag() == null) {
            convertView = this.inflater.inflate(R.layout.listitem, null);
            holder = new ListItemHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.listicon);
            holder.addDate = (TextView) convertView.findViewById(R.id.adddate);
            holder.summary = (TextView) convertView.findViewById(R.id.summary);
            convertView2 = convertView;
            textColor = ModulePageLayout.applyItemStyle(this.pageLayout, convertView2, this.config.style);
            holder.title.setTextColor(textColor);
            holder.summary.setTextColor(textColor);
            holder.addDate.setTextColor(textColor);
            // Divider type 0 leaves the divider view untouched; 1 uses the dark border colour, and
            // any other non-zero value uses the light one.
            if (this.config.dividerType != 0) {
                holder.divider = convertView2.findViewById(R.id.dividerview);
                holder.divider.setVisibility(View.VISIBLE);
                if (this.config.dividerType == 1) {
                    holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).darkBorder);
                } else {
                    holder.divider.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).lightBorder);
                }
            }
            convertView2.setTag(holder);
        } else {
            convertView2 = convertView;
            holder = (ListItemHolder) convertView2.getTag();
        }
        // Styles 8 and 9 stripe rows by position parity; under style 8, position 0 gets darkBg and
        // position 1 gets darkBg2. This runs on every bind because a recycled row may land on a
        // position of the other parity.
        if (this.config.style > 7) {
            if (this.config.style == 8) {
                if (position % 2 == 0) {
                    convertView2.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).darkBg);
                } else {
                    convertView2.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).darkBg2);
                }
            } else if (this.config.style == 9) {
                if (position % 2 == 0) {
                    convertView2.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).lightBg);
                } else {
                    convertView2.setBackgroundColor(ModulePageLayout.getColors(this.pageLayout).lightBg2);
                }
            }
        }
        // The row's loading indicator is hidden on every bind.
        convertView2.findViewById(R.id.loading).setVisibility(View.GONE);
        // An empty image URL hides the icon. Otherwise the icon is resized to the precomputed size
        // and loaded with the page's default image.
        if (item.imgUrl.equals("")) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.getLayoutParams().width = this.iconSize;
            holder.icon.getLayoutParams().height = this.iconSize;
            ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context, AppUtils.buildImageUrl(this.context, item.imgUrl, this.iconSize), holder.icon, ModulePageLayout.getDefaultImage(this.pageLayout), 0, 0, null, 0);
        }
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(item.title));
        // With no summary, the summary view is hidden and the title gets a minimum of two lines.
        if (item.summary == null || item.summary.equals("")) {
            holder.title.setMinLines(2);
            holder.summary.setVisibility(View.GONE);
        } else {
            holder.summary.setText(Html.fromHtml(item.summary));
            holder.summary.setVisibility(View.VISIBLE);
        }
        // A null or empty date hides the date view; otherwise the date text is parsed as HTML.
        if (item.addDate == null || item.addDate.equals("")) {
            holder.addDate.setVisibility(View.GONE);
        } else {
            holder.addDate.setText(Html.fromHtml(item.addDate));
            holder.addDate.setVisibility(View.VISIBLE);
        }
        // Each bind attaches fresh touch and click listeners for the current position and item.
        // They replace the listeners of whatever item the recycled row showed before.
        convertView2.setClickable(true);
        convertView2.setOnTouchListener(new NavItemTouchListener(this, position));
        convertView2.setOnClickListener(new ItemClickListener(this, item));
        return convertView2;
    }
}
