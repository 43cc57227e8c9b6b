/*
 * Fills the status detail page from a WeiboDetail and wires up its click handlers. The status's
 * user supplies the avatar, name and linked content. After that, the status's own picture is
 * shown, or else the retweeted item's block with its name, content, picture and counts. Tab labels
 * carry the status's counts, the list gets the comment or forward adapter chosen by the view's
 * current status, and the forward, comment and share buttons get listeners. Each listener keeps
 * this runnable and reads view, detail and activity from it when clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class DetailBindRunnable implements Runnable
{
    /**
     * These fields are package-visible because the tab and click listeners in this package read
     * them.
     */
    final WeiboDetailPageView view;
    final WeiboDetail detail;
    final BaseActivity activity;

    public DetailBindRunnable(WeiboDetailPageView view, WeiboDetail detail, BaseActivity activity)
    {
        this.view = view;
        this.detail = detail;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // With a null detail nothing is bound and no listener is attached.
        if (detail != null)
        {
            if (detail.status != null)
            {
                CommentItem rootForward = detail.status;
                // A null user skips only the header. The picture, retweet block, time and tabs are
                // still bound from the status.
                if (rootForward.user != null)
                {
                    // An empty URL leaves the avatar view as it was and without a click listener;
                    // the name works the same way below.
                    if (!rootForward.user.largeAvatarUrl.equals(""))
                    {
                        int avatarSize = DensityUtil.dipToPx(activity, 48f);
                        WeiboDetailPageView.getActivity(view).sessionHelper.loadImage(activity, AppUtils.buildResizedImageUrl(activity, rootForward.user.largeAvatarUrl, avatarSize, avatarSize), WeiboDetailPageView.getAvatar(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                        WeiboDetailPageView.getAvatar(view).setOnClickListener(new DetailAvatarClickListener(this, rootForward));
                    }
                    if (!rootForward.user.name.equals(""))
                    {
                        WeiboDetailPageView.getUsername(view).setText(rootForward.user.name);
                        WeiboDetailPageView.getUsername(view).setOnClickListener(new DetailNameClickListener(this, rootForward));
                    }
                    if (rootForward.segments != null && rootForward.segments.size() != 0)
                    {
                        WeiboDetailPageView.bindLinkText(view, rootForward.segments, WeiboDetailPageView.getContent(view));
                    }
                }
                // The status's own picture takes precedence, so the retweet block is hidden even
                // when retweeted is also set.
                if (rootForward.picture != null && !rootForward.picture.url.equals(""))
                {
                    WeiboDetailPageView.getPicture(view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getReTweet(view).setVisibility(View.GONE);
                    int imageSize = DensityUtil.dipToPx(activity, 150);
                    WeiboDetailPageView.getActivity(view).sessionHelper.loadImage(activity, AppUtils.buildResizedImageUrl(activity, rootForward.picture.url, imageSize, imageSize), WeiboDetailPageView.getPicture(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                    WeiboDetailPageView.getPicture(view).setOnClickListener(new DetailImageClickListener(this, rootForward));
                }
                else if (rootForward.retweeted == null)
                {
                    WeiboDetailPageView.getReTweet(view).setVisibility(View.GONE);
                    WeiboDetailPageView.getPicture(view).setVisibility(View.GONE);
                }
                else
                {
                    WeiboDetailPageView.getReTweet(view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getPicture(view).setVisibility(View.GONE);
                    if (rootForward.retweeted != null)
                    {
                        CommentItem forward = rootForward.retweeted;
                        // The name, content and picture of the retweeted item are each shown only
                        // when present and hidden otherwise.
                        if (!forward.user.name.equals(""))
                        {
                            WeiboDetailPageView.getReTweetName(view).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.getReTweetName(view).setText(forward.user.name);
                            WeiboDetailPageView.getReTweetName(view).setOnClickListener(new DetailForwardNameClickListener(this, forward));
                        }
                        else
                        {
                            WeiboDetailPageView.getReTweetName(view).setVisibility(View.GONE);
                        }
                        if (forward.segments != null && forward.segments.size() != 0)
                        {
                            WeiboDetailPageView.getReTweetContent(view).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.bindLinkText(view, forward.segments, WeiboDetailPageView.getReTweetContent(view));
                        }
                        else
                        {
                            WeiboDetailPageView.getReTweetContent(view).setVisibility(View.GONE);
                        }
                        if (forward.picture != null && !forward.picture.url.equals(""))
                        {
                            WeiboDetailPageView.getReTweetPicture(view).setVisibility(View.VISIBLE);
                            int imageSize = DensityUtil.dipToPx(activity, 150);
                            WeiboDetailPageView.getActivity(view).sessionHelper.loadImage(activity, AppUtils.buildResizedImageUrl(activity, forward.picture.url, imageSize, imageSize), WeiboDetailPageView.getReTweetPicture(view), WeiboDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                            WeiboDetailPageView.getReTweetPicture(view).setOnClickListener(new DetailForwardImageClickListener(this, forward));
                        }
                        else
                        {
                            WeiboDetailPageView.getReTweetPicture(view).setVisibility(View.GONE);
                        }
                        // These labels join the string resource and the count with no separator,
                        // for example the label followed by 12. They are set only in this branch
                        // and use the retweeted item's counts.
                        WeiboDetailPageView.getCommentNumber(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + forward.commentCount);
                        WeiboDetailPageView.getForwardNumber(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + forward.forwardCount);
                    }
                }
                // An empty createdAt leaves the time view's previous text.
                if (!rootForward.createdAt.equals(""))
                {
                    WeiboDetailPageView.getCreateTime(view).setText(rootForward.createdAt);
                }
                // The tab labels put ':' between the resource and the count and use the status's
                // own counts, for example the label, ':' and 5.
                WeiboDetailPageView.getForwardList(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + ":" + rootForward.forwardCount);
                WeiboDetailPageView.getForwardList(view).setOnClickListener(new ForwardTabClickListener(this));
                // Only the comment tab's colour is set here, which marks it as selected at first;
                // the tab runnables swap both colours later.
                WeiboDetailPageView.getCommentList(view).setTextColor(view.getResources().getColor(R.color.listtitlecolor));
                WeiboDetailPageView.getCommentList(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + ":" + rootForward.commentCount);
                WeiboDetailPageView.getCommentList(view).setOnClickListener(new CommentTabClickListener(this));
            }
            // Status 1 attaches the comment list and status 2 the forward list. Any other value
            // attaches no adapter here. The adapter created is cached on the view, so the tab
            // runnables reuse it.
            switch (WeiboDetailPageView.getStatus(view))
            {
                case 1:
                    if (detail.comments != null && detail.comments.items.size() > 0)
                    {
                        // The adapter wraps detail.comments.items itself, so the see-more row
                        // appended below also goes into the detail's list.
                        WeiboDetailPageView.setCommentLoader(view, new CommentAdapter(view, activity, detail.comments.items));
                        if (detail.comments.more != null)
                        {
                            WeiboDetailPageView.getCommentLoader(view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
                            // The same more value is passed again by CommentTabRunnable when the
                            // tab is reselected.
                            WeiboDetailPageView.setUserInfo(view, detail.comments.more);
                        }
                        WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentLoader(view));
                    }
                    break;
                case 2:
                    if (detail.forwards != null && detail.forwards.items.size() > 0)
                    {
                        // Same steps for forwards; the cached forward adapter is later reused by
                        // ForwardTabRunnable.
                        WeiboDetailPageView.setForwardLoader(view, new CommentAdapter(view, activity, detail.forwards.items));
                        if (detail.forwards.more != null)
                        {
                            WeiboDetailPageView.getForwardLoader(view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
                            WeiboDetailPageView.setUserInfo(view, detail.forwards.more);
                        }
                        WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getForwardLoader(view));
                    }
                    break;
            }
            // The forward and comment buttons get listeners only when the detail carries the
            // matching action. The share button always gets one.
            if (detail.forwardAction != null)
            {
                WeiboDetailPageView.getForwardButton(view).setOnClickListener(new DetailPrimaryLinkClickListener(this));
            }
            if (detail.commentAction != null)
            {
                WeiboDetailPageView.getCommentButton(view).setOnClickListener(new DetailSecondaryLinkClickListener(this));
            }
            WeiboDetailPageView.getShareButton(view).setOnClickListener(new WeiboShareClickListener(this));
        }
    }
}
