package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewDialogActivity;

/**
 * Opens the post's own picture in ImageViewDialogActivity, passing its URL as "SourceID". It is
 * attached only when there is no retweet.
 */
final class WeiboImageClickListener
    implements android.view.View.OnClickListener
{
	private FeedItem item;
	private ModuleItemAdapter adapter;

    WeiboImageClickListener(ModuleItemAdapter adapter1, FeedItem item1) {
        super();
    	adapter = adapter1;
        item = item1;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.weibo.pictureUrl);
        adapter.context.startActivity(intent);
    }
}
