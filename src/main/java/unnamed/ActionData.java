/*
 * Mutable holder for one action entry; the constructor gives every field a non-null default.
 */
package unnamed;

public final class ActionData {

	public ActionData() {
		super();
		enabled = false;
		name = "";
		icon = "";
		type = ActionType.OTHER;
		value = "";
		selected = false;
	}

	public Boolean enabled;
	public String name;
	public String icon;
	public ActionType type;
	public String value;
	public Boolean selected;

}
