/*
 * Download handler for module-page web views. It does not download anything itself. It asks the
 * user to confirm and, on confirm, passes the URL to the system as a view intent. Cancel takes no
 * further action.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	  /**
	   * Package-visible so the confirm listener can reach the page's activity.
	   */
	  final ModulePageView modulePage;
	  
	  public ModulePageDownloadListener(ModulePageView modulePage) {
		this.modulePage = modulePage;  
	  }
	  
	  @Override
	  public final void onDownloadStart(final String url, String userAgent,
			    String contentDisposition, String mimetype, long contentLength)
	  {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ModulePageView.getActivity(modulePage)).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure, new OpenModuleDownloadUrlClickListener(this, url));
		// The builder's show() both creates the dialog and displays it.
		builder.setNegativeButton(R.string.cancel, new CancelModuleDownloadClickListener(this)).show();
	  }
}
