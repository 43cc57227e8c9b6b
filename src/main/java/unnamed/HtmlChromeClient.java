/*
 * Chrome client for the HTML activity that lets pages pick files for upload and shows JavaScript
 * alerts as native dialogs. Each openFileChooser form stores the page's callback on the activity,
 * then starts a GET_CONTENT chooser with request code 1. The pick then comes back through the
 * activity's result handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.MyWebChromeClient;

public final class HtmlChromeClient extends MyWebChromeClient {

    public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient wcc) {
        super(wcc);
        this.activity = activity;
    }

    /**
     * Accept type and capture are ignored; this form always asks for images and overwrites any
     * stored callback.
     */
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(activity, uploadMsg);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadCallback(activity, uploadMsg);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }

    /**
     * Only starts a chooser when no callback is stored, so a request made while one is pending is
     * dropped; this form accepts any MIME type.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {        
        if (HtmlModeActivity.getUploadCallback(activity) == null) {
            HtmlModeActivity.setUploadCallback(activity, uploadMsg);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
        }
    }

    /**
     * Returning true suppresses the WebView's own alert; the dialog can't be cancelled, so it
     * stays until Close, whose listener receives the JsResult.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(com.brilevio.amazon.client2231547.R.string.prompt)
                .setMessage(message).setNegativeButton(com.brilevio.amazon.client2231547.R.string.close, new JsAlertCloseListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    private HtmlModeActivity activity;
}
