package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewDialogActivity;

/**
 * Opens the retweeted picture in ImageViewDialogActivity. The URL is read from the item at click
 * time.
 */
final class ReTweetImageClickListener2 implements View.OnClickListener {
	private CListFullAdapter adapter;
	private NewsItem item;

	ReTweetImageClickListener2(CListFullAdapter owner, NewsItem item) {
		super();
		adapter = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID",
				item.contentObject.detail.retweet.pictureUrl);
		adapter.activity.startActivity(intent);
	}
}
