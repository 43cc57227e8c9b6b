package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.amazon.client2231547.view.CListGalleryView;

/**
 * Maps result dialog entries: the first entries run the result's actions, and the next one retries
 * the fetch unless the result is a success.
 */
public final class GalleryItemDialogListener implements DialogInterface.OnClickListener {
    private Context context;

    private CharSequence[] labels;
    private CListGalleryView gallery;

    private ActionResult result;

    public GalleryItemDialogListener(CListGalleryView gallery, ActionResult result, Context context, CharSequence[] labels) {
        this.gallery = gallery;
        this.result = result;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 2 actions, entries 0 and 1 run actions and entry 2 retries. Higher entries do
        // nothing.
        if(which < this.result.actions.size()) {
            ActionDispatcher.handleContextAction(this.context, this.result.actions.get(which), null);
        } else if(which == this.result.actions.size() && !this.result.success) {
            //动作之后的一项为重试
            (new Thread(CListGalleryView.getFetchTask(this.gallery))).start();
        } else {
            CharSequence[] labels = this.labels;
        }

    }
}
