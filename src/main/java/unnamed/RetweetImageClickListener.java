package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewerActivity;

/**
 * Opens the retweet's picture in ImageViewerActivity, passing the unresized URL under the
 * "SourceID" extra, as for a plain item.
 */
final class RetweetImageClickListener implements View.OnClickListener {

    RetweetImageClickListener(WeiboPersonAdapter a, RetweetInfo i) {
	this.adapter = a;
	this.retweet = i;
    }

    private RetweetInfo retweet;
    private WeiboPersonAdapter adapter;

    public final void onClick(View view) {
	Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
	intent.putExtra("SourceID", retweet.pictureUrl);
	adapter.activity.startActivity(intent);
    }

}
