/*
 * Click listener for a shake result's weibo user layout. It dispatches the current news item's
 * first action item through ActionDispatcher.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brilevio.amazon.client2231547.view.CShakeView;

/**
 * 摇一摇 点击用户事件
 * 
 * 
 */
final class ShakeUserClickListener implements OnClickListener {
	private ShakeUpdateRunnable parent;

	ShakeUserClickListener(ShakeUpdateRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.handleContextAction(CShakeView.getActivity(parent.view), (ActionItem) CShakeView.getNewsItem(parent.view).actionItems.get(0), null);
	}
}
