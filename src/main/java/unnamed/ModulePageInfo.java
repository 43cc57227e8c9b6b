/*
 * Builds a module page from a parsed object. Status and theme colours are read first, with null
 * passed when their keys are absent. HTML, background and modules are read only when the status
 * reports success. On failure they keep their defaults: empty strings, colour 0 and an empty
 * module list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import android.graphics.Color;

/** A module ("dynamic") page: either its own HTML, or native modules over a background. */
public final class ModulePageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult result;
	public String html = "";
	public int backgroundColor = 0;
	public String backgroundImageUrl = "";
	public ArrayList modules = new ArrayList();
	public ThemeColors colors;

	public ModulePageInfo(ItemParser page) throws WrappedException {
		this.result = new ActionResult(page.has("StatusInfo") ? page.getObject("StatusInfo") : null);
		this.colors = new ThemeColors(page.has("ThemeColors") ? page.getObject("ThemeColors") : null);
		if (this.result.success) {
			this.html = (page.has("HTML") ? page.getString("HTML") : "");
			// Colour 0 means fully transparent when no colour is given.
			this.backgroundColor = (page.has("BackgroundColor") ? Color.parseColor("#" + page.getString("BackgroundColor")) : 0);
			this.backgroundImageUrl = (page.has("BackgroundImageURL") ? page.getString("BackgroundImageURL") : "");
			if (page.has("Modules")) {
				JsonArray array = page.getArray("Modules");
				for (int i = 0; i < array.list.size(); i++) {
					this.modules.add(new ModuleConfig(array.getObject(i)));
				}
			}
		}
	}
}
