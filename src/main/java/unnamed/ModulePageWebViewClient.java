/*
 * Web view client for module pages. mailto, geo and tel links are handled by the system. Other
 * URLs go to the app's URL-scheme handler, which decides whether the web view loads them. Any SSL
 * error cancels the load. When a page finishes, images are turned back on, the view is shown, the
 * page's loading flag is cleared, cookies are synced and a follow-up async load starts for the
 * URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	/**
	 * This is the page, not the WebView passed to each callback. The callbacks use this.view for
	 * the page and view for the WebView.
	 */
	private ModulePageView view;
	
	public ModulePageWebViewClient(ModulePageView view) {
        super();
        this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon){
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:"+url);
	}
	
	@Override
	public final void onReceivedSslError(android.webkit.WebView webview,
            android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
		// Cancelling stops the load instead of going on past the certificate error.
		handler.cancel();
	}
	
    @Override
    public final void onPageFinished(WebView view, final String url) 
    {
    	AppUtils.logDebug("ZhuiDebug", "onPageFinished");
    	super.onPageFinished(view, url);
    	// Images may have been blocked during loading; once the page is done they are allowed
    	// again.
    	view.getSettings().setBlockNetworkImage(false);
    	view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
    	ModulePageView.setLoading(this.view, false);
    	CookieSyncManager.getInstance().sync();
		new LoadPageAsyncTask(
				ModulePageView.getActivity(this.view), url, 0).execute(new Object[0]);
    }
    
	/**
	 * Returning true means the app handled the URL and the WebView won't load it. Returning false
	 * lets the WebView load it.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		boolean bShouldBlock = false;
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(myIntent);
			bShouldBlock = true;
		} else {
			ActionData actionData = AppUtils.handleUrlScheme(ModulePageView.getActivity(this.view), url);
			// An enabled action leaves bShouldBlock false, so the WebView loads the URL itself.
			if (actionData.enabled) {
				super.shouldOverrideUrlLoading(view, url);
			} else if (actionData.type == ActionType.ACTIONGROUP) {
				// A numeric group value is resent, "3" as "actionitems:3"; any other value names no
				// group and the link is blocked with nothing opened.
				int index;
				try {
					index = Integer.parseInt(actionData.value);
				} catch (NumberFormatException e) {
					return true;
				}
				AppUtils.handleUrlScheme(ModulePageView.getActivity(this.view), "actionitems:"+index);
				bShouldBlock = true;
			} else {
				// Any other disabled action is blocked without opening anything.
				bShouldBlock = true;
			}
		}
		
		return bShouldBlock;
	}
}
