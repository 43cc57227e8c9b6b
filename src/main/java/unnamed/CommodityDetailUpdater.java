/*
 * Runnable that copies one CommodityDetail into the views of a CommodityDetailPageView. It first
 * stores the actions, pictures and goods on the page view, and only then builds views and click
 * listeners, since the listeners and GoodsAdapter read those stored values back from the view.
 * Each section follows the same pattern: an empty string hides the section or leaves a view's text
 * untouched, and each button or block except share gets a listener only when its action is
 * non-null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * Fills the commodity detail page from one CommodityDetail, then shows the content root. With null
 * data, or data without its product, only the content root is shown.
 */
public final class CommodityDetailUpdater implements Runnable {
    /**
     * Keeps the page view, the data to show, and the activity that the listeners created in run
     * dispatch actions with.
     */
    public CommodityDetailUpdater(final CommodityDetailPageView theView, final CommodityDetail refinedData, final Activity theActivity) {
        this.view = theView;
        this.data = refinedData;
        this.activity = theActivity;
    }

    /**
     * It touches views directly, so it has to run on the UI thread; the content root is made
     * visible at the end in every case, including null data.
     */
    public final void run() {
        // Only data and product are null-checked; shop, secondary, infoBlock and every string
        // compared below are dereferenced directly, so when a product is present they must be
        // non-null, with an empty string standing for no value.
        if (this.data != null && this.data.product != null) {
            // These setters run before any listener is made, because the listeners, the album
            // opener and GoodsAdapter all read these values back from the view rather than from
            // data.
            CommodityDetailPageView.setBuyAction(this.view, this.data.product.actionItem);
            CommodityDetailPageView.setShopAction(this.view, this.data.shop.action);
            CommodityDetailPageView.setPictures(this.view, this.data.product.pictures);
            CommodityDetailPageView.setSecondaryAction(this.view, this.data.secondary.actionItem);
            CommodityDetailPageView.setInfoBlockAction(this.view, this.data.infoBlock.action);
            CommodityDetailPageView.setGoods(this.view, this.data.goods);

            if (this.data.product != null) {
                // Only the first picture is checked. When it is empty, or the product came without
                // a picture list, the main image keeps its size and gets no album click.
                if (CommodityDetailPageView.getPictures(this.view) != null && !CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
                    // The main image is made square at 95% of the screen width in integer math: a
                    // 1080-pixel-wide screen gives 1080 * 95 / 100 = 1026 pixels for both width
                    // and height.
                    int imageSize = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = imageSize;
                    CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = imageSize;

                    // The picture URL is rewritten for the same square size before loading, so the
                    // image is fetched at the size it is shown.
                    CommodityDetailPageView.getActivity(this.view).sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, CommodityDetailPageView.getPictures(this.view)[0], imageSize, imageSize), CommodityDetailPageView.getMainImage(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap,
                            0, 0, null, 0);

                    // The album can only be opened from a main image that received a picture.
                    CommodityDetailPageView.getMainImage(this.view).setOnClickListener(new AlbumOpenListener(this));

                }

                // Empty title, price and sales strings skip setText, so these views keep whatever
                // text they already had.
                if (!this.data.product.title.equals("")) {
                    CommodityDetailPageView.getTitleView(this.view).setText(this.data.product.title);
                }
                if (!this.data.product.promotionPrice.equals("")) {
                    CommodityDetailPageView.getPriceView(this.view).setText(this.data.product.promotionPrice);
                }
                if (!this.data.product.volume.equals("")) {
                    CommodityDetailPageView.getSalesView(this.view).setText(this.data.product.volume);
                }
                // A non-empty original price is shown struck through; an empty one hides the view.
                if (!this.data.product.originalPrice.equals("")) {
                    CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(this.view).setText(this.data.product.originalPrice);
                    // OR-ing the strike flag into the current flags keeps the other paint flags
                    // that are already set.
                    CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.product.expressFee.equals("")) {
                    CommodityDetailPageView.getTagView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getTagView(this.view).setText(this.data.product.expressFee);
                } else {
                    CommodityDetailPageView.getTagView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.product.promotionName.equals("")) {
                    CommodityDetailPageView.getPromotionView(this.view).setVisibility(View.VISIBLE);

                    CommodityDetailPageView.getPromotionView(this.view).setText(this.data.product.promotionName);
                } else {
                    CommodityDetailPageView.getPromotionView(this.view).setVisibility(View.GONE);
                }

                if (!this.data.product.deadline.equals("")) {
                    CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoticeView(this.view).setText(this.data.product.deadline);
                } else {
                    CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.GONE);
                }
                // The buy button needs both button details and a buy action, and missing either
                // hides it; showable then decides visibility, and disabled chooses between a
                // colored button with a listener and a grey one.
                if (this.data.product.buttonDetails != null && CommodityDetailPageView.getBuyAction(this.view) != null) {
                    if (this.data.product.buttonDetails.showable) {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getBuyButton(this.view).setClickable(true);
                        CommodityDetailPageView.getBuyButtonText(this.view).setText(this.data.product.buttonDetails.buttonText);
                        if (!this.data.product.buttonDetails.disabled) {

                            // colorType picks the background: 0 the disabled drawable, 1 the buy
                            // drawable, 2 the info drawable; any other value keeps the current
                            // background.
                            switch (this.data.product.buttonDetails.colorType) {
                                case 0:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_buttom_disable);
                                    break;

                                case 1:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_buttom_buy);
                                    break;

                                case 2:
                                    CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_buttom_info);
                                    break;

                                default:
                                    break;
                            }

                            // Only an enabled button gets a listener here; a disabled one is still
                            // set clickable but gets no listener in this pass.
                            CommodityDetailPageView.getBuyButton(this.view).setOnClickListener(new BuyButtonClickListener(this));
                        } else {
                            CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.bg_buttom_disable);
                        }
                    } else {
                        CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
                }

                // An empty shop title hides the whole shop block; otherwise subtitle and
                // description are each filled only when non-empty.
                if (this.data.shop.title.equals("")) {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.shop.title.equals("")) {
                        CommodityDetailPageView.getShopTitleView(this.view).setText(this.data.shop.title);
                    }
                    if (!this.data.shop.subtitle.equals("")) {
                        CommodityDetailPageView.getShopSubtitleView(this.view).setText(this.data.shop.subtitle);
                    }
                    if (!this.data.shop.description.equals("")) {
                        CommodityDetailPageView.getShopDescriptionView(this.view).setText(this.data.shop.description);
                    }
                    // Without a shop action the block is shown but gets no click listener.
                    if (CommodityDetailPageView.getShopAction(this.view) != null) {
                        CommodityDetailPageView.getShopLayout(this.view).setOnClickListener(new ShopBlockClickListener(this));
                    }
                }

                // The secondary button follows the same visibility rules and color mapping as the
                // buy button, using its own details and action.
                if (this.data.secondary.buttonDetails != null && CommodityDetailPageView.getSecondaryAction(this.view) != null) {
                    if (this.data.secondary.buttonDetails.showable) {
                        CommodityDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getSecondaryButton(this.view).setClickable(true);
                        CommodityDetailPageView.getSecondaryButtonText(this.view).setText(this.data.secondary.buttonDetails.buttonText);

                        if (!this.data.secondary.buttonDetails.disabled) {

                            switch (this.data.secondary.buttonDetails.colorType) {
                                case 0:
                                    CommodityDetailPageView.getSecondaryButton(this.view).setBackgroundResource(R.drawable.bg_buttom_disable);
                                    break;

                                case 1:
                                    CommodityDetailPageView.getSecondaryButton(this.view).setBackgroundResource(R.drawable.bg_buttom_buy);
                                    break;

                                case 2:
                                    CommodityDetailPageView.getSecondaryButton(this.view).setBackgroundResource(R.drawable.bg_buttom_info);
                                    break;

                                default:
                                    break;
                            }


                            CommodityDetailPageView.getSecondaryButton(this.view).setOnClickListener(new SecondaryButtonClickListener(this));
                        } else {
                            CommodityDetailPageView.getSecondaryButton(this.view).setBackgroundResource(R.drawable.bg_buttom_disable);
                        }
                    } else {
                        CommodityDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
                }

                // The info block is shown only when its title is non-empty.
                if (this.data.infoBlock.title.equals("")) {
                    CommodityDetailPageView.getInfoBlockLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getInfoBlockLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.infoBlock.imageUrl.equals("")) {
                        // The image is requested square at the info image view's current width, so
                        // its size depends on that view having been laid out already.
                        int imageSize = CommodityDetailPageView.getInfoBlockImage(this.view).getWidth();
                        CommodityDetailPageView.getActivity(this.view).sessionHelper.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, this.data.infoBlock.imageUrl, imageSize, imageSize),
                                CommodityDetailPageView.getInfoBlockImage(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap,
                                0, 0, null, 0);
                    }
                    if (!this.data.infoBlock.title.equals("")) {
                        CommodityDetailPageView.getInfoBlockTitleView(this.view).setText(this.data.infoBlock.title);
                    }
                    if (!this.data.infoBlock.icon.equals("")) {
                        // a local drawable is used when one matches the name, else the icon is loaded as an image
                        int myResId = DensityUtil.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.infoBlock.icon);
                        // A result of 0 is taken as no matching drawable, and the icon string is
                        // then loaded as an image at the icon view's current width and height.
                        if (myResId == 0) {
                            CommodityDetailPageView.getActivity(this.view).sessionHelper.loadImage(this.activity, this.data.infoBlock.icon,
                                    CommodityDetailPageView.getInfoBlockIcon(this.view), CommodityDetailPageView.getActivity(this.view).iconBitmap,
                                    CommodityDetailPageView.getInfoBlockIcon(this.view).getWidth(), CommodityDetailPageView.getInfoBlockIcon(this.view).getHeight(),
                                    "png", 1);
                        } else {
                            CommodityDetailPageView.getInfoBlockIcon(this.view).setImageResource(myResId);
                        }
                    }
                    // The listener goes on the separate click view rather than the layout itself,
                    // and only when an info block action exists.
                    if (CommodityDetailPageView.getInfoBlockAction(this.view) != null) {
                        CommodityDetailPageView.getInfoBlockClickView(this.view).setOnClickListener(new InfoBlockClickListener(this));
                    }
                }

                // The goods row is shown only when the list has items and the first one has an
                // image URL; a two-item list whose first imageUrl is empty stays hidden even if
                // the second item has one.
                if (this.data.goods != null && this.data.goods.size() != 0
                        && !((GoodsItem) this.data.goods.get(0)).imageUrl.equals("")) {
                    CommodityDetailPageView.getGoodsLayout(this.view).setVisibility(View.VISIBLE);
                    // The adapter takes the goods stored on the view by setGoods above, not
                    // this.data.goods directly.
                    GoodsAdapter myAdapter = new GoodsAdapter(this.view,
                            CommodityDetailPageView.getActivity(this.view));
                    CommodityDetailPageView.getGoodsListView(this.view).setAdapter(myAdapter);
                } else {
                    CommodityDetailPageView.getGoodsLayout(this.view).setVisibility(View.GONE);
                }

                // The share button is wired whenever a product exists, with no action check.
                CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.button_icon_share);
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this));
            }
        }

        CommodityDetailPageView.getContentRoot(this.view).setVisibility(View.VISIBLE);
    }

    /**
     * Package-private, so the click listeners built in run can reach the activity, view and data.
     */
    final Activity activity;
    final CommodityDetailPageView view;
    final CommodityDetail data;
}
