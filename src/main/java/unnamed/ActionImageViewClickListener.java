/*
 * Opens the image viewer for a media item when its view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionImageViewClickListener implements View.OnClickListener {
    private ActionView view;
    private MediaItem item;

    public ActionImageViewClickListener(ActionView view, MediaItem item) {
        this.view = view;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewerActivity.class);
        // The viewer receives only the item's source id, under the "SourceID" extra key, so the
        // receiving activity must read that exact key.
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
