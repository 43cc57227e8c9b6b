/*
 * Drives each list view (plain list, grid, gallery, image-text grid and full list), plus the image
 * viewer and album, against the TestServer's lists. open copies what a type-1 item does: it runs
 * ListLoadTask from the home activity built in start, waits for the started intent and builds the
 * list screen from it. Tests trigger paging by calling the views' scroll or selection listeners
 * directly, then poll with waitFor until the adapter count changes. They click rows and read the
 * dispatched intent through opened. Later tests insert nulls, change action types, or pass old row
 * views back to getView to check row recycling, removal and failure dialogs.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;


import com.brilevio.amazon.client2231547.AlbumActivity;
import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.CListGalleryLabelAdapter;
import unnamed.CListGridImgTxtScrollListener;
import unnamed.GalleryItemClickListener;
import unnamed.GallerySelectionListener;
import unnamed.ListItem;
import unnamed.ListLoadTask;
import unnamed.ListScrollListener;
import unnamed.NewsItem;
import unnamed.ScrollLoader;
import unnamed.TestServer;

/** The list views on the stand-in server's lists (four rows a page). */
@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {

	/**
	 * A fresh home activity is built before each test. open runs ListLoadTask from it, so the list
	 * screen's intent is recorded on this activity's shadow.
	 */
	private BaseActivity home;

	@Before
	public void start() {
		// The shared TestServer is fetched before the home activity is built, as DetailPages.open
		// also does.
		TestServer.get();
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Polls up to 400 times at 25 ms, about ten seconds in all, and runs queued main-looper work
	 * between checks so that results posted by background loads reach the views. Unlike
	 * DetailPages.waitFor, it idles without advancing the clock, and it fails the test if the
	 * condition never holds.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Opens a list the way an item of type 1 does: ListLoadTask loads page 1 and starts BaseActivity. */
	private BaseActivity open(int actionId, int showType) throws InterruptedException {
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.actionId = actionId;
		item.showType = showType;
		new ListLoadTask(home, item, null, "", 0, null, null, null).execute();
		// peek leaves the intent in the queue, so the getNextStartedActivity call below still
		// receives it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		// Runs posted main-looper work so the view's first page is bound before the test reads the
		// adapter.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Waits for the activity the dispatched item opens. */
	private static Intent opened(BaseActivity a) throws InterruptedException {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// Consuming the intent here stops a later call to opened from returning the same one.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Measures and lays out a widget as its window does, which asks the adapter for each shown row. */
	private static void lay(View v) {
		// An exact size of 480 by 800 gives the widget a fixed area, so layout asks the adapter
		// only for the rows that fit.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}

	/**
	 * The dispatched item travels as the serializable extra "ActionItem".
	 */
	private static String sourceId(Intent i) {
		return ((ActionItem) i.getSerializableExtra("ActionItem")).sourceId;
	}

	@Test
	public void plainListPagesOnScrollAndOpensARow() throws Exception {
		// List 11 in show type 0 is the plain CListView of news.
		BaseActivity a = open(11, 0);
		CListView v = (CListView) a.mainView.getChildAt(0);
		ListView lv = CListView.getListView(v);
		assertEquals("Latest news", a.titleView.getText().toString());
		assertEquals(5, lv.getAdapter().getCount()); // four rows and "see more"
		lv.layout(0, 0, 480, 800);
		// With first visible 1, 4 visible and 5 in total, the last visible position (1 + 4)
		// reaches the end of the adapter, and the test then waits for page 2.
		new ListScrollListener(v).onScroll(lv, 1, 4, 5);
		// Page 2 holds two rows, so the list goes from four rows plus "see more" to six rows, and
		// index 5 is page 2's last row.
		waitFor(() -> lv.getAdapter().getCount() == 6);
		assertEquals("Opening hours", ((unnamed.NewsItem) lv.getAdapter().getItem(5)).title);
		// Clicking a newly built row view dispatches that row's action, and the started intent
		// carries the row's source id.
		lv.getAdapter().getView(0, null, lv).performClick();
		assertEquals("1001", sourceId(opened(a)));
	}

	@Test
	public void gridPagesOnScrollAndOpensACell() throws Exception {
		// In show type 1 the grid has no "see more" cell, so page 1 gives exactly four cells.
		BaseActivity a = open(12, 1);
		CListGridView v = (CListGridView) a.mainView.getChildAt(0);
		Adapter cells = CListGridView.getGridView(v).getAdapter();
		assertEquals(4, cells.getCount());
		// First visible 1 plus 3 visible reaches the total of 4, so ScrollLoader requests page 2,
		// which adds one cell at index 4.
		new ScrollLoader(v).onScroll(CListGridView.getGridView(v), 1, 3, 4);
		waitFor(() -> CListGridView.getGridView(v).getAdapter().getCount() == 5);
		CListGridView.getGridView(v).getAdapter().getView(4, null, CListGridView.getGridView(v)).performClick();
		assertEquals("1015", sourceId(opened(a)));
	}

	@Test
	public void galleryPagesAtItsLastPictureAndOpensThePicture() throws Exception {
		BaseActivity a = open(13, 2);
		CListGalleryView v = (CListGalleryView) a.mainView.getChildAt(0);
		AdapterView g = CListGalleryView.getGallery(v);
		assertEquals(4, g.getAdapter().getCount());
		// Selecting position 3, the last of the four pictures, is what makes the gallery load page
		// 2.
		new GallerySelectionListener(v, CListGalleryView.getListInfo(v)).onItemSelected(g, null, 3, 3);
		waitFor(() -> g.getAdapter().getCount() == 5);
		// A gallery click opens ImageViewerActivity with the picture's URL as the SourceID string
		// extra, not with an ActionItem.
		new GalleryItemClickListener(v).onItemClick(g, null, 1, 1);
		Intent picture = opened(a);
		assertEquals(ImageViewerActivity.class.getName(), picture.getComponent().getClassName());
		assertEquals("http://apiimg.appvendor.example/img/photo2.png", picture.getStringExtra("SourceID"));
	}

	@Test
	public void imageTextGridPagesOnScrollAndOpensACell() throws Exception {
		BaseActivity a = open(14, 3);
		CListGridImgTxtView v = (CListGridImgTxtView) a.mainView.getChildAt(0);
		assertEquals(4, CListGridImgTxtView.getGridView(v).getAdapter().getCount());
		new CListGridImgTxtScrollListener(v).onScroll(CListGridImgTxtView.getGridView(v), 1, 3, 4);
		waitFor(() -> CListGridImgTxtView.getGridView(v).getAdapter().getCount() == 5);
		CListGridImgTxtView.getGridView(v).getAdapter().getView(0, null, CListGridImgTxtView.getGridView(v)).performClick();
		// The first image-text cell dispatches an item for action 22, the same product page that
		// CommodityDetailPageViewTest opens.
		assertEquals(22, ((ActionItem) opened(a).getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void fullListPagesFromSeeMoreAndRunsARowsAction() throws Exception {
		BaseActivity a = open(15, 4);
		CListFullView v = (CListFullView) a.mainView.getChildAt(0);
		ListView lv = CListFullView.getListView(v);
		assertEquals(5, lv.getAdapter().getCount());
		lv.getAdapter().getView(4, null, lv).performClick(); // "see more"
		// The count stays at five while index 4 becomes id 1045, which shows that page 2's row
		// replaced the "see more" footer.
		waitFor(() -> lv.getAdapter().getCount() == 5 && ((ListItem) lv.getAdapter().getItem(4)).id == 1045);
		// one action: its title on the button, which runs it
		TextView button = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.actionbtn);
		assertEquals("Announcements", button.getText().toString());
		button.performClick();
		// The button's action opens list 11.
		assertEquals(11, ((ActionItem) opened(a).getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void theViewerShowsThePictureAndItsMenuSavesIt() throws Exception {
		String url = "http://apiimg.appvendor.example/img/photo1.png";
		// The viewer is built directly with the picture URL as SourceID, the same extra that a
		// gallery click sends.
		ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class,
				new Intent(home, ImageViewerActivity.class).putExtra("SourceID", url)).setup().get();
		ImageView image = (ImageView) v.mainView.getChildAt(0);
		// Until the download arrives, the image shows the activity's iconBitmap, so a different
		// bitmap means the picture has loaded.
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != v.iconBitmap);
		// The menu grid is the second child of menuBar, and its last item, id 105, is the save
		// action clicked below.
		GridView menu = (GridView) v.menuBar.getChildAt(1);
		ActionItem last = (ActionItem) menu.getAdapter().getItem(menu.getAdapter().getCount() - 1);
		assertEquals(105, last.id);
		menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// A successful save is reported by a toast that starts with the check-mark character.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u2713"));
	}

	@Test
	public void eachListViewShowsItsLabelsAndALabelTapLoadsThatLabelsRows() throws Exception {
		for (int showType = 0; showType <= 3; showType++) { // plain list, grid, gallery, image-text grid
			// List 20 carries labels. In every show type the label strip is the view's first child
			// and the rows its second.
			BaseActivity a = open(20, showType);
			ViewGroup v = (ViewGroup) a.mainView.getChildAt(0);
			GridView strip = (GridView) v.getChildAt(0);
			AdapterView rows = (AdapterView) v.getChildAt(1);
			assertEquals(View.VISIBLE, strip.getVisibility());
			// Label 1 is "News". Tapping it loads that label's rows into the same adapter view.
			TextView news = (TextView) strip.getAdapter().getView(1, null, strip).findViewById(R.id.text);
			assertEquals("News", news.getText().toString());
			news.performClick();
			waitFor(() -> rows.getAdapter().getItem(0) instanceof NewsItem
					&& "City library opens late on Fridays".equals(((NewsItem) rows.getAdapter().getItem(0)).title));
			// A fresh cell is read after the tap so that its colour reflects the new selection,
			// which is drawn in CustomListColor3.
			news = (TextView) strip.getAdapter().getView(1, null, strip).findViewById(R.id.text);
			assertEquals(a.getResources().getColor(R.color.CustomListColor3), news.getCurrentTextColor());
		}
	}

	@Test
	public void aFailedPageShowsItsMessageAndRetryShowsItsRows() throws Exception {
		BaseActivity a = open(11, 0);
		CListView v = (CListView) a.mainView.getChildAt(0);
		ListView lv = CListView.getListView(v);
		// Changing the request object the view itself uses makes the next page load ask for list
		// 99.
		CListView.getListRequest(v).actionId = 99; // the stand-in has no such list
		lv.layout(0, 0, 480, 800);
		new ListScrollListener(v).onScroll(lv, 1, 4, 5); // page 2
		// On failure, the adapter holds a single row that carries the server's message.
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals("No such list", ((TextView) lv.getAdapter().getView(0, null, lv)
				.findViewById(R.id.loadingtext)).getText().toString());
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, shadowOf(prompt).getItems().length); // retry, close
		// The request is pointed back to list 11 before the retry, so the retried page 2 load
		// succeeds.
		CListView.getListRequest(v).actionId = 11;
		shadowOf(prompt).clickOnItem(0); // retry: no actions come before it
		waitFor(() -> lv.getAdapter().getCount() == 6); // page 1's four rows and page 2's two
	}

	@Test
	public void aFailedImageTextGridPageClosesItsSpinnerAndLetsPagesLoad() throws Exception {
		BaseActivity a = open(14, 3);
		CListGridImgTxtView v = (CListGridImgTxtView) a.mainView.getChildAt(0);
		CListGridImgTxtView.getListRequest(v).actionId = 99; // the stand-in has no such list
		new CListGridImgTxtScrollListener(v).onScroll(CListGridImgTxtView.getGridView(v), 1, 3, 4); // page 2
		// Waits for a dialog that is not the progress spinner, meaning the failure notice. The
		// spinner must then be closed and the loading flag cleared so that later scrolls can page
		// again.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertFalse(CListGridImgTxtView.getProgressDialog(v).isShowing());
		assertFalse(CListGridImgTxtView.isLoading(v));
	}

	@Test
	public void aRowWhoseActionIs402GoesAwayOthersStay() throws Exception {
		BaseActivity a = open(15, 0); // the link rows in the plain list
		CListView v = (CListView) a.mainView.getChildAt(0);
		ListView lv = CListView.getListView(v);
		ListItem first = (ListItem) lv.getAdapter().getItem(0);
		ListItem second = (ListItem) lv.getAdapter().getItem(1);
		((ActionItem) first.actions.get(0)).actionType = 402;
		// The second row's button has an ordinary action: it opens a list and leaves the rows
		// where they were.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.actionbtn).performClick();
		opened(a); // the second row's list loads and opens
		assertEquals(second, lv.getAdapter().getItem(1));
		// Clicking the 402 row's button removes that row, so the second row moves up to index 0
		// and the count drops to four.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.actionbtn).performClick();
		assertEquals(second, lv.getAdapter().getItem(0));
		assertEquals(4, lv.getAdapter().getCount());
	}

	@Test
	public void aNullEntryIsAnEmptyCellInGridGalleryAndLabelsAndAnEmptyPictureInTheAlbum() throws Exception {
		BaseActivity a = open(15, 1); // the boards' pictures in a grid
		CListGridView grid = (CListGridView) a.mainView.getChildAt(0);
		GridView cells = CListGridView.getGridView(grid);
		// A null is inserted directly into the view's own item list, and the adapter is then told
		// to rebuild.
		CListGridView.getListItems(grid).add(1, null);
		((BaseAdapter) cells.getAdapter()).notifyDataSetChanged();
		lay(cells);
		// The null entry's cell must not be an ImageView, whether built fresh or from a recycled
		// ImageView cell. A real entry given the null's cell must still come back as an ImageView.
		assertFalse(cells.getChildAt(1) instanceof ImageView);
		assertFalse(cells.getAdapter().getView(1, cells.getChildAt(0), cells) instanceof ImageView); // a recycled cell
		assertTrue(cells.getAdapter().getView(0, cells.getChildAt(1), cells) instanceof ImageView);

		a = open(15, 2); // the same pictures in a gallery
		CListGalleryView v = (CListGalleryView) a.mainView.getChildAt(0);
		Gallery gallery = CListGalleryView.getGallery(v);
		CListGalleryView.getListItems(v).add(1, null);
		((BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
		lay(gallery);
		assertFalse(gallery.getAdapter().getView(1, gallery.getChildAt(0), gallery) instanceof ImageView);
		GridView strip = (GridView) v.getChildAt(0);
		ActionItem label = new ActionItem();
		label.title = "All";
		// The label adapter gets a null label after "All", and both entries still produce a cell.
		strip.setAdapter(new CListGalleryLabelAdapter(v, new ArrayList(Arrays.asList(label, null))));
		lay(strip);
		assertEquals(2, strip.getChildCount());

		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, // a product with no pictures
				new Intent(home, AlbumActivity.class).putExtra("piclist", new String[] { "" })).setup().get();
		lay(AlbumActivity.getGallery(album));
		assertEquals(1, AlbumActivity.getGallery(album).getChildCount());
	}

	@Test
	public void fullListShowsRowsOfKindOneAndAnEmptyRowAndTwoActionsOpenAChooser() throws Exception {
		BaseActivity a = open(17, 4); // rows of content kind 1
		CListFullView v = (CListFullView) a.mainView.getChildAt(0);
		ListView lv = CListFullView.getListView(v);
		ActionItem share = new ActionItem();
		share.title = "Share";
		((NewsItem) lv.getAdapter().getItem(0)).actionItems.add(share);
		// The null at index 1 must give an empty row with no title view, even though layout hands
		// it a recycled row.
		CListFullView.getNewsItems(v).add(1, null);
		((BaseAdapter) lv.getAdapter()).notifyDataSetChanged();
		lay(lv);
		TextView title = (TextView) lv.getChildAt(0).findViewById(R.id.title);
		assertEquals("A free coffee", title.getText().toString());
		assertEquals(null, lv.getChildAt(1).findViewById(R.id.title)); // not the row recycled for it
		View button = lv.getChildAt(0).findViewById(R.id.actionbtn);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		assertEquals(3, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems().length); // two and cancel
	}

	@Test
	public void aNewsRowWithTwoActionsOffersBothFromItsButton() throws Exception {
		ListView lv = CListView.getListView((CListView) open(11, 0).mainView.getChildAt(0));
		ActionItem tip = new ActionItem();
		tip.title = "Send a tip";
		ActionItem share = new ActionItem();
		share.title = "Share";
		((NewsItem) lv.getAdapter().getItem(1)).actionItems.add(tip);
		((NewsItem) lv.getAdapter().getItem(0)).actionItems.addAll(java.util.Arrays.asList(tip, share));
		View row = lv.getAdapter().getView(1, null, lv);
		TextView button = (TextView) row.findViewById(R.id.actionbtn);
		assertEquals("Send a tip", button.getText().toString());
		// Binding item 0 into the row built for item 1 checks that the button switches from the
		// single action's title to ">>".
		lv.getAdapter().getView(0, row, lv); // the row reused for the item with two actions
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(">>", button.getText().toString());
		button.performClick();
		assertEquals(4, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems().length); // default, two, cancel
	}

	@Test
	public void aReusedFullListRowShowsOnlyItsOwnAction() throws Exception {
		ListView lv = CListFullView.getListView((CListFullView) open(15, 4).mainView.getChildAt(0));
		// One row view is rebound in turn to "see more" and then to a one-action row. Each binding
		// must reset the button's visibility rather than keep the previous one.
		View row = lv.getAdapter().getView(0, null, lv);
		lv.getAdapter().getView(4, row, lv); // "see more"
		assertEquals(View.GONE, row.findViewById(R.id.actionbtn).getVisibility());
		lv.getAdapter().getView(1, row, lv); // one action
		assertEquals(View.VISIBLE, row.findViewById(R.id.actionbtn).getVisibility());
	}

	@Test
	public void moduleListsKeepEachRowsLayoutAndAlternatingColour() throws Exception {
		// Four rows of content types 1, 3, 3 and 1 are reused in three modules that differ only in
		// LayoutType: absent, 1 and 2.
		String rows = "[{\"Title\":\"a\",\"CObject\":{\"CType\":1}},{\"Title\":\"b\",\"CObject\":{\"CType\":3}},"
				+ "{\"Title\":\"c\",\"CObject\":{\"CType\":3}},{\"Title\":\"d\",\"CObject\":{\"CType\":1}}]";
		// ItemParser reads the JSON. The theme colours DarkBG and DarkBG2 are the alternating row
		// backgrounds checked below.
		unnamed.ModulePageInfo page = new unnamed.ModulePageInfo(new unnamed.ItemParser("{\"StatusInfo\":{\"Success\":true},"
				+ "\"ThemeColors\":{\"DarkBG\":\"5D4037\",\"DarkBG2\":\"6D4C41\"},\"Modules\":[{\"Style\":8,\"Items\":" + rows
				+ "},{\"Style\":8,\"LayoutType\":1,\"Items\":" + rows + "},{\"Style\":8,\"LayoutType\":2,\"Items\":" + rows + "}]}"));
		com.brilevio.amazon.client2231547.component.ModulePageLayout layout = new com.brilevio.amazon.client2231547.component.ModulePageLayout(home);
		layout.bind(page); // a plain list, an icon list and a list by content kind
		// An unspecified height lets the layout grow to fit all three lists, so every row gets
		// laid out.
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		layout.layout(0, 0, 480, layout.getMeasuredHeight());
		for (int m = 0; m < 3; m++) {
			ListView list = (ListView) layout.getChildAt(m);
			assertEquals(4, list.getChildCount());
			for (int i = 0; i < 5; i++) { // the fifth: row 1 reused for row 2
				// Row colours alternate by index: even rows are 0xFF5D4037 (DarkBG at full alpha)
				// and odd rows 0xFF6D4C41. The fifth check binds row 2 into row 1's view and
				// expects the even colour again, so a reused row must not keep its old background.
				View row = i < 4 ? list.getChildAt(i) : list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
				assertEquals(i % 2 == 0 ? 0xFF5D4037 : 0xFF6D4C41, ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
			}
		}
		java.util.ArrayList<NewsItem> blank = new java.util.ArrayList<>(java.util.Collections.singletonList(new NewsItem())); // no content
		// A NewsItem with no content must still give a row in the third module, the one laid out
		// by content kind.
		org.junit.Assert.assertNotNull(new unnamed.ModuleItemAdapter(layout, home, blank, (unnamed.ModuleConfig) page.modules.get(2)).getView(0, null, layout));
	}
}
