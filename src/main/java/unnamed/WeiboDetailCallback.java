/*
 * An ActionCallback for the weibo detail page: whenever onResume fires, it re-shows the HTML
 * header using the page's current weibo info.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class WeiboDetailCallback implements ActionCallback {

    public WeiboDetailCallback(WeiboDetailPageView view) {
	this.view = view;
    }

    // The reference to the "Weibo Detail Page"
    private WeiboDetailPageView view;

    @Override
    public final void onResume() {
	WeiboDetailPageView.getActivity(view).showHtmlHeader(WeiboDetailPageView.getWeiboInfo(view));
    }

}
