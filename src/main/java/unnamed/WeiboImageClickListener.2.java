package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.ImageViewDialogActivity;

/**
 * Opens the item's own picture in ImageViewDialogActivity, passing the unresized URL under the
 * "SourceID" extra.
 */
final class WeiboImageClickListener implements View.OnClickListener {

    WeiboImageClickListener(WeiboPersonAdapter a, WeiboItem i) {
	this.adapter = a;
	this.item = i;
    }

    private WeiboItem item;
    private WeiboPersonAdapter adapter;

    public final void onClick(View view) {
	Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
	intent.putExtra("SourceID", item.pictureUrl);
	adapter.activity.startActivity(intent);
    }

}
