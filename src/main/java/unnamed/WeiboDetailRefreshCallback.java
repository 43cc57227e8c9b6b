/*
 * A CompleteListener whose reload restarts the weibo detail page's load through startLoad, passing
 * that page's own activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements CompleteListener {

    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
	this.view = view;
    }

    private WeiboDetailPageView view;

    @Override
    public final void reload() {
	WeiboDetailPageView.startLoad(view, WeiboDetailPageView.getActivity(view));
    }
}
