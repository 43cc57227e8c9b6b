/*
 * Holds the title, image and price views of an image-text grid cell. The constructor ignores its
 * adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridImageHolder {
	GridImageHolder(GridItemAdapter adapter){}
	TextView titleView;
	ImageView imageView;
	TextView priceView;
}
