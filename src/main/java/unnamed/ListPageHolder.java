package unnamed;

/** Reply of a comment or forward page of a weibo (fetchListPage): its status, paging and rows. */
public final class ListPageHolder {
	public ActionResult result;
	public PageInfo pageInfo;
	public ListPage page = new ListPage();

	public ListPageHolder() {
	}

	public ListPageHolder(ItemParser response) throws WrappedException {
		this.result = new ActionResult(response.has("StatusInfo") ? response.getObject("StatusInfo") : null);
		this.pageInfo = new PageInfo(response.has("PageInfo") ? response.getObject("PageInfo") : null);
		if (this.result.success) {
			this.page = new ListPage(response);
		}
	}
}
