package unnamed;

import java.io.Serializable;

/** The head of a person page: the profile and its follow and message buttons. */
public final class PersonDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	public PersonInfo personInfo;
	public ActionButton followButton;
	public ActionButton messageButton;

	public PersonDetailData(ItemParser detail) throws WrappedException {
		this.personInfo = (detail.has("PersonInfo") ? new PersonInfo(detail.getObject("PersonInfo")) : null);
		this.followButton = (detail.has("FollowButton") ? new ActionButton(detail.getObject("FollowButton")) : null);
		this.messageButton = (detail.has("MessageButton") ? new ActionButton(detail.getObject("MessageButton")) : null);
	}
}
