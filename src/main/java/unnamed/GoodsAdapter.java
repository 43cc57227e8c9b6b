/*
 * List adapter for the goods row on the commodity detail page. It takes the goods list from the
 * page view when it is built. Each row shows an item's image, loaded at 96 dp square, and its
 * name, and a click dispatches the item's action. Rows are recycled through a GoodsViewHolder kept
 * in the view tag.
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
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter {
    public GoodsAdapter(final CommodityDetailPageView view, final BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.goods = CommodityDetailPageView.getGoods(view);
    }

    public final int getCount() {
        return this.goods.size();
    }

    public final Object getItem(final int position) {
        return this.goods.get(position);
    }

    public final long getItemId(final int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        GoodsViewHolder holder;
        View rv = convertView;
        Object obj = this.goods.get(position);

        // A null entry returns convertView unchanged, which is null when no row is offered for
        // reuse.
        if (obj == null) {
            return rv;
        }

        GoodsItem o = (GoodsItem)obj;

        // A recycled row without a holder tag is inflated again, so the tag cast below only ever
        // sees rows made here.
        if ((rv == null) || (rv.getTag() == null)) {
            holder = new GoodsViewHolder();
            rv = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);

            holder.icon = (ImageView) rv.findViewById(R.id.goodsicon);
            holder.text = (TextView) rv.findViewById(R.id.goodstext);

            rv.setTag(holder);
        } else {
            holder = (GoodsViewHolder)rv.getTag();
        }

        // An empty image URL or name skips the update, leaving a recycled row's previous image or
        // text in place.
        if (!o.imageUrl.equals("")) {
            int size = DensityUtil.dipToPx(this.activity, 96F);
            this.activity.sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, o.imageUrl, size, size), holder.icon, this.activity.iconBitmap, 0, 0, null, 0);
        }

        if (!o.name.equals("")) {
            holder.text.setText(o.name);
        }

        // A new listener is set on each bind so the click follows the item currently shown in the
        // row.
        rv.setOnClickListener(new GoodsClickListener(this, o));

        return rv;    }

    BaseActivity activity;
    private ArrayList goods;
    private LayoutInflater inflater;

}
