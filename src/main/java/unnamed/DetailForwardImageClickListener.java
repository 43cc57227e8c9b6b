/*
 * Opens ImageViewerActivity for the retweeted item's picture, passing its URL as the "SourceID"
 * extra. DetailBindRunnable attaches it only when that picture has a non-empty URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

final class DetailForwardImageClickListener implements View.OnClickListener
{
	private CommentItem item;
	
	private DetailBindRunnable parent;
	
	DetailForwardImageClickListener(DetailBindRunnable parent, CommentItem item)
	{
		this.parent = parent;
		this.item = item;
	}
	
	@Override
    public final void onClick(View v)
    {
		Intent intent = new Intent(this.parent.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.item.picture.url);
        this.parent.activity.startActivity(intent);
    }
}
