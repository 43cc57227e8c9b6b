/*
 * Intercepts downloads started in the content web view and asks the user first. The prompt has an
 * OK button that opens the URL through an ACTION_VIEW intent and a cancel button that only closes
 * the dialog. Only the first argument, the URL, is used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener
{
    public ContentDownloadListener(final ContentShowView s)
    {
        this.contentView = s;
    }

    public final void onDownloadStart(final String s1, final String s2, final String s3, final String s4, final long l)
    {
        final AlertDialog.Builder dbox = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView));
        dbox.setIcon(R.drawable.icon32x32);
        dbox.setTitle(R.string.prompt);
        dbox.setMessage(ContentShowView.getActivity(this.contentView).getString(R.string.warnstring3));
        dbox.setPositiveButton(R.string.ensure, new OpenDownloadListener(this, s1));
        dbox.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
        dbox.show();
    }
    /**
     * Package-private so OpenDownloadListener can reach the page's activity.
     */
    final ContentShowView contentView;

}
