/*
 * Shows a module page's loaded data in one of two ways. If the page data has HTML, the web view is
 * shown and the HTML is loaded against the API base URL. Otherwise the native scroll view is
 * shown, styled with the page's background colour and image, and bound through the page layout.
 * Both paths end by submitting the page's items.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ScrollView;

import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class LoadModuleContentTask implements Runnable {
	 
	  private ModulePageView modulePage;
	  
	  public LoadModuleContentTask(ModulePageView modulePage) {
	    this.modulePage = modulePage;
	  }
	  
	  @Override
	  public final void run() {
		  // html is dereferenced directly, so it must not be null; an empty string selects the
		  // native layout.
		  if (!ModulePageView.getPageData(modulePage).html.equals("")) {
				ModulePageView.getScrollView(modulePage).setVisibility(ScrollView.GONE);
				ModulePageView.getWebView(modulePage).setVisibility(WebView.VISIBLE);
				ModulePageView.getWebView(modulePage).loadDataWithBaseURL(RequestParams.getApiUrl(ModulePageView.getActivity(modulePage), ""), 
						ModulePageView.getPageData(modulePage).html, "text/html", "utf-8", "");
			} else {
				ModulePageView.getWebView(modulePage).setVisibility(WebView.GONE);
				ModulePageView.getScrollView(modulePage).setVisibility(ScrollView.VISIBLE);
				// A colour of 0 counts as unset, so a fully transparent background can't be set
				// this way.
				if (ModulePageView.getPageData(modulePage).backgroundColor!=0) {
					ModulePageView.getScrollView(modulePage).setBackgroundColor(
							ModulePageView.getPageData(modulePage).backgroundColor);
				}
				// A null or empty URL skips the image; any other URL is loaded asynchronously into
				// the scroll view.
				if (ModulePageView.getPageData(modulePage).backgroundImageUrl!=null && 
						!ModulePageView.getPageData(modulePage).backgroundImageUrl.equals("")) {
					BackgroundLoadTask backgroundTask = 
							new BackgroundLoadTask(ModulePageView.getActivity(modulePage), 
									ModulePageView.getScrollView(modulePage), ModulePageView.getPageData(modulePage).backgroundImageUrl);
					backgroundTask.execute(new Object[0]);
				}
				ModulePageView.getPageLayout(modulePage).bind(ModulePageView.getPageData(modulePage)); 
				// The flag is cleared only on the native path. The HTML path leaves it set, and
				// ModulePageWebViewClient clears it when a page finishes.
				ModulePageView.setLoading(modulePage, false);
		    }
			ModulePageView.submitItems(modulePage);
	  }
}
