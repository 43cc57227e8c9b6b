/*
 * Decodes a typed content payload: the CType code picks which nested item parser runs, and only
 * the matching field is filled while the others stay null. Several codes share a target, so 1 and
 * 1101 both give a shop entry and 2, 1102 and 1109 a timeline entry. Code 201 fills two fields at
 * once, a detail and its sub-list. An unknown code, including the default 0, leaves every payload
 * field null.
 */
package unnamed;

import java.io.Serializable;

public final class ContentObject implements Serializable {
    private static final long serialVersionUID = 30843943588518876L;

    /**
     * Discriminator read from CType; consumers should check it before reading a payload field,
     * since at most one field is set, or two for 201.
     */
    public int type = 0;
    public TaobaoListItem shop = null;
    public WeiboItem weibo = null;
    public ForumPost forum = null;
    public MapListItem mapInfo = null;
    public CommodityDetail taobaoItem = null;
    public PersonInfo weiboUsersItem = null;
    public InfoItem article = null;
    public WeiboDetail weiboDetail = null;
    public ListPage weiboTweetSubList = null;
    public PersonDetailResponse weiboPersonal = null;

    public ContentObject(ItemParser itemParser) throws WrappedException {
        if (itemParser != null) {
            this.type = (itemParser.has("CType"))?(itemParser.getInt("CType")):(0);
            switch(this.type) {
            case 1:
            case 1101:
                // For this case and the others that wrap the parser call, the nested constructor
                // runs even when its key is absent, receiving null, so the field still gets a
                // non-null object.
                this.shop = new TaobaoListItem((itemParser.has("TaobaoListItem"))?(itemParser.getObject("TaobaoListItem")):(null));
                break;
            case 2:
            case 1102:
            case 1109:
                this.weibo = new WeiboItem((itemParser.has("WeiboTimelineItem"))?(itemParser.getObject("WeiboTimelineItem")):(null));
                break;
            case 3:
                this.forum = new ForumPost((itemParser.has("ForumPostListItem"))?(itemParser.getObject("ForumPostListItem")):(null));
                break;
            case 4:
                this.article = new InfoItem((itemParser.has("InfoListItem"))?(itemParser.getObject("InfoListItem")):(null));
                break;
            case 10:
                this.mapInfo = new MapListItem((itemParser.has("MapListItem"))?(itemParser.getObject("MapListItem")):(null));
                break;
            case 101:
                this.taobaoItem = new CommodityDetail((itemParser.has("TaobaoItem"))?(itemParser.getObject("TaobaoItem")):(null));
                break;
            case 201:
                // Codes 201 and 202 construct only when the key is present, so these fields can be
                // null even when the code matches.
                this.weiboDetail = (itemParser.has("WeiboItem"))?(new WeiboDetail(itemParser.getObject("WeiboItem"))):(null);
                this.weiboTweetSubList = (itemParser.has("WeiboTweetSubList"))?(new ListPage(itemParser.getObject("WeiboTweetSubList"))):(null);
                break;
            case 202:
                this.weiboPersonal = (itemParser.has("WeiboPersonal"))?(new PersonDetailResponse(itemParser.getObject("WeiboPersonal"))):(null);
                break;
            case 1108:
                this.weiboUsersItem = new PersonInfo((itemParser.has("WeiboUsersItem"))?(itemParser.getObject("WeiboUsersItem")):(null));
            }
        } else {
            // A null parser resets every field explicitly to the same values the initializers
            // give.
            this.type = 0;
            this.shop = null;
            this.weibo = null;
            this.forum = null;
            this.mapInfo = null;
            this.taobaoItem = null;
            this.weiboUsersItem = null;
            this.article = null;
            this.weiboDetail = null;
            this.weiboTweetSubList = null;
            this.weiboPersonal = null;
        }
    }
}
