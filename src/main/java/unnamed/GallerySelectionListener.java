/*
 * Selection listener for the gallery. It enables touch on the main view only while the first item
 * is selected, and it starts fetching the next page when the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;

    /**
     * Page whose news item count is used as the page size when finding the last loaded position.
     */
    private ListInfo page;

    public GallerySelectionListener(CListGalleryView gallery, ListInfo page) {
        this.gallery = gallery;
        this.page = page;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        //只有第一项时允许主界面响应触摸
        if(position == 0) {
            CListGalleryView.getActivity(this.gallery).mainView.setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.gallery).mainView.setTouchable(false);
        }

        //选中最后一项时加载下一页
        if(this.page.newsItems.size()*CListGalleryView.getPageIndex(this.gallery) - 1 == position && CListGalleryView.getPageIndex(this.gallery) < CListGalleryView.getPageCount(this.gallery) && !CListGalleryView.isFetching(this.gallery)) {
            // Example: with 10 items per page at page index 2, position 19 triggers the fetch,
            // provided a later page exists and no fetch is running. The new page is appended
            // rather than replacing the items.
            CListGalleryView.setReplaceItems(this.gallery, false);
            CListGalleryView.nextPage(this.gallery);
            (new Thread(CListGalleryView.getFetchTask(this.gallery))).start();
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
