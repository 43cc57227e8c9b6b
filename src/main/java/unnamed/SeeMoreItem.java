/*
 * Label row appended after a page of comments or forwards; only its text is set.
 */
package unnamed;

public final class SeeMoreItem extends CommentItem
{
	private static final long serialVersionUID = -8846150665668680502L;

	SeeMoreItem(String text)
	{
		this.text = text;
	}
}
