/*
 * Reads display-mode settings from a parsed object: the kind, the page path and three screen
 * flags. A null parser, or any missing key, leaves that field's default (0, empty string or
 * false), so an absent mode yields kind 0 with every flag off.
 */
package unnamed;

import java.io.Serializable;

/** How the app shows itself: kind 0 native, 1 HtmlModeActivity, 2 PhoneGap page at pagePath. */
public final class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int kind = 0;
	public String pagePath = "";
	public boolean fullScreen = false;
	public boolean landscape = false;
	public boolean portrait = false;

	public WebModeInfo(ItemParser mode) throws WrappedException {
		if (mode != null) {
			this.kind = (mode.has("Kind") ? mode.getInt("Kind") : 0);
			this.pagePath = (mode.has("PagePath") ? mode.getString("PagePath") : "");
			this.fullScreen = (mode.has("FullScreen") ? mode.getBoolean("FullScreen") : false);
			this.landscape = (mode.has("Landscape") ? mode.getBoolean("Landscape") : false);
			this.portrait = (mode.has("Portrait") ? mode.getBoolean("Portrait") : false);
		}
	}
}
