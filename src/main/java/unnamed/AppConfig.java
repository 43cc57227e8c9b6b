/*
 * Parses a configuration object, read through ItemParser, into public fields that the rest of the
 * app reads. The constructor always builds the status and web-mode sections, even when their keys
 * are absent. Only when the status reports success does it go on to read the UI flags, the HTML
 * text, the optional module, advertising and launch sections, and three item lists. On failure
 * every field keeps its default: an empty string, zero, false and empty lists, with modulePage,
 * advInfo and launchConfig left null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppConfig implements Serializable
{
	/**
	 * Serialized AppConfig data can be read back only while this fixed id matches the class that
	 * reads it.
	 */
	private static final long serialVersionUID = 3222088428522365859L;
	public String orgHtml;
	public int uiControl;
	public Boolean hideAccount;
	public ArrayList<ActionGroup> items;
	private ActionResult statusInfo;
	public WebModeInfo webModeInfo;
	public ArrayList menuActionItems;
	public ModulePageInfo modulePage;
	public AdvInfo advInfo;
	public LaunchConfig launchConfig;
	public ArrayList actions;

	public AppConfig(ItemParser jpConfig)
		throws WrappedException
	{
		this.orgHtml = "";
		this.uiControl = 0;
		this.hideAccount = false;
		this.items = new ArrayList();
		this.actions = new ArrayList();
		Boolean hideMore = false;
		Boolean hideNew = false;
		Boolean hideDZ = false;
		Boolean hideOption = false;
		Boolean hideFeedback = false;
		this.items = new ArrayList();
		this.menuActionItems = new ArrayList();
		// ActionResult and WebModeInfo get null input when their key is missing, so both fields
		// are non-null after construction; statusInfo.success then decides whether anything else
		// is read.
		this.statusInfo = new ActionResult(jpConfig.has("StatusInfo") ? jpConfig.getObject("StatusInfo")
						: null);
		this.webModeInfo = new WebModeInfo(jpConfig.has("WebModeInfo") ? jpConfig
						.getObject("WebModeInfo") : null);
		if (this.statusInfo.success) {
			PageInfo pageInfo = new PageInfo(jpConfig.has("PageInfo") ? jpConfig
							.getObject("PageInfo") : null);
			// Each optional key falls back to a default (0, false or an empty string) instead of
			// failing when absent.
			this.uiControl = (jpConfig.has("UIControl") ? jpConfig.getInt("UIControl") : 0);
			this.hideAccount = (jpConfig.has("HideAccount") ? jpConfig
					.getBoolean("HideAccount") : false);
			hideMore = (jpConfig.has("HideMore") ? jpConfig.getBoolean("HideMore") : false);
			hideNew = (jpConfig.has("HideNew") ? jpConfig.getBoolean("HideNew") : false);
			hideDZ = (jpConfig.has("HideDZ") ? jpConfig.getBoolean("HideDZ") : false);
			hideOption = (jpConfig.has("HideOption") ? jpConfig.getBoolean("HideOption") : false);
			hideFeedback = (jpConfig.has("HideFeedBack") ? jpConfig
					.getBoolean("HideFeedBack") : false);
			if (jpConfig.has("MoreURL")) {
				jpConfig.getString("MoreURL");
			}
			this.orgHtml = (jpConfig.has("OrgHTML") ? jpConfig.getString("OrgHTML") : "");
			// modulePage and advInfo stay null when their keys are missing, while launchConfig is
			// constructed either way, with null input if its key is absent.
			this.modulePage = (jpConfig.has("ModulePage") ? new ModulePageInfo(
					jpConfig.getObject("ModulePage")) : null);
			this.advInfo = (jpConfig.has("AdvInfo") ? new AdvInfo(
					jpConfig.getObject("AdvInfo")) : null);
			this.launchConfig = new LaunchConfig(jpConfig.has("LaunchConfig") ? jpConfig
					.getObject("LaunchConfig") : null);
			int i;
			// Array elements become ActionGroup entries in array order; an array with 0 entries
			// leaves items empty.
			if (jpConfig.has("Items")) {
				JsonArray jaItemsGroup = jpConfig.getArray("Items");
				int jsa = jaItemsGroup.list.size();
				for (i = 0; i < jsa; ++i) {
					ActionGroup aig = new ActionGroup(
							jaItemsGroup.getObject(i));
					this.items.add(aig);
				}
			}
			if (jpConfig.has("ActionItems")) {
				JsonArray jaItemsGroup = jpConfig.getArray("ActionItems");
				int jsa = jaItemsGroup.list.size();
				for (i = 0; i < jsa; ++i) {
					// actions and menuActionItems both hold one ActionItem per array element, kept
					// in array order.
					this.actions.add(new ActionItem(jaItemsGroup.getObject(i)));
				}
			}
			if (jpConfig.has("MenuActionItems")) {
				JsonArray jaItemsGroup = jpConfig.getArray("MenuActionItems");
				int jsa = jaItemsGroup.list.size();
				for (i = 0; i < jsa; ++i) {
					ActionItem aig = new ActionItem(jaItemsGroup.getObject(i));
					this.menuActionItems.add(aig);
				}
			}
		}
	}
}
