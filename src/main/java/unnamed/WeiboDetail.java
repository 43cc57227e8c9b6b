package unnamed;

import java.io.Serializable;

/** A weibo detail: the status (read from the same object), its first comment and forward pages, and the buttons' actions. */
public final class WeiboDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public CommentItem status;
	public CommentItem.User user;
	public ListPage comments;
	public ListPage forwards;
	public ActionItem forwardAction;
	public ActionItem commentAction;

	public WeiboDetail(ItemParser detail) throws WrappedException {
		this.status = new CommentItem(detail);
		this.user = this.status.user;
		this.comments = (detail.has("Comments") ? new ListPage(detail.getObject("Comments")) : null);
		this.forwards = (detail.has("Forwards") ? new ListPage(detail.getObject("Forwards")) : null);
		this.forwardAction = (detail.has("ForwardAction") ? new ActionItem(detail.getObject("ForwardAction")) : null);
		this.commentAction = (detail.has("CommentAction") ? new ActionItem(detail.getObject("CommentAction")) : null);
	}
}
