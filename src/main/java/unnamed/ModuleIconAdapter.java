/*
 * Binds a list of NewsItem entries to list or grid cells of a module page, inflating a cell layout
 * once and reusing it through a ModuleItemViewHolder kept in the view's tag. On each bind, getView
 * colours alternating list rows, sizes the icon and hands its URL to the page's image loader, sets
 * the label, and attaches a new ModuleItemTouchListener and ModuleRowClickListener. Those
 * listeners read this adapter's gridMode, config, pageLayout and context back. The icon size comes
 * either from a {0} placeholder in the URL or from the configured icon style.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * 模块项的数据适配器，用于列表型或网格型布局
 */
public final class ModuleIconAdapter extends BaseAdapter {

	/**
	 * Holds NewsItem entries; getView casts each one, so any other element type fails there.
	 */
	private ArrayList items;
	/**
	 * 当前图标Icon的风格
	 */
	private int style;
	/**
	 * Copied from config once; applied both when a cell is built and on every bind.
	 */
	private boolean hideText;
	/**
	 * Starts as the constructor value but is replaced by applyItemStyle's result each time a new
	 * list cell is built, so later labels use the style's colour.
	 */
	private int textColor;
	private LayoutInflater inflater;
	/**
	 * context, config, gridMode and pageLayout are package-visible because the touch and click
	 * listeners read them through the adapter.
	 */
	Context context;
	ModuleConfig config;
	boolean gridMode;
	
	final ModulePageLayout pageLayout;
	
	public ModuleIconAdapter(final ModulePageLayout layout, 
			final Context context, final ArrayList items, final ModuleConfig config, 
			final int textColor, final boolean gridMode) {
		
		pageLayout = layout;
		this.context = context;
		this.items = items;
		this.config = config;
		this.style = config.iconStyle; //图标大小风格
		this.textColor = textColor;
		this.hideText = config.hideText;
		this.gridMode = gridMode;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids are only stable while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItem item = (NewsItem) items.get(position);
		// A null entry skips all binding and returns convertView as given, which may be null.
		if (item != null) {
			// A convertView without a tag is not one of this adapter's cells, so it is rebuilt
			// rather than reused.
			ModuleItemViewHolder viewHolder;
			// 复用已有的layout
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new ModuleItemViewHolder(this);
				if (gridMode) {
					convertView = inflater.inflate(R.layout.moduleitem_grid, null);
					viewHolder.icon = (ImageView) convertView.findViewById(R.id.modulegrid_image);
					viewHolder.label = (TextView) convertView.findViewById(R.id.modulegrid_text);
				} else {
					// Icon style 4 fills the row width, so the list layout without margins is
					// used.
					if(this.config.iconStyle == 4) {
						convertView = inflater.inflate(R.layout.moduleitem_list_nomargin, null);
					} else {
						convertView = inflater.inflate(R.layout.moduleitem_list, null);
					}
					viewHolder.icon = (ImageView) convertView.findViewById(R.id.modulelist_image);
					viewHolder.label = (TextView) convertView.findViewById(R.id.modulelist_text);
					// Styles the freshly inflated row and takes the label colour that style
					// implies.
					textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, this.config.style);
					// dividerType 0 leaves the divider untouched; 1 colours it with the dark
					// border, any other value with the light border.
					if (this.config.dividerType != 0) {
						//有分割下划线
						viewHolder.divider = convertView.findViewById(R.id.modulelist_view);
						viewHolder.divider.setVisibility(View.VISIBLE);
						if (this.config.dividerType == 1) {
							viewHolder.divider.setBackgroundColor(ModulePageLayout.getColors(pageLayout).darkBorder);
						} else {
							viewHolder.divider.setBackgroundColor(ModulePageLayout.getColors(pageLayout).lightBorder);
						}
					}
				}
				// 是否隐藏文字说明
				if (hideText) {
					viewHolder.label.setVisibility(View.GONE);
				} else {
					viewHolder.label.setVisibility(View.VISIBLE);
				}
				// Tagging the view is what lets the reuse branch above find the holder next time.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ModuleItemViewHolder) convertView.getTag();
			}
			// listStyle 8 uses the alt even/odd colours and 9 the plain ones; position 0
			// counts as even. List rows take them on every bind; grid cells take none.
			if (!gridMode && this.config.style > 7) {
				// 偶数行或者奇数行（隔行变色）
				if (this.config.style == 8) {
					// Example: position 3 is odd, so style 8 gives darkBg2 and style 9 gives
					// lightBg2.
					if (position % 2 == 0) {
						convertView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).darkBg);
					} else {
						convertView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).darkBg2);
					}
				} else if (this.config.style == 9) {
					if (position % 2 == 0) {
						convertView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).lightBg);
					} else {
						convertView.setBackgroundColor(ModulePageLayout.getColors(pageLayout).lightBg2);
					}
				}
			}
			
			// set icon
			// 取item对应的图片
			if (item.imgUrl.equals("")) {
				// nothing
			} else if (item.imgUrl.indexOf("{0}") != -1) {
				// Example: style 2 turns {0} into "48x48" and sizes the icon 48dp square; style 4
				// still requests "64x64" but stretches the icon to the item width.
				String imgUrl = item.imgUrl;
				// A local copy, so later items whose URL has no {0} keep the case 0 grid sizing.
				int urlStyle = style;
				// An unset style (0) falls back to the 64x64 case.
				if (urlStyle == 0)
					urlStyle = 3; //若风格未选择  默认为64px图标
				switch (urlStyle) {
					case 1:{ //32*32
						imgUrl = imgUrl.replace("{0}", "32x32");
						viewHolder.icon.getLayoutParams().width = DensityUtil.dipToPx(context, 32);
						viewHolder.icon.getLayoutParams().height = DensityUtil.dipToPx(context, 32);
						break;
					}
					case 2:{ //48*48
						imgUrl = imgUrl.replace("{0}", "48x48");
						viewHolder.icon.getLayoutParams().width = DensityUtil.dipToPx(context, 48);
						viewHolder.icon.getLayoutParams().height = DensityUtil.dipToPx(context, 48);
						break;
					}
					case 3:{ //64*64
						imgUrl = imgUrl.replace("{0}", "64x64");
						viewHolder.icon.getLayoutParams().width = DensityUtil.dipToPx(context, 64);
						viewHolder.icon.getLayoutParams().height = DensityUtil.dipToPx(context, 64);
						break;
					}
					case 4: { // 适应屏幕不同分辨率，即宽满屏
						imgUrl = imgUrl.replace("{0}", "64x64");
						viewHolder.icon.getLayoutParams().width = ModulePageLayout.getItemWidth(pageLayout); //计算得到当前设备可用像素
						viewHolder.icon.getLayoutParams().height = ModulePageLayout.getItemWidth(pageLayout);
						break;
					}
				}
				// The URL already names its size, so the loader gets zero width and height here,
				// unlike the resize path below.
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, imgUrl, viewHolder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 2);
			} else {
				// Without a placeholder the URL is rebuilt for the wanted pixel size by
				// AppUtils.buildResizedImageUrl.
				switch (style) {
				case 0:
					// 用在九宫格里面(网格型)
					if (gridMode) {
						// 网格型 图标适应格子
						try{
							// Every grid cell gets the tallest scaled height among all items.
							// Example: width 720 over 3 columns is 240; images 100x50 and 100x80
							// scale to 120 and 192, so each cell is 240x192.
							int grid_width = ModulePageLayout.getItemWidth(pageLayout) / config.columnCount; //可用宽度/格子数
							// An imageWidth of 0 throws ArithmeticException, which the catch below
							// swallows, leaving the icon's size as it was.
							int grid_height = ((NewsItem)items.get(0)).imageHeight * grid_width / ((NewsItem)items.get(0)).imageWidth;
							for(int i = 0; i < items.size(); i++){
								if (grid_height <= ((NewsItem)items.get(i)).imageHeight * grid_width / ((NewsItem)items.get(i)).imageWidth){
									grid_height = ((NewsItem)items.get(i)).imageHeight * grid_width / ((NewsItem)items.get(i)).imageWidth;
								}
							}
							viewHolder.icon.getLayoutParams().width = grid_width;
							viewHolder.icon.getLayoutParams().height = grid_height;
							// Images shorter than the shared height are drawn from the top instead
							// of centred.
							if (grid_width * item.imageHeight / item.imageWidth < grid_height) {
								viewHolder.icon.setScaleType(ScaleType.FIT_START); 
							}
						} catch (Exception e){}
					}
					// Style 0 loads at a width fitted from the item width and the image's own
					// width, in list and grid mode alike.
					int imgWidth = DensityUtil.fitImageWidth(ModulePageLayout.getItemWidth(pageLayout), item.imageWidth, true);
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, item.imgUrl, imgWidth, 0), viewHolder.icon, 
							ModulePageLayout.getDefaultImage(pageLayout), imgWidth, 0, null, 0);
					break;
				case 1:
					// Styles 1 to 3 give a fixed square of 32, 48 or 64dp and request the image at
					// that pixel size.
					int width = DensityUtil.dipToPx(context, 32);
					viewHolder.icon.getLayoutParams().width = width;
					viewHolder.icon.getLayoutParams().height = width;
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, item.imgUrl, width, width), 
							viewHolder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
					break;
				case 2:
					int icon_width = DensityUtil.dipToPx(context, 48);
					viewHolder.icon.getLayoutParams().width = icon_width;
					viewHolder.icon.getLayoutParams().height = icon_width;
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, item.imgUrl, icon_width, icon_width),
							viewHolder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
					break;
				case 3:
					int icon_width1 = DensityUtil.dipToPx(context, 64);
					viewHolder.icon.getLayoutParams().width = icon_width1;
					viewHolder.icon.getLayoutParams().height = icon_width1;
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, item.imgUrl, icon_width1, icon_width1),
							viewHolder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
					break;
				case 4:	
					// Grid cells with style 4 load no image here. For list rows, height keeps the
					// aspect ratio: item width 720 and a 400x200 image give 720x360.
					if(!gridMode) { //不是网格型  这里显然是大区域图片啦
						int temp = ModulePageLayout.getItemWidth(pageLayout);
						int icon_height = item.imageHeight * temp / item.imageWidth;
						viewHolder.icon.getLayoutParams().width = temp;
						viewHolder.icon.getLayoutParams().height = icon_height;
						viewHolder.icon.setScaleType(ScaleType.FIT_XY);
						ModulePageLayout.getImageLoader(pageLayout).loadImage(context, AppUtils.buildResizedImageUrl(context, item.imgUrl, temp, icon_height), viewHolder.icon, 
								ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
					}
				}
			}
			
			// set label
			if (item.title.equals("") || hideText) {
				// Labels hide for an empty title or hideText; otherwise text and the current
				// textColor are set on every bind, since a reused cell may hold another row's.
				viewHolder.label.setVisibility(View.GONE);
			} else {
				viewHolder.label.setVisibility(View.VISIBLE);
				viewHolder.label.setText(item.title);
				viewHolder.label.setTextColor(textColor);
			}
			// Listeners are recreated on each bind so they carry this bind's position and item
			// rather than those of the row the cell last showed.
			convertView.setOnTouchListener(new ModuleItemTouchListener(this, position));
			convertView.setOnClickListener(new ModuleRowClickListener(this, item));
		}
		return convertView;
	}

}
