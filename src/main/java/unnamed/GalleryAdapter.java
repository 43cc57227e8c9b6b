/*
 * Adapter for the gallery widget that draws each feed item as either a product card or a photo
 * card. The items are NewsItem objects; GalleryLoadTask may replace the items field and then call
 * notifyDataSetChanged. getView picks the product layout only when the item's content object has
 * type 1. Every other item, including one with no content object, falls through to the photo
 * layout. A recycled view is reused only when its tag holds the matching holder class, so both
 * layouts can share one recycling pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    private CListGalleryView gallery;
    /**
     * Package-visible so the load task can swap in the gallery's current feed list; getView casts
     * each entry to NewsItem, so it must hold only those.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        this.items = CListGalleryView.getFeedItems(gallery);
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = (NewsItem)this.items.get(position);
        // Records whether the product layout filled itemView; while it is false, the photo branch
        // below takes over.
        boolean handled = false;
        View itemView;
        // A missing content object, or type 0, means a plain photo item.
        if(item.contentObject != null && item.contentObject.type != 0) {
            GalleryItemHolder shopHolder;
            switch(item.contentObject.type) {
                case 1:
                    //商品样式
                    if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof GalleryItemHolder) {
                        shopHolder = (GalleryItemHolder)convertView.getTag();
                        itemView = convertView;
                    } else {
                        shopHolder = new GalleryItemHolder(this);
                        itemView = this.inflater.inflate(R.layout.listitemgallery_shop, null);
                        shopHolder.image = (ImageView)itemView.findViewById(R.id.galleryimg);
                        shopHolder.title = (TextView)itemView.findViewById(R.id.title);
                        shopHolder.promotionPrice = (TextView)itemView.findViewById(R.id.PromotionPrice);
                        shopHolder.originalPrice = (TextView)itemView.findViewById(R.id.OriginalPrice);
                        // The title takes three fifths of the screen width, e.g. 600 px on a 1000
                        // px screen.
                        shopHolder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
                        itemView.setTag(shopHolder);
                    }

                    // An empty image URL hides the image; otherwise the image is sized to a square
                    // of the gallery's image width and loaded at that width, with 0 passed for the
                    // height.
                    if(!item.contentObject.shop.imageUrl.equals("")) {
                        shopHolder.image.setVisibility(View.VISIBLE);
                        shopHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.gallery);
                        shopHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.gallery);
                        this.activity.sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.contentObject.shop.imageUrl, CListGalleryView.getImageWidth(this.gallery), 0), shopHolder.image, this.activity.iconBitmap, CListGalleryView.getImageWidth(this.gallery), 0, null, 0);
                    } else {
                        shopHolder.image.setVisibility(View.GONE);
                    }

                    if(!item.contentObject.shop.title.equals("")) {
                        shopHolder.title.setVisibility(View.VISIBLE);
                        shopHolder.title.setText(Html.fromHtml(item.contentObject.shop.title));
                    } else {
                        shopHolder.title.setVisibility(View.GONE);
                    }

                    if(!item.contentObject.shop.promotionPrice.equals("")) {
                        shopHolder.promotionPrice.setVisibility(View.VISIBLE);
                        shopHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.contentObject.shop.promotionPrice );
                    } else {
                        shopHolder.promotionPrice.setVisibility(View.GONE);
                    }

                    // A price of "0" counts the same as an empty one and hides the view; a shown
                    // original price is struck through.
                    if(!item.contentObject.shop.originalPrice.equals("0") && !item.contentObject.shop.originalPrice.equals("")) {
                        shopHolder.originalPrice.setVisibility(View.VISIBLE);
                        shopHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + item.contentObject.shop.originalPrice );
                        shopHolder.originalPrice.setPaintFlags(shopHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }else
                    {
                        shopHolder.originalPrice.setVisibility(View.GONE);
                    }

                    handled = true;
                    break;
                default:
                    // Other content types keep the recycled view as it is, and the photo branch
                    // decides whether it can be reused.
                    itemView = convertView;
            }
        } else {
            itemView = convertView;
        }

        if(!handled) {
            AppUtils.printDebug("大图轮播列表 view new");
            PhotoItemHolder photoHolder;
            // A recycled product view fails this check, so a new photo view is inflated in its
            // place.
            if(itemView != null && itemView.getTag() != null && itemView.getTag() instanceof PhotoItemHolder) {
                photoHolder = (PhotoItemHolder)itemView.getTag();
            } else {
                photoHolder = new PhotoItemHolder(this);
                itemView = this.inflater.inflate(R.layout.photo_list_child, null);
                photoHolder.image = (ImageView)itemView.findViewById(R.id.galleryimg);
                // The minimum width and minimum height both equal the gallery's image width, so
                // the photo cell is at least square.
                photoHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
                photoHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));
                photoHolder.title = (TextView)itemView.findViewById(R.id.childtitle);
                photoHolder.comment = (TextView)itemView.findViewById(R.id.childcomment);
                itemView.setTag(photoHolder);
            }

            // The photo is requested resized to the gallery's image width and height, with 0
            // passed for the loader's own two size arguments.
            this.activity.sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.imgUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)), photoHolder.image, this.activity.iconBitmap, 0, 0, null, 0);
            // An empty title or summary hides its view on every bind, so a recycled view never
            // shows stale text.
            if(item.title.equals("")) {
                photoHolder.title.setVisibility(View.GONE);
            } else {
                photoHolder.title.setVisibility(View.VISIBLE);
                photoHolder.title.setText(Html.fromHtml(item.title));
            }

            if(item.summary.equals("")) {
                photoHolder.comment.setVisibility(View.GONE);
            } else {
                photoHolder.comment.setVisibility(View.VISIBLE);
                photoHolder.comment.setText(Html.fromHtml(item.summary));
            }
        }

        return itemView;
    }

}
