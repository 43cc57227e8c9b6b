/*
 * Models one navigation action parsed from a JSON object, with one field per known key. Each
 * absent key keeps a default. list() builds these from a JSON array. copy() gives an independent
 * duplicate for callers that change fields. toParamString() writes the fields back under the same
 * keys, so parsing the output gives the same values.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The navigation unit: what a tap does (ActionType), where it fetches from and how it shows.
 */
public final class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	public int actionType = 0;
	public int actionId = 0;
	public int zid = 0;
	public int moduleId = 0;
	/**
	 * Read from the "DynaID" key, not a key named after the field.
	 */
	public int pageId = 0;
	public int showType = 0;
	public int uiControl = 0;
	/**
	 * Defaults to -1, not 0, when "CacheTime" is absent, so an explicit 0 can be told apart from a
	 * missing value.
	 */
	public int cacheTime = -1;
	public int id = 0;
	public int code = 0;
	public int state = 0;
	public int mode = 0;
	public String sourceId = "";
	public String url = "";
	public String actionParam = "";
	public String baseUrl = "";
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String pageUrl = "";
	public boolean keepHistory = false;
	public boolean actionFlag = false;
	public boolean hidden = false;
	public boolean isDefault = false;
	/**
	 * Not read from JSON and not written by toParamString, so only code that sets it directly
	 * makes it true.
	 */
	public boolean fromOption = false;

	public ActionItem() {
	}

	/**
	 * Each field is set only when its key exists. A key with a value of the wrong type throws
	 * WrappedException from the getter and stops construction.
	 */
	public ActionItem(ItemParser ai) throws WrappedException {
		this.actionType = (ai.has("ActionType") ? ai.getInt("ActionType") : 0);
		this.actionId = (ai.has("ActionID") ? ai.getInt("ActionID") : 0);
		this.zid = (ai.has("ZID") ? ai.getInt("ZID") : 0);
		this.moduleId = (ai.has("ModuleID") ? ai.getInt("ModuleID") : 0);
		this.pageId = (ai.has("DynaID") ? ai.getInt("DynaID") : 0);
		this.showType = (ai.has("ShowType") ? ai.getInt("ShowType") : 0);
		this.uiControl = (ai.has("UIControl") ? ai.getInt("UIControl") : 0);
		this.cacheTime = (ai.has("CacheTime") ? ai.getInt("CacheTime") : -1);
		this.id = (ai.has("ID") ? ai.getInt("ID") : 0);
		this.code = (ai.has("Code") ? ai.getInt("Code") : 0);
		this.state = (ai.has("State") ? ai.getInt("State") : 0);
		this.mode = (ai.has("Mode") ? ai.getInt("Mode") : 0);
		this.sourceId = (ai.has("SourceID") ? ai.getString("SourceID") : "");
		this.url = (ai.has("URL") ? ai.getString("URL") : "");
		this.actionParam = (ai.has("ActionParam") ? ai.getString("ActionParam") : "");
		this.baseUrl = (ai.has("BaseURL") ? ai.getString("BaseURL") : "");
		this.title = (ai.has("Title") ? ai.getString("Title") : "");
		this.description = (ai.has("Description") ? ai.getString("Description") : "");
		this.imageUrl = (ai.has("ImageURL") ? ai.getString("ImageURL") : "");
		this.iconUrl = (ai.has("IconURL") ? ai.getString("IconURL") : "");
		this.pageUrl = (ai.has("PageURL") ? ai.getString("PageURL") : "");
		this.keepHistory = (ai.has("KeepHistory") ? ai.getBoolean("KeepHistory") : false);
		this.actionFlag = (ai.has("ActionFlag") ? ai.getBoolean("ActionFlag") : false);
		this.hidden = (ai.has("Hidden") ? ai.getBoolean("Hidden") : false);
		this.isDefault = (ai.has("IsDefault") ? ai.getBoolean("IsDefault") : false);
	}

	/** Reads the ActionItem array under key; empty when absent. */
	static ArrayList<ActionItem> list(ItemParser parser, String key) throws WrappedException {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		if (parser != null && parser.has(key)) {
			JsonArray array = parser.getArray(key);
			for (int i = 0; i < array.list.size(); i++) {
				items.add(new ActionItem(array.getObject(i)));
			}
		}
		return items;
	}

	public ActionItem copy() {
		try {
			// The clone is shallow. Every field is a primitive or an immutable String, so changing
			// the copy never affects the original.
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, because the class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	/** The item as a JSON object in the keys it is read from. */
	public String toParamString() {
		// The keys match the constructor's exactly, including "DynaID" for pageId. fromOption is
		// not written.
		try {
			return new JSONObject().put("ActionType", actionType).put("ActionID", actionId).put("ZID", zid)
					.put("ModuleID", moduleId).put("DynaID", pageId).put("ShowType", showType)
					.put("UIControl", uiControl).put("CacheTime", cacheTime).put("ID", id).put("Code", code)
					.put("State", state).put("Mode", mode).put("SourceID", sourceId)
					.put("URL", url).put("ActionParam", actionParam).put("BaseURL", baseUrl).put("Title", title)
					.put("Description", description).put("ImageURL", imageUrl).put("IconURL", iconUrl)
					.put("PageURL", pageUrl).put("KeepHistory", keepHistory).put("ActionFlag", actionFlag)
					.put("Hidden", hidden).put("IsDefault", isDefault).toString();
		} catch (JSONException e) {
			// The keys are constants and the values are ints, booleans and Strings, so put is not
			// expected to throw here.
			throw new IllegalStateException(e);
		}
	}
}
