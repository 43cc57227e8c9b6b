/*
 * Fetches the shake result list and stores it on the view. On success the first news item becomes
 * current and the view's update runnable is posted. A failed status or any exception calls
 * onLoadFailed.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇界面的加载页面
 * 
 * 
 */
public final class ShakeDataLoadRunnable implements Runnable {
	private CShakeView view;

	public ShakeDataLoadRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(view, true);

			CShakeView.setListData(view, AppUtils.fetchList(CShakeView.getActivity(view), CShakeView.getListRequest(view), "", 0, CShakeView.getImageSize(view), false));

			if (CShakeView.getListData(view).result.success) {
				// A successful result with no news items throws here, and the catch then calls
				// onLoadFailed.
				CShakeView.setNewsItem(view, (NewsItem) CShakeView.getListData(view).newsItems.get(0));

				CShakeView.getHandler(view).post(CShakeView.getUpdateRunnable(view));
			} else {
				// 出现异常后通知回调处理
				view.onLoadFailed();
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			// 出现异常后通知回调处理
			view.onLoadFailed();
		}
	}
}
