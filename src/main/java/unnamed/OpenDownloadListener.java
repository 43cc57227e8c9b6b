/*
 * OK button of the download prompt: it opens the download URL with an ACTION_VIEW intent from the
 * content page's activity and leaves the choice of app to the system.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.amazon.client2231547.view.ContentShowView;

final class OpenDownloadListener implements DialogInterface.OnClickListener
{
    OpenDownloadListener(final ContentDownloadListener dst, final String u)
    {
        this.owner = dst;
        this.url = u;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ContentShowView.getActivity(this.owner.contentView).startActivity(intent);
    }

    private ContentDownloadListener owner;
    private String url;
}
