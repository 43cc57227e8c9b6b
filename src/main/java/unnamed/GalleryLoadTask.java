/*
 * Runs after a successful fetch to merge the new page into the gallery. It either empties both
 * item lists or strips the trailing placeholder entry. It then updates or initialises the header
 * and appends the fetched items. Finally it either binds a fresh adapter for the first page or
 * refreshes the existing one for later pages. News items win when both kinds are present; list
 * items are merged only when the page has no news items.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

import java.util.Iterator;

/**
 * Merges the fetched list info into the gallery's feed or list items and binds the adapter. Clears
 * the fetching flag at the end.
 */
public final class GalleryLoadTask implements Runnable {
    private CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        // True means a fresh load, so both item lists start empty; false, as set by the selection
        // listener, means a page is being appended.
        if(CListGalleryView.isReplaceItems(this.gallery)) {
            CListGalleryView.getFeedItems(this.gallery).clear();
            CListGalleryView.getListItems(this.gallery).clear();
        } else {
            //移除列表末尾的占位项
            if(CListGalleryView.getFeedItems(this.gallery).size() > 0 && CListGalleryView.getFeedItems(this.gallery).get(CListGalleryView.getFeedItems(this.gallery).size() - 1) instanceof ListEntryLabel) {
                // The trailing ListEntryLabel placeholder is dropped before appending; when there
                // is only one page, the adapter is pointed at the feed list and refreshed at once.
                CListGalleryView.getFeedItems(this.gallery).remove(CListGalleryView.getFeedItems(this.gallery).size() - 1);
                if(CListGalleryView.getPageCount(this.gallery) == 1) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    galleryAdapter.items = CListGalleryView.getFeedItems(this.gallery);
                    galleryAdapter.notifyDataSetChanged();
                }
            }

            // List items get the same treatment, with a ListEntryImage as the trailing placeholder
            // and a CListGalleryAdapter as the adapter.
            if(CListGalleryView.getListItems(this.gallery).size() > 0 && CListGalleryView.getListItems(this.gallery).get(CListGalleryView.getListItems(this.gallery).size() - 1) instanceof ListEntryImage) {
                CListGalleryView.getListItems(this.gallery).remove(CListGalleryView.getListItems(this.gallery).size() - 1);
                if(CListGalleryView.getPageCount(this.gallery) == 1) {
                    CListGalleryAdapter listAdapter = (CListGalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    listAdapter.items = CListGalleryView.getListItems(this.gallery);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }

        // If either list still has items, the header is updated from the new page info; an empty
        // gallery has its header initialised instead.
        if(CListGalleryView.getFeedItems(this.gallery).size() > 0 || CListGalleryView.getListItems(this.gallery).size() > 0) {
            CListGalleryView.updateHeader(this.gallery, CListGalleryView.getListInfo(this.gallery).pageInfo);
        } else {
            this.gallery.initHeader(CListGalleryView.getListInfo(this.gallery).pageInfo);
        }

        Iterator iterator;
        if(CListGalleryView.getListInfo(this.gallery).newsItems.size() > 0) {
            // The loop's update clause does the work, appending each fetched NewsItem to the feed
            // list.
            for(iterator = CListGalleryView.getListInfo(this.gallery).newsItems.iterator(); iterator.hasNext(); CListGalleryView.getFeedItems(this.gallery).add((NewsItem)iterator.next())) {
                ;
            }

            // Pages after the first keep the current adapter and only refresh it; any exception
            // there, such as the adapter being of the other class, is dropped.
            if(CListGalleryView.getPageIndex(this.gallery) > 1) {
                try {
                    GalleryAdapter galleryAdapter = (GalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    galleryAdapter.items = CListGalleryView.getFeedItems(this.gallery);
                    galleryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page indexes of 1 or lower bind a new GalleryAdapter, which reads the feed list
                // from the gallery when it is constructed.
                CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
        } else if(CListGalleryView.getListInfo(this.gallery).listItems.size() > 0) {
            // Reached only when the page has no news items; list items are appended the same way
            // and bound through a CListGalleryAdapter.
            for(iterator = CListGalleryView.getListInfo(this.gallery).listItems.iterator(); iterator.hasNext(); CListGalleryView.getListItems(this.gallery).add((ListItem)iterator.next())) {
                ;
            }

            if(CListGalleryView.getPageIndex(this.gallery) > 1) {
                try {
                    CListGalleryAdapter listAdapter = (CListGalleryAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
                    listAdapter.items = CListGalleryView.getListItems(this.gallery);
                    listAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }
            } else {
                CListGalleryView.getGallery(this.gallery).setAdapter(new CListGalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
            }
        }

        // Fetching is cleared last, so another page can only be requested after this merge is
        // done.
        CListGalleryView.getActivity(this.gallery).showListHeader(CListGalleryView.getListInfo(this.gallery));
        CListGalleryView.setFetching(this.gallery, false);
    }
}
