/*
 * Swaps a view's background between the pressed list colour and the normal list colour as it gains
 * or loses focus; the grid item passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyGridImageTextItem;

public final class GridItemFocusListener implements OnFocusChangeListener {
	public GridItemFocusListener(final MyGridImageTextItem item) {}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (hasFocus) {
			// 获得焦点时 修改背景颜色
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		} else {
			// 失去焦点时恢复原来的样子
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
	}
}
