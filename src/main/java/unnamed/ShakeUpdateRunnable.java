/*
 * Posted by ShakeDataLoadRunnable, it fills the shake result layout from the view's current news
 * item. The view's result type picks the source: 11 uses contentObject.shop, 12 and 19 use
 * contentObject.weibo, and 18 uses contentObject.weiboUsersItem. Each branch loads images through
 * the activity's sessionHelper, passing the activity's iconBitmap. Each also sets a layout click
 * listener that dispatches the item's first action item. The result layout is then made visible
 * and the loading flag cleared.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇结果的界面更新
 * 
 * 
 */
public final class ShakeUpdateRunnable implements Runnable {
	final CShakeView view;

	public ShakeUpdateRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// With no current news item nothing changes, and the loading flag set by
		// ShakeDataLoadRunnable is not cleared here.
		if (CShakeView.getNewsItem(view) != null) {
			int displayType = CShakeView.getResultType(view);

			// 根据不同项展示特定的UI处理方法
			switch (displayType) {
			case 11:
				// The product image is requested at the view's image size for both width and
				// height.
				CShakeView.getActivity(view).sessionHelper.loadImage(CShakeView.getActivity(view), AppUtils.buildResizedImageUrl(CShakeView.getActivity(view), CShakeView.getNewsItem(view).contentObject.shop.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getProductImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);

				CShakeView.getProductName(view).setText(CShakeView.getNewsItem(view).contentObject.shop.title);

				// 这里需要写死货币为人民币元
				CShakeView.getProductPrice(view).setText(CShakeView.getActivity(view).getString(R.string.yuan) + CShakeView.getNewsItem(view).contentObject.shop.promotionPrice);

				// The listener is replaced on each update so it always acts on the current news
				// item.
				CShakeView.getProductLayout(view).setOnClickListener(new ShakeProductClickListener(this));
				break;
			case 12: {
				// The avatar uses DensityUtil.dipToPx of 32 for both sides instead of the view's
				// image size.
				int avatarSize = DensityUtil.dipToPx(CShakeView.getActivity(view), 32F);

				// 加载评论用户头像
				CShakeView.getActivity(view).sessionHelper.loadImage(CShakeView.getActivity(view), AppUtils.buildResizedImageUrl(CShakeView.getActivity(view), CShakeView.getNewsItem(view).contentObject.weibo.avatarUrl, avatarSize, avatarSize), CShakeView.getCommentAvatar(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);

				// A colon follows the user name because the comment text sits in its own view.
				CShakeView.getCommentUser(view).setText(CShakeView.getNewsItem(view).contentObject.weibo.name + ":");
				CShakeView.getCommentText(view).setText(CShakeView.getNewsItem(view).contentObject.weibo.content);

				// 设置评论的图片
				if (!CShakeView.getNewsItem(view).contentObject.weibo.pictureUrl.equals("")) {
					// The picture view is shown only for a non-empty pictureUrl and hidden
					// otherwise, so an earlier result's picture does not stay visible.
					CShakeView.getCommentImage(view).setVisibility(View.VISIBLE);

					CShakeView.getActivity(view).sessionHelper.loadImage(CShakeView.getActivity(view), AppUtils.buildResizedImageUrl(CShakeView.getActivity(view), CShakeView.getNewsItem(view).contentObject.weibo.pictureUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getCommentImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				} else {
					CShakeView.getCommentImage(view).setVisibility(View.GONE);
				}

				// 设置评论单击事件
				CShakeView.getCommentLayout(view).setOnClickListener(new ShakeCommentClickListener(this));
			}
				break;
			case 18:
				// 加载微博用户头像
				CShakeView.getActivity(view).sessionHelper.loadImage(CShakeView.getActivity(view), AppUtils.buildResizedImageUrl(CShakeView.getActivity(view), CShakeView.getNewsItem(view).contentObject.weiboUsersItem.avatarUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getWeiboAvatar(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);

				// 设置微博用户名称及性别
				CShakeView.getWeiboName(view).setText(CShakeView.getNewsItem(view).contentObject.weiboUsersItem.name);

				// male set to true picks the male icon and false the female one.
				if (CShakeView.getNewsItem(view).contentObject.weiboUsersItem.male) {
					CShakeView.getWeiboGender(view).setImageResource(R.drawable.weibo_user_male);
				} else {
					CShakeView.getWeiboGender(view).setImageResource(R.drawable.weibo_user_female);
				}

				CShakeView.getWeiboSummary(view).setText(CShakeView.getNewsItem(view).contentObject.weiboUsersItem.location);
				CShakeView.getWeiboContent(view).setText(CShakeView.getNewsItem(view).contentObject.weiboUsersItem.description);

				// 微博用户单击事件
				CShakeView.getWeiboLayout(view).setOnClickListener(new ShakeUserClickListener(this));
				break;
			case 19:
				// The full image comes from the weibo row's picture URL.
				CShakeView.getActivity(view).sessionHelper.loadImage(CShakeView.getActivity(view), AppUtils.buildResizedImageUrl(CShakeView.getActivity(view), CShakeView.getNewsItem(view).contentObject.weibo.pictureUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getFullImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);

				// Type 19 shows the same weibo pictureUrl as type 12, but in the full image view.
				CShakeView.getFullLayout(view).setOnClickListener(new ShakeMoreClickListener(this));
				break;
			// Any other type fills nothing, yet the result layout is still shown and loading
			// cleared below.
			default:
				break;
			}

			// 所有数据加载完成，进行更新显示处理
			CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);

			// 隐藏提示中图示
			CShakeView.setLoading(view, false);
		}
	}
}
