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
import android.widget.ListView;
import android.widget.TextView;


import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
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

	private BaseActivity home;

	@Before
	public void start() {
		TestServer.get();
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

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
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Waits for the activity the dispatched item opens. */
	private static Intent opened(BaseActivity a) throws InterruptedException {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static String sourceId(Intent i) {
		return ((ActionItem) i.getSerializableExtra("ActionItem")).sourceId;
	}

	@Test
	public void plainListPagesOnScrollAndOpensARow() throws Exception {
		BaseActivity a = open(11, 0);
		CListView v = (CListView) a.mainView.getChildAt(0);
		ListView lv = CListView.getListView(v);
		assertEquals("Latest news", a.titleView.getText().toString());
		assertEquals(5, lv.getAdapter().getCount()); // four rows and "see more"
		lv.layout(0, 0, 480, 800);
		new ListScrollListener(v).onScroll(lv, 1, 4, 5);
		waitFor(() -> lv.getAdapter().getCount() == 6);
		assertEquals("Opening hours", ((unnamed.NewsItem) lv.getAdapter().getItem(5)).title);
		lv.getAdapter().getView(0, null, lv).performClick();
		assertEquals("1001", sourceId(opened(a)));
	}

	@Test
	public void gridPagesOnScrollAndOpensACell() throws Exception {
		BaseActivity a = open(12, 1);
		CListGridView v = (CListGridView) a.mainView.getChildAt(0);
		Adapter cells = CListGridView.getGridView(v).getAdapter();
		assertEquals(4, cells.getCount());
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
		new GallerySelectionListener(v, CListGalleryView.getListInfo(v)).onItemSelected(g, null, 3, 3);
		waitFor(() -> g.getAdapter().getCount() == 5);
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
		assertEquals(22, ((ActionItem) opened(a).getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void fullListPagesFromSeeMoreAndRunsARowsAction() throws Exception {
		BaseActivity a = open(15, 4);
		CListFullView v = (CListFullView) a.mainView.getChildAt(0);
		ListView lv = CListFullView.getListView(v);
		assertEquals(5, lv.getAdapter().getCount());
		lv.getAdapter().getView(4, null, lv).performClick(); // "see more"
		waitFor(() -> lv.getAdapter().getCount() == 5 && ((ListItem) lv.getAdapter().getItem(4)).id == 1045);
		// one action: its title on the button, which runs it
		TextView button = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.actionbtn);
		assertEquals("Announcements", button.getText().toString());
		button.performClick();
		assertEquals(11, ((ActionItem) opened(a).getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void theViewerShowsThePictureAndItsMenuSavesIt() throws Exception {
		String url = "http://apiimg.appvendor.example/img/photo1.png";
		ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class,
				new Intent(home, ImageViewerActivity.class).putExtra("SourceID", url)).setup().get();
		ImageView image = (ImageView) v.mainView.getChildAt(0);
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != v.iconBitmap);
		GridView menu = (GridView) v.menuBar.getChildAt(1);
		ActionItem last = (ActionItem) menu.getAdapter().getItem(menu.getAdapter().getCount() - 1);
		assertEquals(105, last.id);
		menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u2713"));
	}

	@Test
	public void eachListViewShowsItsLabelsAndALabelTapLoadsThatLabelsRows() throws Exception {
		for (int showType = 0; showType <= 3; showType++) { // plain list, grid, gallery, image-text grid
			BaseActivity a = open(20, showType);
			ViewGroup v = (ViewGroup) a.mainView.getChildAt(0);
			GridView strip = (GridView) v.getChildAt(0);
			AdapterView rows = (AdapterView) v.getChildAt(1);
			assertEquals(View.VISIBLE, strip.getVisibility());
			TextView news = (TextView) strip.getAdapter().getView(1, null, strip).findViewById(R.id.text);
			assertEquals("News", news.getText().toString());
			news.performClick();
			waitFor(() -> rows.getAdapter().getItem(0) instanceof NewsItem
					&& "City library opens late on Fridays".equals(((NewsItem) rows.getAdapter().getItem(0)).title));
			news = (TextView) strip.getAdapter().getView(1, null, strip).findViewById(R.id.text);
			assertEquals(a.getResources().getColor(R.color.CustomListColor3), news.getCurrentTextColor());
		}
	}

	@Test
	public void aFailedPageShowsItsMessageAndRetryShowsItsRows() throws Exception {
		BaseActivity a = open(11, 0);
		CListView v = (CListView) a.mainView.getChildAt(0);
		ListView lv = CListView.getListView(v);
		CListView.getFetchUrl(v).actionId = 99; // the stand-in has no such list
		lv.layout(0, 0, 480, 800);
		new ListScrollListener(v).onScroll(lv, 1, 4, 5); // page 2
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals("No such list", ((TextView) lv.getAdapter().getView(0, null, lv)
				.findViewById(R.id.loadingtext)).getText().toString());
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, shadowOf(prompt).getItems().length); // retry, close
		CListView.getFetchUrl(v).actionId = 11;
		shadowOf(prompt).clickOnItem(0); // retry: no actions come before it
		waitFor(() -> lv.getAdapter().getCount() == 6); // page 1's four rows and page 2's two
	}

	@Test
	public void aFailedImageTextGridPageClosesItsSpinnerAndLetsPagesLoad() throws Exception {
		BaseActivity a = open(14, 3);
		CListGridImgTxtView v = (CListGridImgTxtView) a.mainView.getChildAt(0);
		CListGridImgTxtView.getDataUrl(v).actionId = 99; // the stand-in has no such list
		new CListGridImgTxtScrollListener(v).onScroll(CListGridImgTxtView.getGridView(v), 1, 3, 4); // page 2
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
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.actionbtn).performClick();
		assertEquals(second, lv.getAdapter().getItem(1));
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.actionbtn).performClick();
		assertEquals(second, lv.getAdapter().getItem(0));
		assertEquals(4, lv.getAdapter().getCount());
	}
}
