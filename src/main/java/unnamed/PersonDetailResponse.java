package unnamed;

import java.io.Serializable;

/** A person page (CObject "PersonDetailResponse"): the profile head, read from the same object, and the person's weibo list. */
public final class PersonDetailResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public PersonDetailData detail;
	public WeiboList weiboList;

	public PersonDetailResponse(ItemParser person) throws WrappedException {
		this.detail = new PersonDetailData(person);
		this.weiboList = (person.has("WeiboList") ? new WeiboList(person.getObject("WeiboList")) : null);
	}
}
