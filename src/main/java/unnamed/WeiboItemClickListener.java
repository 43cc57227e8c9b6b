/*
 * Click listener for one list row: dispatches the row item's action with the adapter's activity as
 * context and a null extra argument.
 */
package unnamed;

import android.view.View;

final class WeiboItemClickListener implements View.OnClickListener {

    WeiboItemClickListener(WeiboPersonAdapter a, WeiboItem i) {
	this.adapter = a;
	this.item = i;
    }

    private WeiboItem item;
    private WeiboPersonAdapter adapter;

    public final void onClick(View view) {
	// Invoke action for item click
	ActionDispatcher.handleContextAction(adapter.activity, item.action, null);

    }

}
