package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.view.ActionView;

/**
 * Opens the media item's sourceId in ImageViewerActivity. The ActionView's activity both
 * builds and starts the intent.
 */
public final class SourceImageClickListener implements View.OnClickListener
{
    private ActionView view;
    private MediaItem data;

    public SourceImageClickListener(ActionView actionview, MediaItem mediaItem)
    {
        view = actionview;
        data = mediaItem;
    }

    @Override
    public final void onClick(View view1)
    {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewerActivity.class);
        intent.putExtra("SourceID", data.sourceId);
        ActionView.getActivity(view).startActivity(intent);
    }
}
