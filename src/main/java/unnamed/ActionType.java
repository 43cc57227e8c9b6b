/*
 * Kinds of action entry; ActionData starts each entry as OTHER.
 */
package unnamed;

public enum ActionType {
	ACTIONGROUP,
	ACTIONID,
	ACTION,
	ACTIONITEM,
	ACTIONITEMS,
	OTHER;
}
