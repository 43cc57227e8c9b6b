/*
 * Reads one module's display settings and its rows from a parsed object. Each key that is present
 * overrides its field, and a missing key leaves the default: 0, false, one column or black. The
 * Items array becomes NewsItem rows in array order, and without it the list stays empty, not null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import android.graphics.Color;

/** One module of a module page: how its rows look, and the rows. */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	public int style = 0;
	public int iconStyle = 0;
	public int iconSizeType = 0;
	public boolean hideText = false;
	public int columnCount = 1;
	public int layoutType = 0;
	public int dividerType = 0;
	public int textColor = Color.BLACK;
	public int highlightTextColor = Color.BLACK;
	public int textAlign = 0;
	public ArrayList items = new ArrayList();

	public ModuleConfig(ItemParser module) throws WrappedException {
		this.style = (module.has("Style") ? module.getInt("Style") : 0);
		this.iconStyle = (module.has("IconStyle") ? module.getInt("IconStyle") : 0);
		this.iconSizeType = (module.has("IconSizeType") ? module.getInt("IconSizeType") : 0);
		this.hideText = (module.has("HideText") ? module.getBoolean("HideText") : false);
		// A ColumnCount of 0 is stored as is; grid sizing in ModuleIconAdapter divides by it, and
		// that code's catch then leaves the sizes unchanged.
		this.columnCount = (module.has("ColumnCount") ? module.getInt("ColumnCount") : 1);
		this.layoutType = (module.has("LayoutType") ? module.getInt("LayoutType") : 0);
		this.dividerType = (module.has("DividerType") ? module.getInt("DividerType") : 0);
		// The stored text has no leading hash, so one is added before parsing: "FF0000" becomes
		// "#FF0000", red. Text that Color.parseColor cannot read throws IllegalArgumentException.
		this.textColor = (module.has("TextColor") ? Color.parseColor("#" + module.getString("TextColor")) : Color.BLACK);
		this.highlightTextColor = (module.has("HighlightTextColor") ? Color.parseColor("#" + module.getString("HighlightTextColor")) : Color.BLACK);
		this.textAlign = (module.has("TextAlign") ? module.getInt("TextAlign") : 0);
		if (module.has("Items")) {
			JsonArray array = module.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new NewsItem(array.getObject(i)));
			}
		}
	}
}
