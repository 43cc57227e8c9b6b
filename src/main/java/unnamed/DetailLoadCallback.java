package unnamed;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * 商品详细内容加载方法回调
 * 
 * 
 */
public final class DetailLoadCallback implements ActionCallback {

	private CommodityDetailPageView view;

	public DetailLoadCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		// Hands the detail page content to the activity's showHtmlHeader on every resume.
		CommodityDetailPageView.getActivity(view).showHtmlHeader(CommodityDetailPageView.getDetail(view));
	}
}
