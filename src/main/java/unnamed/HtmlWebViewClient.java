/*
 * Web view client for the HTML activity. It cancels loads with SSL errors and reports load errors
 * as toasts through the activity's handler. It records visited URLs in the activity's history,
 * updates the title and syncs cookies when a page finishes, and routes each link through the app's
 * URL scheme handling.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.R;

public final class HtmlWebViewClient extends WebViewClient {

    public HtmlWebViewClient(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public final void onReceivedError(WebView view, int errorCode, String msg, String url) {
        activity.handler.post(new ErrorToastRunnable(this, msg));
    }

    public final void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
        // A URL is skipped only if it contains Jump.aspx? and starts with the API base URL; all
        // other URLs are pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(RequestParams.getApiUrl(webview.getContext(), ""))) {
            activity.history.push(new HistoryEntry(url, false, true));
        }
    }

    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        // While the title is locked, neither the shown title nor pageTitle changes.
        if (!activity.pageState.titleLocked) {
            if (view.getTitle() != null) {
                activity.setTitle(Html.fromHtml(view.getTitle()));
            } else {// 设置为默认的标题
                activity.setTitle(R.string.app_name);
            }
            activity.pageTitle = view.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        (new LoadPageAsyncTask(activity, url, 0)).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ActionData actionData = AppUtils.handleUrlScheme(activity, url);
        // Enabled actions return false so the WebView loads the URL itself; otherwise the app
        // handles it and true blocks the load.
        if (actionData.enabled) {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else if (actionData.type == ActionType.ACTIONGROUP) {
            int gid;
            try {
                gid = Integer.parseInt(actionData.value);
            } catch (NumberFormatException e) {
                // A group value that isn't a number is dropped and the load is still blocked.
                return true;
            }
            AppUtils.handleUrlScheme(activity, "actionitems:" + gid);
        }
        return true;
    }

    final HtmlModeActivity activity;
}
