/*
 * Holds the paging position read through ItemParser, defaulting to page 1 of 1 when the parser is
 * null or either key is missing.
 */
package unnamed;

import java.io.Serializable;

public final class PageInfo implements Serializable
{
	private static final long serialVersionUID = 2722672295755099435L;
	public int currentPage;
	public int totalPages;

	public PageInfo(ItemParser pi) throws WrappedException
	{
		this.currentPage = 1;
		this.totalPages = 1;
		// A null parser keeps both defaults, so a missing PageInfo section reads as one page.
		if (pi != null) {
			this.currentPage = (pi.has("CurrentPage") ? pi.getInt("CurrentPage") : 1);
			this.totalPages = (pi.has("TotalPages") ? pi.getInt("TotalPages") : 1);
			if (pi.has("PageSize")) {
				pi.getInt("PageSize");
			}
			if (pi.has("TotalCounts")) {
				pi.getInt("TotalCounts");
			}
			if (pi.has("NextActionItem")) {
				new ActionItem(pi.getObject("NextActionItem"));
			}
			if (pi.has("PrevActionItem")) {
				new ActionItem(pi.getObject("PrevActionItem"));
			}
			return;
		}
	}
}
