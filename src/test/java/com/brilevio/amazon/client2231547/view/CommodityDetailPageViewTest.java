/*
 * Checks the product detail page that DetailPages.open builds from a content item of show type 2.
 * The first test reads the shown fields, clicks the buy button and the main image, and follows
 * each started intent into the pay list and album screens. The second test adds two pages to the
 * TestServer's shared content map, opens them, and removes them in a finally block so that later
 * tests see the original data. Both tests read widgets through static getters on
 * CommodityDetailPageView and AlbumActivity.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import com.brilevio.amazon.client2231547.AlbumActivity;
import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.PaylistActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailPageViewTest {

	@Test
	public void productPageShowsTheItemItsButtonsDispatchAndTheAlbumHoldsEveryPicture() throws Exception {
		// Action 22 with show type 2 is the product page here. open waits until the dispatch
		// starts an activity, then builds that activity.
		BaseActivity page = DetailPages.open(22, 2);
		// The page's content view is the first child of mainView. If some other view was built,
		// the cast fails the test.
		CommodityDetailPageView view = (CommodityDetailPageView) page.mainView.getChildAt(0);
		assertEquals(View.VISIBLE, CommodityDetailPageView.getContentRoot(view).getVisibility());
		assertEquals("39.00", CommodityDetailPageView.getPriceView(view).getText().toString());
		assertEquals("Summer sale", CommodityDetailPageView.getPromotionView(view).getText().toString());
		assertEquals("Harbour store", CommodityDetailPageView.getShopTitleView(view).getText().toString());
		assertEquals(1, CommodityDetailPageView.getGoodsListView(view).getAdapter().getCount());

		// buy: a pay list action (type 15)
		CommodityDetailPageView.getBuyButton(view).performClick();
		// getNextStartedActivity consumes the intent, so the next call returns the intent the main
		// image starts, not this one.
		Intent buy = shadowOf(page).getNextStartedActivity();
		assertEquals(PaylistActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("p2", ((ActionItem) buy.getSerializableExtra("ActionItem")).sourceId);

		// main image: the album with both pictures, the position following the gallery
		CommodityDetailPageView.getMainImage(view).performClick();
		Intent albumIntent = shadowOf(page).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
		// The detail page's own intent builds the album, so the album sees exactly what the detail
		// page sent.
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
		assertArrayEquals(new String[] { "http://apiimg.appvendor.example/img/photo2.png",
				"http://apiimg.appvendor.example/img/photo1.png" }, AlbumActivity.getPicList(album));
		assertEquals(2, AlbumActivity.getGallery(album).getAdapter().getCount());
		// The position label is one-based: selection 0 of 2 reads "1/2", and selecting index 1
		// below gives "2/2".
		assertEquals("1/2", AlbumActivity.getPositionView(album).getText().toString());
		Gallery gallery = AlbumActivity.getGallery(album);
		// The gallery's own selection listener is called directly, because no touch input drives
		// the Gallery in this test.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 0);
		assertEquals("2/2", AlbumActivity.getPositionView(album).getText().toString());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void productPageWithoutItemDataStillShowsItsContent() throws Exception {
		// The TestServer's data is shared by every test, which is why the pages added here are
		// removed again in the finally block.
		Map<String, Object> pages = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("content")).get("Pages");
		// Page 27 has content type 101 and no item data at all. Page 28 has an item that holds
		// only a shop.
		pages.put("27", Map.of("Title", "Deal", "CObject", Map.of("CType", 101)));
		pages.put("28", Map.of("Title", "Deal", "CObject", Map.of("CType", 101, "TaobaoItem", Map.of("Shop", Map.of("Title", "Harbour store")))));
		try {
			CommodityDetailPageView view = (CommodityDetailPageView) DetailPages.open(27, 2).mainView.getChildAt(0);
			assertEquals(View.VISIBLE, CommodityDetailPageView.getContentRoot(view).getVisibility());
			// a product part missing from the item: the shop still shows
			view = (CommodityDetailPageView) DetailPages.open(28, 2).mainView.getChildAt(0);
			assertEquals("Harbour store", CommodityDetailPageView.getShopTitleView(view).getText().toString());
		} finally {
			pages.remove("27");
			pages.remove("28");
		}
	}
}
