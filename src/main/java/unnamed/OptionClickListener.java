/*
 * Handles a click by building an ActionItem with fixed values (action 700, type 3, source "3", zid
 * 0, marked as from the option entry) and passing it to ActionDispatcher.handleActivityAction with
 * a null third argument.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.R;

final class OptionClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	OptionClickListener(OptionListAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 700;
		actionItem.title = host.activity.getString(R.string.option);
		actionItem.zid = 0;
		actionItem.actionType = 3;
		actionItem.sourceId = "3";
		actionItem.fromOption = true;
		ActionDispatcher.handleActivityAction(host.activity,
				actionItem, null);
	}
}
