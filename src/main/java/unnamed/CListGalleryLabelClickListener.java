/*
 * Makes the tapped label the gallery's selected label, then reloads the gallery's list, so the
 * reload runs only after the new label is stored.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

final class CListGalleryLabelClickListener implements View.OnClickListener {
    private CListGalleryLabelAdapter adapter;
    private ActionItem item;

    CListGalleryLabelClickListener(CListGalleryLabelAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryView.setSelectedLabel(this.adapter.gallery, this.item);
        CListGalleryView.reloadList(this.adapter.gallery);
    }
}
