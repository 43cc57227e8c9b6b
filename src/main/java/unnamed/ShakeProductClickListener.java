/*
 * Click listener for a shake result's product layout. It dispatches the current news item's first
 * action item through ActionDispatcher.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇点击商品事件
 * 
 * 
 */
final class ShakeProductClickListener implements OnClickListener {
	private ShakeUpdateRunnable parent;

	ShakeProductClickListener(ShakeUpdateRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.handleContextAction(CShakeView.getActivity(parent.view), (ActionItem) CShakeView.getNewsItem(parent.view).actionItems.get(0), null);
	}
}
