/*
 * Opens a plain row's thumbnail in ImageViewerActivity, passing the item's imgUrl as SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

final class PostImageClickListener implements View.OnClickListener
{
    private CListFullAdapter adapter;
    private NewsItem item;

    PostImageClickListener(CListFullAdapter owner, NewsItem item)
    {
        super();
        adapter = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        // The URL is read when the thumbnail is tapped, not when the listener is created.
        intent.putExtra("SourceID", item.imgUrl);
        adapter.activity.startActivity(intent);
    }
}
