/*
 * On resume, redisplays the list header for the gallery's current list info through the gallery's
 * activity, in the same way as the plain list's refresh callback.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onResume() {
        CListGalleryView.getActivity(this.gallery).showListHeader(CListGalleryView.getListInfo(this.gallery));
    }
}
