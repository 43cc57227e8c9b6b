package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

/**
 * Opens the retweet's picture in ImageViewerActivity, passing its URL as "SourceID". It is
 * attached only when the retweet has a picture.
 */
final class ModuleRetweetImageClickListener
    implements android.view.View.OnClickListener
{
	private NewsItem item;
	private ModuleItemAdapter adapter;

    ModuleRetweetImageClickListener(ModuleItemAdapter adapter1, NewsItem item1) {
        super();
    	adapter = adapter1;
        item = item1;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.contentObject.weibo.retweet.pictureUrl);
        adapter.context.startActivity(intent);
    }
}
