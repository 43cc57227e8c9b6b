package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

/**
 * Opens the post's own picture in ImageViewerActivity, passing its unresized URL as
 * "SourceID": a module feed's post (attached only when there is no retweet) or a person's
 * weibo item.
 */
final class WeiboImageClickListener
    implements android.view.View.OnClickListener
{
	private NewsItem item;
	private ModuleItemAdapter adapter;
	private WeiboItem weiboItem;
	private WeiboPersonAdapter personAdapter;

    WeiboImageClickListener(ModuleItemAdapter adapter1, NewsItem item1) {
        super();
    	adapter = adapter1;
        item = item1;
    }

    WeiboImageClickListener(WeiboPersonAdapter a, WeiboItem i) {
	this.personAdapter = a;
	this.weiboItem = i;
    }

    @Override
    public final void onClick(View view) {
        Context context = personAdapter != null ? personAdapter.activity : adapter.context;
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", weiboItem != null ? weiboItem.pictureUrl : item.contentObject.weibo.pictureUrl);
        context.startActivity(intent);
    }
}
