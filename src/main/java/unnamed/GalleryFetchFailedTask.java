/*
 * Posted to the gallery's handler when a fetch returns an unsuccessful result; it shows the
 * gallery's result dialog for that result on the gallery's activity.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryFetchFailedTask implements Runnable {
    private GalleryFetchTask parent;
    private ActionResult result;
    private String text;

    GalleryFetchFailedTask(GalleryFetchTask parent, ActionResult result, String text) {
        this.parent = parent;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        this.parent.gallery.showResultDialog(CListGalleryView.getActivity(this.parent.gallery), this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
    }
}
