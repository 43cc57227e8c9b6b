/*
 * Merges a fetched page into the grid's news and image lists and rebinds the grid. A reload clears
 * both lists first; otherwise a trailing placeholder is dropped from each list. The page's news
 * items, or else its list items, are then appended. On page 1 the grid gets a new adapter; on
 * later pages the existing adapter is refreshed. It ends by clearing loading, showing the list
 * header and dismissing the progress dialog.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

import java.util.Iterator;

public final class CListGridImgTxtUpdateRunnable implements Runnable {
    private CListGridImgTxtView gallery;

    public CListGridImgTxtUpdateRunnable(CListGridImgTxtView gallery) {
        this.gallery = gallery;
    }

    public final void run() {
        if (CListGridImgTxtView.isReload(this.gallery)) {
            CListGridImgTxtView.getNewsItems(this.gallery).clear();
            CListGridImgTxtView.getImageItems(this.gallery).clear();
        } else {
            // drop the trailing placeholder entries before appending the next page
            if (CListGridImgTxtView.getNewsItems(this.gallery).size() > 0 && (CListGridImgTxtView.getNewsItems(this.gallery).get(CListGridImgTxtView.getNewsItems(this.gallery).size() - 1) instanceof SerializableGridItem)) {
                CListGridImgTxtView.getNewsItems(this.gallery).remove(CListGridImgTxtView.getNewsItems(this.gallery).size() - 1);
                // With a page count of 1, the grid's adapter is pointed at the trimmed list and
                // notified at once. The cast expects the grid to hold a GridItemAdapter at that
                // moment.
                if (CListGridImgTxtView.getPageCount(this.gallery) == 1) {
                    GridItemAdapter adapter = (GridItemAdapter) CListGridImgTxtView.getGridView(this.gallery).getAdapter();
                    adapter.items = CListGridImgTxtView.getNewsItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            if (CListGridImgTxtView.getImageItems(this.gallery).size() > 0 && (CListGridImgTxtView.getImageItems(this.gallery).get(CListGridImgTxtView.getImageItems(this.gallery).size() - 1) instanceof SerializableListItem)) {
                CListGridImgTxtView.getImageItems(this.gallery).remove(CListGridImgTxtView.getImageItems(this.gallery).size() - 1);
                if (CListGridImgTxtView.getPageCount(this.gallery) == 1) {
                    GridImageAdapter adapter = (GridImageAdapter) CListGridImgTxtView.getGridView(this.gallery).getAdapter();
                    adapter.items = CListGridImgTxtView.getImageItems(this.gallery);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The choice between showContent and initPaging depends on whether the lists held anything
        // before this page is added. After a reload both lists are empty, so initPaging runs.
        if (CListGridImgTxtView.getNewsItems(this.gallery).size() > 0 || CListGridImgTxtView.getImageItems(this.gallery).size() > 0) {
            CListGridImgTxtView.showContent(this.gallery, CListGridImgTxtView.getListData(this.gallery).pageInfo);
        } else {
            this.gallery.initPaging(CListGridImgTxtView.getListData(this.gallery).pageInfo);
        }
        // News items take priority. A page's list items are merged only when the page has no news
        // items, so a page carrying both adds only its news.
        if (CListGridImgTxtView.getListData(this.gallery).newsItems.size() > 0) {
            Iterator it = CListGridImgTxtView.getListData(this.gallery).newsItems.iterator();
            while (it.hasNext()) {
                CListGridImgTxtView.getNewsItems(this.gallery).add((NewsItem) it.next());
            }
            // From page 2 on, the existing adapter gets the grown list and is notified. A failed
            // cast, such as when the grid holds the other adapter type, is swallowed, and the grid
            // keeps showing its old data.
            if (CListGridImgTxtView.getCurrentPage(this.gallery) > 1) {
                try {
                    GridItemAdapter adapter = (GridItemAdapter) CListGridImgTxtView.getGridView(this.gallery).getAdapter();
                    adapter.items = CListGridImgTxtView.getNewsItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // On page 1, a new GridItemAdapter replaces whatever adapter the grid held,
                // including an image adapter from earlier content.
                CListGridImgTxtView.getGridView(this.gallery).setAdapter(new GridItemAdapter(this.gallery, CListGridImgTxtView.getActivity(this.gallery)));
            }
        } else if (CListGridImgTxtView.getListData(this.gallery).listItems.size() > 0) {
            Iterator it = CListGridImgTxtView.getListData(this.gallery).listItems.iterator();
            while (it.hasNext()) {
                CListGridImgTxtView.getImageItems(this.gallery).add((ListItem) it.next());
            }
            if (CListGridImgTxtView.getCurrentPage(this.gallery) > 1) {
                try {
                    GridImageAdapter adapter = (GridImageAdapter) CListGridImgTxtView.getGridView(this.gallery).getAdapter();
                    adapter.items = CListGridImgTxtView.getImageItems(this.gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridImgTxtView.getGridView(this.gallery).setAdapter(new GridImageAdapter(this.gallery, CListGridImgTxtView.getActivity(this.gallery)));
            }
        }
        // These steps run for every page, including one with no items, so loading is cleared and
        // the dialog dismissed even when nothing was added.
        CListGridImgTxtView.setLoading(this.gallery, false);
        CListGridImgTxtView.getActivity(this.gallery).showListHeader(CListGridImgTxtView.getListData(this.gallery));
        CListGridImgTxtView.getProgressDialog(this.gallery).dismiss();
    }
}
