/*
 * Feeds hand-written JSON replies through ItemParser and the model classes built on it, checking
 * that each field lands where the app reads it. The json helper swaps single quotes for double
 * quotes, so fixtures are written with ' and only the classes that take a raw String get
 * hand-escaped quotes. The tests show that a failed or missing StatusInfo leaves every list empty
 * while the status message and its actions survive. They also cover paging defaults, the More
 * link, nested action groups, the ActionItem param-string round trip and its copy, and which
 * malformed or mistyped input raises WrappedException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The server's JSON through the model classes: the StatusInfo gate, paging, nesting and errors. */
public class ModelParsingTest {

	/** JSON written with ' for " to keep it readable here. */
	private static ItemParser json(String text) throws WrappedException {
		return new ItemParser(text.replace('\'', '"'));
	}

	/**
	 * A fragment without braces, so each test can splice it beside other keys.
	 */
	private static final String FAILED = "'StatusInfo':{'Success':false,'ReturnMessage':'Busy',"
			+ "'ActionItems':[{'Title':'Help','ActionType':10}]}";

	@Test
	public void aFailedOrMissingStatusYieldsNothingButTheMessageAndItsActions() throws Exception {
		// Items and ListItems are present but dropped because Success is false.
		ListInfo list = new ListInfo(json("{" + FAILED + ",'Items':[{'Title':'a'}],'ListItems':[{'ID':1}]}"));
		assertFalse(list.result.success);
		assertEquals("Busy", list.result.message);
		assertEquals(10, list.result.actions.get(0).actionType);
		assertEquals(0, list.newsItems.size());
		assertEquals(0, list.listItems.size());

		// AppConfig likewise drops its groups and menu items on a failed status.
		AppConfig config = new AppConfig(json("{" + FAILED + ",'Items':[{'ID':1}],'MenuActionItems':[{}]}"));
		assertEquals(0, config.items.size());
		assertEquals(0, config.menuActionItems.size());

		// No StatusInfo at all counts as failure, and LoginStr is then not read, leaving "".
		LoginInfo login = new LoginInfo("{\"LoginStr\":\"t\"}");
		assertFalse(login.status.success);
		assertEquals("", login.loginStr);

		// ActionResponse takes a raw String, so the quote swap is applied to FAILED by hand here.
		ActionResponse response = new ActionResponse("{" + FAILED.replace('\'', '"') + ",\"ActionItems\":[{}]}");
		assertEquals(0, response.items.size());
		assertEquals("Busy", response.result.message);
	}

	@Test
	public void aListPageCarriesItsPagingRowsAndTheMoreLink() throws Exception {
		// Page 2 of 3; the first news row has one default action and the list row has type 4 and
		// an action with state 1.
		ListInfo list = new ListInfo(json("{'StatusInfo':{'Success':true},'Title':'News',"
				+ "'PageInfo':{'CurrentPage':2,'TotalPages':3},'DefaultText':'none',"
				+ "'Items':[{'Title':'a','ActionItems':[{'ActionType':2,'IsDefault':true}]},{'Title':'b'}],"
				+ "'ListItems':[{'ID':7,'Type':4,'ActionItems':[{'State':1}]}]}"));
		assertTrue(list.result.success);
		assertEquals(2, list.pageInfo.currentPage);
		assertEquals(3, list.pageInfo.totalPages);
		assertEquals("News", list.title);
		assertEquals(2, list.newsItems.size());
		// The lists are read through casts, element by element.
		assertTrue(((ActionItem) ((NewsItem) list.newsItems.get(0)).actionItems.get(0)).isDefault);
		ListItem row = (ListItem) list.listItems.get(0);
		assertEquals(4, row.type);
		assertEquals(1, ((ActionItem) row.actions.get(0)).state);

		// A missing PageInfo means a single page.
		ListInfo single = new ListInfo(json("{'StatusInfo':{'Success':true}}"));
		// With no PageInfo, totalPages defaults to 1 rather than 0.
		assertEquals(1, single.pageInfo.totalPages);

		// Comment pages: a More link means there is a next page.
		ListPageHolder more = new ListPageHolder(json("{'StatusInfo':{'Success':true},"
				+ "'PageInfo':{'CurrentPage':1},'Items':[{'User':{'Name':'u'},'CreatedAt':'now'}],'More':{'ActionID':5}}"));
		assertEquals(1, more.page.items.size());
		assertEquals("u", ((CommentItem) more.page.items.get(0)).user.name);
		// The More object's ActionID becomes page.more.actionId, marking that a next page exists.
		assertEquals(5, more.page.more.actionId);
		assertEquals(1, more.pageInfo.currentPage);
		// Without a More key, more stays null, meaning this is the last page.
		assertNull(new ListPageHolder(json("{'StatusInfo':{'Success':true},'Items':[]}")).page.more);
	}

	@Test
	public void appConfigNestsGroupsOfActionItemsAndDefaultsToTheNativeMode() throws Exception {
		AppConfig config = new AppConfig(json("{'StatusInfo':{'Success':true},'UIControl':1,"
				+ "'Items':[{'ID':3,'Name':'home','Title':'Home','IconURL':'i{0}.png',"
				+ "'ActionItems':[{'ActionType':1,'ShowType':4,'ZID':9},{'ActionType':3,'SourceID':'s'}]}],"
				+ "'MenuActionItems':[{'ID':100,'Title':'Home','IconURL':'m32x32.png'}],"
				+ "'AdvInfo':{'ImageURL':'ad.png','Interval':30,'ActionItems':[{'ActionType':2}]}}"));
		assertEquals(1, config.uiControl);
		// The reply has no web-mode key, yet webModeInfo exists with kind 0.
		assertEquals(0, config.webModeInfo.kind);
		ActionGroup group = config.items.get(0);
		assertEquals(3, group.id);
		assertEquals("home", group.name);
		// Both ActionItems stay inside their group rather than being flattened into config.items.
		assertEquals(2, group.items.size());
		ActionItem first = (ActionItem) group.items.get(0);
		assertEquals(4, first.showType);
		assertEquals(9, first.zid);
		assertEquals("s", ((ActionItem) group.items.get(1)).sourceId);
		assertEquals(100, ((ActionItem) config.menuActionItems.get(0)).id);
		assertEquals(30, config.advInfo.interval);
		assertEquals(1, config.advInfo.actionItems.size());
	}

	@Test
	public void anActionItemSurvivesItsParamStringAndACopyIsItsOwn() throws Exception {
		// SourceID and ActionParam contain & and the title contains quotes, the characters a param
		// string must carry through intact.
		ActionItem item = new ActionItem(json("{'ActionType':4,'ActionID':7,'ZID':2,'SourceID':'x&y',"
				+ "'ActionParam':'&a=1','Title':'Send \\'now\\'','CacheTime':60,'KeepHistory':true,'DynaID':8}"));
		// The param string is parsed back with ItemParser, so it must be valid JSON holding every
		// field.
		ActionItem back = new ActionItem(new ItemParser(item.toParamString()));
		assertEquals(4, back.actionType);
		assertEquals(7, back.actionId);
		assertEquals("x&y", back.sourceId);
		assertEquals("&a=1", back.actionParam);
		// The fixture's \'now\' became \"now\" in JSON and survives the round trip as plain
		// quotes.
		assertEquals("Send \"now\"", back.title);
		assertEquals(60, back.cacheTime);
		// DynaID is read into pageId.
		assertEquals(8, back.pageId);
		assertTrue(back.keepHistory);

		ActionItem copy = item.copy();
		copy.actionParam = item.actionParam + "&token=1";
		// copy returns a separate object, so the appended token does not reach the original.
		assertEquals("&a=1", item.actionParam);
		assertEquals(7, copy.actionId);
	}

	@Test
	public void aContentPageAFormAndALoginParseFromTheirReplies() throws Exception {
		PageContent page = new PageContent(json("{'StatusInfo':{'Success':true},'Title':'T','OrgHTML':'<p>x</p>',"
				+ "'ActionItems':[{'Title':'Share'}],'CObject':{'CType':2,'WeiboTimelineItem':{'Name':'n',"
				+ "'Text':'hi','CommentCount':3,'Retweet':{'Name':'r','PictureURL':'p.png'}}}}"));
		assertEquals("T", page.title);
		assertEquals("<p>x</p>", page.orgHtml);
		assertEquals("Share", ((ActionItem) page.actionItems.get(0)).title);
		// The CObject's timeline item is read into contentObject.weibo, with its Text becoming
		// content and the Retweet nested inside.
		assertEquals("hi", page.contentObject.weibo.content);
		assertEquals(3, page.contentObject.weibo.commentCount);
		assertEquals("p.png", page.contentObject.weibo.retweet.pictureUrl);

		// ShareResponse takes a raw String, so its quotes are escaped by hand.
		ShareResponse form = new ShareResponse("{\"StatusInfo\":{\"Success\":true},\"Title\":\"F\",\"Mode\":0,"
				+ "\"MediaItems\":[{\"Key\":\"name\",\"CatalogID\":\"c\"},{\"Key\":\"pic\",\"SourceID\":\"u.png\"}],"
				+ "\"ActionItems\":[{\"Title\":\"Send\",\"ActionType\":4}]}");
		assertTrue(form.statusInfo.success);
		assertEquals("F", form.title);
		assertEquals(2, form.mediaItems.size());
		assertEquals("c", ((MediaItem) form.mediaItems.get(0)).catalogId);
		assertEquals("u.png", ((MediaItem) form.mediaItems.get(1)).sourceId);
		assertEquals("Send", ((ActionItem) form.actions.get(0)).title);

		LoginInfo login = new LoginInfo("{\"StatusInfo\":{\"Success\":true},\"LoginStr\":\"tok\","
				+ "\"UserName\":\"u1\",\"PassWord\":\"p1\"}");
		assertTrue(login.status.success);
		assertEquals("tok", login.loginStr);
		assertEquals("u1", login.userName);
		assertEquals("p1", login.passWord);
	}

	@Test
	public void badJsonAndWrongTypesComeAsWrappedException() throws Exception {
		// A truncated object, a top-level array and an empty string each fail with a message.
		for (String bad : new String[] {"{\"a\":", "[1]", ""}) {
			try {
				new ItemParser(bad);
				fail("parsed " + bad);
			} catch (WrappedException expected) {
				assertNotNull(expected.getMessage());
			}
		}
		ItemParser parser = json("{'n':null,'s':'x','a':[1]}");
		// A key holding JSON null counts as absent.
		assertFalse(parser.has("n"));
		try {
			// A string value read as int raises WrappedException rather than returning a default.
			parser.getInt("s");
			fail();
		} catch (WrappedException expected) {
		}
		try {
			// Element 0 is a number, so reading it as an object fails.
			parser.getArray("a").getObject(0);
			fail();
		} catch (WrappedException expected) {
		}
		try {
			// Items as an object instead of an array makes the constructor throw instead of
			// yielding an empty list.
			new ListInfo(json("{'StatusInfo':{'Success':true},'Items':{}}"));
			fail();
		} catch (WrappedException expected) {
		}
	}
}
