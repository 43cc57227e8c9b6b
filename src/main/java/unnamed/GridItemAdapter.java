/*
 * Binds a CListGridImgTxtView's NewsItems to grid cells of two kinds. Items whose content object
 * has type 1 become shop cells inflated from a layout, with icon, status bar, prices and status
 * label. All other items become MyGridImageTextItem cells with image, title and summary. Each kind
 * keeps its own holder class in the view tag, so a recycled view of the other kind is rebuilt.
 * Taps go to the item's default action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyGridImageTextItem;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    private CListGridImgTxtView gridView;
    GridItemAdapter(CListGridImgTxtView gridView, BaseActivity activity)
    {
    	this.gridView = gridView;
        items = CListGridImgTxtView.getNewsItems(gridView);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public View getView(int position, View convertView, ViewGroup parent) {
		// The icon edge is the item width less 20 dp in pixels. If 20 dp is 40 px, a 300 px width
		// gives 260.
		int iconSize = CListGridImgTxtView.getItemWidth(gridView) - DensityUtil.dipToPx(activity, 20.0F);
    	// Only the type 1 branch sets this. While it stays false, the image-text cell is built, so
    	// a null content object, type 0 and any unhandled type all fall back to it.
    	boolean render = false;
        View view = convertView;
        NewsItem item = (NewsItem) items.get(position);
        // A null item returns null instead of a view.
        if(item == null) return null;
        
        if(item.contentObject != null && item.contentObject.type != 0)
        {	
        	switch(item.contentObject.type)
        	{
        	case 1:
        		render = true;
        		GridItemHolder holder;
			    // The instanceof test matters because image-text cells also store a holder in
			    // their tag.
			    if (view == null || view.getTag() == null || !(view.getTag() instanceof GridItemHolder)) {
			    	AppUtils.printDebug("CListGridImageTxtActivity new holder");
	                holder = new GridItemHolder(this);
	                view = inflater.inflate(R.layout.listitemgrid_shop, null);
	                holder.icon = (ImageView) view.findViewById(R.id.listicon);
	                holder.titleView = (TextView) view.findViewById(R.id.title);
	                holder.itemBar = (RelativeLayout) view.findViewById(R.id.itembar);
	                holder.statusView = (TextView) view.findViewById(R.id.Status);
	                holder.promotionPriceView = (TextView) view.findViewById(R.id.PromotionPrice);
	                holder.originalPriceView = (TextView)view.findViewById(R.id.OriginalPrice);
	                holder.icon.getLayoutParams().width = iconSize;
	                holder.icon.getLayoutParams().height = iconSize;
	                // The bar is as wide as the icon and a quarter of its height plus 10 px high,
	                // so 260 gives 65 + 10 = 75.
	                holder.itemBar.getLayoutParams().width = iconSize;
	                holder.itemBar.getLayoutParams().height = iconSize/4 + 10;
	                view.setTag(holder);
			    } else {
			        holder = (GridItemHolder) view.getTag();
			    }
			    // Visibility follows the shop's iconUrl, but the picture loaded is the item's
			    // imgUrl, resized to iconSize square.
			    if(!item.contentObject.shop.iconUrl.equals("")) {
			        holder.icon.setVisibility(View.VISIBLE);
						activity.sessionHelper.loadImage(activity, AppUtils.buildResizedImageUrl(activity, item.imgUrl, iconSize, iconSize), holder.icon, activity.iconBitmap, iconSize, iconSize, null, 0);
			    } else {
			        holder.icon.setVisibility(View.GONE);
			    }
			    if(!item.contentObject.shop.title.equals("")) {
				    holder.titleView.setVisibility(View.VISIBLE);
				    holder.titleView.setText(Html.fromHtml(item.contentObject.shop.title));
				} else {
				    holder.titleView.setVisibility(View.GONE);
				}
			    
			    if(item.contentObject.shop.statusType != 0) {
			    	// The bar's background is the drawable named "tab_" plus the status type, such
			    	// as tab_2. When the lookup gives 0, the bar and the name go to a
			    	// BackgroundLoadTask instead.
			    	int id = DensityUtil.getDrawableId(activity, "tab_" + item.contentObject.shop.statusType);
					if(id == 0) {
						new BackgroundLoadTask(activity, holder.itemBar, "tab_" + item.contentObject.shop.statusType).execute(new Object[0]);
					} else {
						holder.itemBar.setBackgroundResource(id);
					}
			    } else {
			    	holder.itemBar.setBackgroundResource(R.drawable.tab_3);
			    }
			    
			    // Only the exact string "0" hides the promotion price. The yuan string resource is
			    // placed before the value.
			    if(!item.contentObject.shop.promotionPrice.equals("0")) {
		    		holder.promotionPriceView.setVisibility(View.VISIBLE);
		    		holder.promotionPriceView.setText(activity.getString(R.string.yuan) + item.contentObject.shop.promotionPrice);
			    } else {
			        holder.promotionPriceView.setVisibility(View.GONE);
			    }

	            if(!item.contentObject.shop.originalPrice.equals("0") && !item.contentObject.shop.originalPrice.equals("")) {
		    		holder.originalPriceView.setVisibility(View.VISIBLE);
	                holder.originalPriceView.setText(activity.getString(R.string.yuan) + item.contentObject.shop.originalPrice);
	                // OR-ing in the strike-through flag keeps the view's other paint flags.
	                holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			    } else {
			    	holder.originalPriceView.setVisibility(View.GONE);
			    }
			    
			    // Type 0 takes the colour of type 3, as its bar takes tab_3.
			    if(item.contentObject.shop.statusType != 0) {
				    // Types outside 1 to 4 fall to default and share type 3's colour. The value is
				    // stored in the holder before the status label uses it.
				    switch(item.contentObject.shop.statusType) {
					case 1:
						holder.statusColor = -7500403;break;
					case 2:
						holder.statusColor = -11499221;break;
					case 3:
						holder.statusColor = -48636;break;
					case 4:
						holder.statusColor = -15424599;break;
					default:
						holder.statusColor = -48636;break;
				    }
			    } else {
			    	holder.statusColor = -48636;
			    }

	            // An empty status text hides the label, so the colour is applied only when there
	            // is text.
	            if(!item.contentObject.shop.statusText.equals("")) {
		    		holder.statusView.setVisibility(View.VISIBLE);
		    		holder.statusView.setBackgroundColor(holder.statusColor);
	                holder.statusView.setText(item.contentObject.shop.statusText);
			    } else {
			        holder.statusView.setVisibility(View.GONE);
			    }
			    
			    // The touch listener restores listcolor1, the same colour set on the next line.
			    view.setOnTouchListener(new ShopCellTouchListener(this));
			    view.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
			    view.setOnClickListener(new GridTabClickListener(this, item));
        		break;
        	}
        }
        if(!render) {
        	GridImageHolder holder;
		    if (view == null || view.getTag() == null || !(view.getTag() instanceof GridImageHolder)) {
		        holder = new GridImageHolder(this);
		        view = new MyGridImageTextItem(activity, iconSize, true);
		        holder.imageView = ((MyGridImageTextItem)view).imageView;
		        holder.titleView = ((MyGridImageTextItem)view).titleView;
		        holder.priceView = ((MyGridImageTextItem)view).priceView;
		        view.setTag(holder);
		    } else {
		        holder = (GridImageHolder) view.getTag();
		    }

			// Layout params are set again on every bind. This fixes the cell's width to the item
			// width while its height wraps the content.
			view.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(gridView), ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setClickable(true);
			holder.imageView.setAdjustViewBounds(false);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
			holder.titleView.setText(Html.fromHtml(item.title));
			holder.priceView.setText(Html.fromHtml(item.summary));
			

			// The image is requested at 90% of the icon edge, truncated, so 260 gives 234.
			activity.sessionHelper.loadImage(activity, AppUtils.buildImageUrl(activity, item.imgUrl, (int)(iconSize*0.9)), holder.imageView, activity.iconBitmap, 0, 0, null, 0);
			// Only the image gets the item's action. The cell is made clickable but gets no click
			// listener here.
			holder.imageView.setOnClickListener(new GridImageClickListener(this, item));
        }
        return view;
    }
}
