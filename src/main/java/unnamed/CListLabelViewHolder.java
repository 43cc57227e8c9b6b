/*
 * Caches a label row's title and arrow views in the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 标签应用缓存类
 * 
 * 
 */
final class CListLabelViewHolder {
	TextView titleView;

	// 扩展专用箭头
	ImageView arrowView;

	CListLabelViewHolder(CListAdapter adapter) {
	}
}
