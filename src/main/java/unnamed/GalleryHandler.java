/*
 * Handler subclass that ignores the gallery it is given and handles each message with Handler's
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView gallery) {
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
