/*
 * Darkens a module cell while pressed and restores it on any later action except a move, so the
 * highlight ends on release or cancel. In grid mode the unpressed colour is restored; in list mode
 * the page's item style is re-applied, followed by the same alternating-row colours
 * ModuleIconAdapter sets. Row parity comes from the position captured when the cell was bound.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

/**
 * 触屏事件监听类，现用于改变某项被触屏时的背景颜色
 * @see ModuleIconAdapter
 * @see ModuleRowClickListener
 * @see ModuleItemViewHolder
 */
final class ModuleItemTouchListener implements OnTouchListener {
	private ModuleIconAdapter adapter;
	
	/**
	 * Captured at bind time; its parity picks the even or odd stripe colour.
	 */
	private int position;

	ModuleItemTouchListener(final ModuleIconAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 按下时 修改背景颜色
			v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
		} else {
			// ACTION_MOVE keeps the pressed colour, so dragging within the cell stays highlighted.
			if (event.getAction() != MotionEvent.ACTION_MOVE) {
				if(adapter.gridMode) {
					// 点完立即回复原来的样子
					v.setBackgroundColor(
							v.getResources().getColor(R.color.navitemunpressColor));
				} else {
					// Style 0 skips the unpressed colour and relies on applyItemStyle alone to
					// reset the row.
					if (adapter.config.style != 0) {
						v.setBackgroundColor(
								v.getResources().getColor(R.color.navitemunpressColor));
					}
					ModulePageLayout.applyItemStyle(adapter.pageLayout, v, adapter.config.style);
					if (adapter.config.style > 7) {
						if (adapter.config.style == 8) {
							if (this.position % 2 == 0) {
								v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).darkBg);
							} else {
								v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).darkBg2);
							}
						} else if (adapter.config.style == 9) {
							if (this.position % 2 == 0) {
								v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).lightBg);
							} else {
								v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).lightBg2);
							}
						}
					}
				}
			}
		}
		// Returning false keeps the touch unconsumed so the row's click listener still fires.
		return false;
	}
}
