/*
 * Binds a list of NewsItem objects to list rows, picking a layout and view holder by the content
 * object's type: 1, 2 and 3 each have their own, and any other value uses the default. Each holder
 * is stored as its row's tag, so a recycled row is reused only when its tag is that type's holder
 * class. Otherwise a new row is inflated, styled once with applyItemStyle, and tagged. After
 * binding, each row gets its alternating background for styles 8 and 9, plus new touch and click
 * listeners tied to its position and item. ModulePageLayout supplies the style, colors, image
 * loader, placeholder images and item width that all rows share.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter
{
    /**
     * Text color returned by applyItemStyle for the row just inflated; it is read only right after
     * being set, inside the same inflate branch.
     */
    private int                 textColor;
    /**
     * The backing list, held by reference. Row positions index straight into it, and a null entry
     * yields a row with no binding.
     */
    private ArrayList<NewsItem> items;
    /**
     * Package-visible because ItemTouchListener reads config.style to restore a row's look after a
     * press.
     */
    ModuleConfig                config;
    /**
     * Package-visible so the listeners built here can start activities and resolve resources from
     * it.
     */
    Context                     context;
    private LayoutInflater      inflater;
    /**
     * Read by ItemTouchListener for the style and colors it restores on release.
     */
    final ModulePageLayout      pageLayout;

    public ModuleItemAdapter(ModulePageLayout pagelayout, Context context, ArrayList<NewsItem> items, ModuleConfig config)
    {
        super();
        pageLayout = pagelayout;
        this.context = context;
        this.items = items;
        this.config = config;
        // The inflater is looked up once from the given context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the raw list entry, which may be null.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The ID is just the position, so IDs change whenever entries shift in the list.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        // A null item, or one with null content, gets no binding and no listeners; the recycled
        // view comes back as passed in, or an empty view when there is none.
        NewsItem feeditem = items.get(position);
        if (feeditem != null) {
            if (feeditem.contentObject != null) {
                // A recycled row of another type fails the instanceof check in the chosen case and
                // is replaced by a freshly inflated one.
                switch (feeditem.contentObject.type) {
                case 1:
                    // A new row is inflated unless the recycled view's tag is this case's holder.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof ShopViewHolder)) {
                        view = inflater.inflate(com.brilevio.amazon.client2231547.R.layout.moduleitem_wbwall_shop, null);
                        ShopViewHolder shopviewholder = new ShopViewHolder(this);
                        shopviewholder.title = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_shop_title);
                        shopviewholder.summary = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_shop_summary);
                        shopviewholder.image = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_shop_image);
                        // applyItemStyle styles the row for config.style and returns the text
                        // color for its text views. Because this runs only on inflate, a recycled
                        // row keeps the styling it got when it was created.
                        textColor = ModulePageLayout.applyItemStyle(pageLayout, view, config.style);
                        shopviewholder.title.setTextColor(textColor);
                        shopviewholder.summary.setTextColor(textColor);
                        view.setTag(shopviewholder);
                    }
                    ShopViewHolder shopHolder = (ShopViewHolder) view.getTag();
                    // Only non-empty text is written; when a field is empty, the recycled view
                    // keeps whatever text it already shows.
                    if (!feeditem.title.equals(""))
                        shopHolder.title.setText(feeditem.title);
                    if (!feeditem.summary.equals(""))
                        shopHolder.summary.setText(Html.fromHtml(feeditem.summary));
                    String imageUrl = "";
                    if (feeditem.contentObject.type == 2 && feeditem.contentObject.weibo != null && feeditem.imgUrl.equals(""))
                        imageUrl = feeditem.contentObject.weibo.retweet != null && !feeditem.contentObject.weibo.retweet.pictureUrl.equals("") ? feeditem.contentObject.weibo.retweet.pictureUrl : "";
                    else
                    if (!feeditem.imgUrl.equals(""))
                        imageUrl = feeditem.imgUrl;
                    // The image is requested at the item width minus 20 dp as converted by
                    // dipToPx, with height 0. If dipToPx turns 20 dp into 40 px, an item width of
                    // 720 gives 680. An empty URL leaves the image view as it was.
                    if (!imageUrl.equals(""))
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, imageUrl, ModulePageLayout.getItemWidth(pageLayout) - DensityUtil.dipToPx(context, 20F), 0), shopHolder.image, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                    break;

                case 2:
                    // Rows of this type cache every subview and give all seven text views the
                    // style's text color.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof WeiboViewHolder)) {
                        WeiboViewHolder weiboviewholder;
                        weiboviewholder = new WeiboViewHolder(this);
                        view = inflater.inflate(com.brilevio.amazon.client2231547.R.layout.listitemfull_weibo, null);
                        weiboviewholder.avatar = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.Avatar);
                        weiboviewholder.picture = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.Picture);
                        weiboviewholder.name = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.Name);
                        weiboviewholder.createTime = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.CreateTime);
                        weiboviewholder.content = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.Content);
                        weiboviewholder.commentNumber = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.CommentNumber);
                        weiboviewholder.forwardNumber = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.ForwardNumber);
                        weiboviewholder.reTweet = (RelativeLayout) view.findViewById(com.brilevio.amazon.client2231547.R.id.reTweet);
                        weiboviewholder.reTweetName = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.reTweetName);
                        weiboviewholder.reTweetContent = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.reTweetContent);
                        weiboviewholder.reTweetPicture = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.reTweetPicture);
                        textColor = ModulePageLayout.applyItemStyle(pageLayout, view, config.style);
                        weiboviewholder.name.setTextColor(textColor);
                        weiboviewholder.createTime.setTextColor(textColor);
                        weiboviewholder.content.setTextColor(textColor);
                        weiboviewholder.commentNumber.setTextColor(textColor);
                        weiboviewholder.forwardNumber.setTextColor(textColor);
                        weiboviewholder.reTweetName.setTextColor(textColor);
                        weiboviewholder.reTweetContent.setTextColor(textColor);
                        view.setTag(weiboviewholder);
                    }
                    WeiboViewHolder weiboHolder = (WeiboViewHolder) view.getTag();
                    // contentObject.weibo and its string fields are dereferenced without a null
                    // check, so an item of this type needs a weibo object with non-null strings.
                    if (!feeditem.contentObject.weibo.name.equals(""))
                        weiboHolder.name.setText(Html.fromHtml(feeditem.contentObject.weibo.name));
                    if (!feeditem.contentObject.weibo.createTime.equals(""))
                        weiboHolder.createTime.setText(Html.fromHtml(feeditem.contentObject.weibo.createTime));
                    if (!feeditem.contentObject.weibo.content.equals(""))
                        weiboHolder.content.setText(Html.fromHtml(feeditem.contentObject.weibo.content));
                    // Both counts are always rewritten as the localized label followed directly by
                    // the number, with no separator, so a count of 12 shows as the label then
                    // "12".
                    weiboHolder.commentNumber.setText((new StringBuilder()).append(context.getString(com.brilevio.amazon.client2231547.R.string.comment)).append(feeditem.contentObject.weibo.commentCount).toString());
                    weiboHolder.forwardNumber.setText((new StringBuilder()).append(context.getString(com.brilevio.amazon.client2231547.R.string.forward)).append(feeditem.contentObject.weibo.forwardCount).toString());
                    // The avatar loads with the page's default avatar as placeholder, and only
                    // when the URL is non-empty.
                    if (!feeditem.contentObject.weibo.avatarUrl.equals(""))
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, feeditem.contentObject.weibo.avatarUrl, weiboHolder.avatar, ModulePageLayout.getDefaultAvatar(pageLayout), 0, 0, null, 0);
                    // A retweet takes over the picture area: the post's own picture is hidden and
                    // only the retweet's picture, if any, is shown. Each branch sets the
                    // visibility of both picture views, so a recycled row never shows the wrong
                    // block.
                    if (feeditem.contentObject.weibo.retweet != null) {
                        weiboHolder.reTweet.setVisibility(View.VISIBLE);
                        weiboHolder.picture.setVisibility(View.GONE);
                        // The retweet author is shown as "@name:"; for example, the name sample
                        // becomes "@sample:".
                        weiboHolder.reTweetName.setText((new StringBuilder("@")).append(feeditem.contentObject.weibo.retweet.name).append(":").toString());
                        weiboHolder.reTweetContent.setText(feeditem.contentObject.weibo.retweet.content);
                        if (!feeditem.contentObject.weibo.retweet.pictureUrl.equals("")) {
                            weiboHolder.reTweetPicture.setVisibility(View.VISIBLE);
                            // Retweet and post pictures are both requested at a fixed 150 dp width
                            // converted to pixels, independent of the item width.
                            int pictureSize = DensityUtil.dipToPx(context, 150F);
                            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, feeditem.contentObject.weibo.retweet.pictureUrl, pictureSize, 0), weiboHolder.reTweetPicture, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                            weiboHolder.reTweetPicture.setClickable(true);
                            // A new listener on every bind makes the tap open this item's retweet
                            // picture, not that of the item the row last showed.
                            weiboHolder.reTweetPicture.setOnClickListener(new ModuleRetweetImageClickListener(this, feeditem));
                        } else {
                            weiboHolder.reTweetPicture.setVisibility(View.GONE);
                        }
                    } else {
                        weiboHolder.reTweet.setVisibility(View.GONE);
                        // Without a retweet, the post's own picture is shown when present and
                        // hidden otherwise.
                        if (!feeditem.contentObject.weibo.pictureUrl.equals("")) {
                            weiboHolder.picture.setVisibility(View.VISIBLE);
                            int pictureSize = DensityUtil.dipToPx(context, 150F);
                            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, feeditem.contentObject.weibo.pictureUrl, pictureSize, 0), weiboHolder.picture, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                            weiboHolder.picture.setClickable(true);
                            // The listener opens the unresized picture URL, while the row itself
                            // shows the resized one.
                            weiboHolder.picture.setOnClickListener(new WeiboImageClickListener(this, feeditem));
                        } else {
                            weiboHolder.picture.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 3:
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof ForumViewHolder)) {
                        view = inflater.inflate(com.brilevio.amazon.client2231547.R.layout.moduleitem_wbwall_forum, null);
                        ForumViewHolder forumviewholder = new ForumViewHolder(this);
                        forumviewholder.title = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_forum_title);
                        forumviewholder.image = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_forum_image);
                        forumviewholder.content = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_forum_content);
                        forumviewholder.date = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_forum_date);
                        textColor = ModulePageLayout.applyItemStyle(pageLayout, view, config.style);
                        forumviewholder.title.setTextColor(textColor);
                        forumviewholder.content.setTextColor(textColor);
                        forumviewholder.date.setTextColor(textColor);
                        view.setTag(forumviewholder);
                    }
                    ForumViewHolder forumHolder = (ForumViewHolder) view.getTag();
                    // Title, creator and date are written only when non-empty, and the creator
                    // goes into the content view.
                    if (!feeditem.contentObject.forum.title.equals(""))
                        forumHolder.title.setText(feeditem.contentObject.forum.title);
                    if (!feeditem.contentObject.forum.creator.equals(""))
                        forumHolder.content.setText(feeditem.contentObject.forum.creator);
                    if (!feeditem.contentObject.forum.createTime.equals(""))
                        forumHolder.date.setText(feeditem.contentObject.forum.createTime);
                    // The image and its click listener are set only when the forum picture is
                    // non-empty; otherwise the image view is left unchanged.
                    if (!feeditem.contentObject.forum.picture.equals("")) {
                        // The width is the item width times 3, integer-divided by 2, then passed
                        // through dipToPx. For example, an item width of 101 gives 303 / 2 = 151
                        // before conversion.
                        int imageWidth = DensityUtil.dipToPx(context, ModulePageLayout.getItemWidth(pageLayout) * 3 / 2);
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, feeditem.contentObject.forum.picture, imageWidth, 0), forumHolder.image, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
                        forumHolder.image.setClickable(true);
                        forumHolder.image.setOnClickListener(new ForumImageClickListener(this, feeditem));
                    }
                    break;

                default:
                    DefaultViewHolder defaultviewholder;
                    DefaultViewHolder defaultHolder;
                    // This case reads the holder from the tag only on reuse and uses the new
                    // holder directly after inflating; either way the holder is the one tagged on
                    // the row.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof DefaultViewHolder)) {
                        view = inflater.inflate(com.brilevio.amazon.client2231547.R.layout.moduleitem_wbwall_default, null);
                        defaultviewholder = new DefaultViewHolder(this);
                        defaultviewholder.title = (TextView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_default_title);
                        defaultviewholder.image = (ImageView) view.findViewById(com.brilevio.amazon.client2231547.R.id.wbwall_default_image);
                        textColor = ModulePageLayout.applyItemStyle(pageLayout, view, config.style);
                        defaultviewholder.title.setTextColor(textColor);
                        view.setTag(defaultviewholder);
                        defaultHolder = defaultviewholder;
                    } else {
                        defaultHolder = (DefaultViewHolder) view.getTag();
                    }
                    // Title and image each switch visibility, so an empty field hides its view
                    // instead of leaving earlier content on screen.
                    if (!feeditem.title.equals("")) {
                        defaultHolder.title.setVisibility(View.VISIBLE);
                        defaultHolder.title.setText(feeditem.title);
                    } else {
                        defaultHolder.title.setVisibility(View.GONE);
                    }
                    if (!feeditem.imgUrl.equals("")) {
                        defaultHolder.image.setVisibility(View.VISIBLE);
                        // fitImageWidth derives the request width from the item width and the
                        // item's imageSize. Unlike the other cases, this width is also passed to
                        // loadImage itself rather than 0.
                        int imageWidth = DensityUtil.fitImageWidth(ModulePageLayout.getItemWidth(pageLayout), feeditem.imageSize, true);
                        ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, feeditem.imgUrl, imageWidth, 0), defaultHolder.image, ModulePageLayout.getDefaultImage(pageLayout), imageWidth, 0, null, 0);
                    } else {
                        defaultHolder.image.setVisibility(View.GONE);
                    }
                    break;
                }
                // The background of styles 8 and 9, and the touch and click listeners, are set on
                // every bind so they follow the current position and item. Positions 0, 2, 4 get
                // the even color; 1, 3, 5 get the odd one.
                if (view != null) {
                    if (config.style > 7) {
                        if (config.style == 8)
                            if (position % 2 == 0)
                                view.setBackgroundColor(ModulePageLayout.getColors(pageLayout).darkBg);
                            else
                                view.setBackgroundColor(ModulePageLayout.getColors(pageLayout).darkBg2);
                        else
                        if (config.style == 9)
                            if (position % 2 == 0)
                                view.setBackgroundColor(ModulePageLayout.getColors(pageLayout).lightBg);
                            else
                                view.setBackgroundColor(ModulePageLayout.getColors(pageLayout).lightBg2);
                    }
                    // Reached only for a non-null item with content, since the null cases skip
                    // this block and get no listeners.
                    view.setClickable(true);
                    view.setOnTouchListener(new ItemTouchListener(this, position));
                    view.setOnClickListener(new ItemClickListener(this, feeditem));
                }
            }
        }
        // A new empty View is created each time a null item or null content arrives with no
        // recycled view.
        return view != null ? view : new View(context);
    }
}
