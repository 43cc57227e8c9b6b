package unnamed;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

/**
 * Runs on a worker thread. Fetches the page at the current page index, then shows it or reports
 * the failure.
 */
public final class GalleryFetchTask implements Runnable {
    final CListGalleryView gallery;

    public GalleryFetchTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        //对Reloding状态进行标识
        CListGalleryView.setFetching(this.gallery, true);
        // Fetching is already set at this point, so the scroll and selection listeners do not
        // start a parallel fetch.
        try {
            //抓取CarouselList
            CListGalleryView.setListInfo(this.gallery, AppUtils.fetchList(CListGalleryView.getActivity(gallery), CListGalleryView.getListRequest(gallery), "", CListGalleryView.getPageIndex(gallery), 0, CListGalleryView.isForceFetch(gallery)));
            //清除ForceFetch状态
            CListGalleryView.setForceFetch(this.gallery, false);
            //抓取完毕，关闭Waiting Dialog
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            // A not-ok result is posted to the gallery handler, which shows the result dialog with
            // its actions.
            if (!CListGalleryView.getListInfo(this.gallery).result.success) {
                ActionResult result = CListGalleryView.getListInfo(this.gallery).result;
                String message = CListGalleryView.getListInfo(this.gallery).result.message;
                this.gallery.handler.post(new GalleryFetchFailedTask(this, result, message));
            } else {
                CListGalleryView.showFetchedList(this.gallery);
            }
        }
        //处理错误情况
        catch (Exception e) {
            // The load task never runs on this path, so fetching is cleared here. The error
            // dialog offers retry or close.
            CListGalleryView.getProgressDialog(this.gallery).dismiss();
            CListGalleryView.setFetching(this.gallery, false);
            this.gallery.handler.post(new FetchErrorDialog(this, e));
        }

    }
}
