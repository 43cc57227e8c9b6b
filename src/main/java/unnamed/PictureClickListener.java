package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

/**
 * Opens the post's own picture in ImageViewerActivity, passing the URL read at click time as
 * SourceID.
 */
final class PictureClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private NewsItem item;

	PictureClickListener(CListFullAdapter owner, NewsItem item) {
		super();
		adapter = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				ImageViewerActivity.class);
		intent.putExtra("SourceID", item.contentObject.weibo.pictureUrl);
		adapter.activity.startActivity(intent);
	}
}
