/*
 * Completion listener that reloads the commodity detail page's data with the page's own activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;

/**
 * 商品详细内容刷新后内容刷新方法
 * 
 * 
 */
public final class DetailReloadCallback implements CompleteListener {
	private CommodityDetailPageView view;

	public DetailReloadCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void reload() {
		CommodityDetailPageView.loadData(view, CommodityDetailPageView.getActivity(view));
	}
}
