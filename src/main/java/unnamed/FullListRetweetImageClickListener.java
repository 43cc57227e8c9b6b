package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

/**
 * Opens the retweeted picture in ImageViewerActivity. The URL is read from the item at click
 * time.
 */
final class FullListRetweetImageClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private NewsItem item;

	FullListRetweetImageClickListener(CListFullAdapter owner, NewsItem item) {
		super();
		adapter = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID",
				item.contentObject.weibo.retweet.pictureUrl);
		adapter.activity.startActivity(intent);
	}
}
