/*
 * Web chrome client for the content page that shows page alerts as native dialogs and routes the
 * page's file-upload requests to the system picker. Each openFileChooser variant stores the page's
 * ValueCallback on the ContentShowView and then starts a GET_CONTENT chooser with request code 1
 * from the page's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilevio.amazon.client2231547.MyWebChromeClient;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient
{
  public ContentChromeClient(final ContentShowView view, final WebChromeClient client)
  {
    super(client);
    this.contentView = view;
  }


  /**
   * Returning true tells the WebView that the alert is handled here; because the dialog cannot be
   * cancelled, the close button is the only way out, and its listener confirms the JsResult so the
   * script continues.
   */
  public final boolean onJsAlert(final WebView view, final String url, final String msg,
    final JsResult result) {
    final AlertDialog.Builder db = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).
            setTitle(R.string.prompt).
            setMessage(msg).
            setNegativeButton(R.string.close, new JsResultConfirmListener(result));
    db.setCancelable(false);
    db.create();
    db.show();
    return true;
  }


  /**
   * This variant ignores acceptType and capture and always offers images only.
   */
  public final void openFileChooser(final ValueCallback uploadMsg, final String acceptType, final String capture) {
    ContentShowView.setUploadCallback(this.contentView, uploadMsg);
    final Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("image/*");
    ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.
            createChooser(i, "完成操作需要使用"), 1);
  }


  /**
   * Like the variant above, it ignores acceptType and offers images only.
   */
  public final void openFileChooser(final ValueCallback uploadMsg, final String acceptType) {
    ContentShowView.setUploadCallback(this.contentView, uploadMsg);
    final Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("image/*");
    ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(i, "完成操作需要使用"),
            1);
  }


  /**
   * This variant starts a picker only when no callback is already stored, and it offers any file
   * type.
   */
  public final void openFileChooser(final ValueCallback uploadMsg) {
    if (ContentShowView.getUploadCallback(this.contentView) == null) {
      ContentShowView.setUploadCallback(this.contentView, uploadMsg);
      final Intent i = new Intent("android.intent.action.GET_CONTENT");
      i.addCategory("android.intent.category.OPENABLE");
      i.setType("*/*");
      ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.
              createChooser(i, "选择文件"), 1);
    }
  }
  private ContentShowView contentView;
}
