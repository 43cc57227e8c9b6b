/*
 * Reload listener for the gallery view; each reload signal is passed straight to
 * CListGalleryView's reload for the wrapped gallery.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

public final class GalleryReloadCallback implements CompleteListener {
    private CListGalleryView gallery;

    public GalleryReloadCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void reload() {
        CListGalleryView.reload(this.gallery);
    }
}
