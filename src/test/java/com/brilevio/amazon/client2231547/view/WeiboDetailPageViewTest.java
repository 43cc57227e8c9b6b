/*
 * Opens a post's detail screen through DetailPages.open(23, 3) and checks its user, text and
 * comment list, where one comment is followed by a "see more" row. Tapping the picture opens the
 * image viewer with the picture's URL. The forward and comment tabs switch the status to 2 and 1
 * and swap the list's adapter, and the comment adapter put back is the same object as before. Each
 * list's "see more" row then loads that list's second page into its own adapter.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommentItem;

@RunWith(RobolectricTestRunner.class)
public class WeiboDetailPageViewTest {

	@Test
	public void postShowsItsCommentsSwitchesTabsAndPagesOnWithSeeMore() throws Exception {
		BaseActivity page = DetailPages.open(23, 3);
		WeiboDetailPageView view = (WeiboDetailPageView) page.mainView.getChildAt(0);
		assertEquals("citygirl", WeiboDetailPageView.getUsername(view).getText().toString());
		assertEquals("Morning run along the river #running", WeiboDetailPageView.getContent(view).getText().toString());
		// Kept for the whole test, so later checks can prove the same adapter instance comes back
		// and is extended.
		ListAdapter comments = WeiboDetailPageView.getListView(view).getAdapter();
		assertEquals(2, comments.getCount()); // one comment and "see more"

		WeiboDetailPageView.getPicture(view).performClick();
		Intent picture = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), picture.getComponent().getClassName());
		// The picture's URL reaches the viewer as its SourceID extra.
		assertEquals("http://apiimg.appvendor.example/img/photo1.png", picture.getStringExtra("SourceID"));

		WeiboDetailPageView.getForwardList(view).performClick();
		// The forward tab loads its list from the server, so the test waits for the status to
		// reach 2 before reading the first row's user.
		DetailPages.waitFor(() -> WeiboDetailPageView.getStatus(view) == 2);
		assertEquals("kim", ((CommentItem) WeiboDetailPageView.getListView(view).getAdapter().getItem(0)).user.name);
		WeiboDetailPageView.getCommentList(view).performClick();
		DetailPages.waitFor(() -> WeiboDetailPageView.getStatus(view) == 1);
		// Switching back reuses the comment adapter instead of building a new one.
		assertEquals(comments, WeiboDetailPageView.getListView(view).getAdapter());

		// "see more" fetches page 2 of the comment list (4 a page): its one row, "max", replaces the row
		comments.getView(1, null, WeiboDetailPageView.getListView(view)).performClick();
		DetailPages.waitFor(() -> ((CommentItem) comments.getItem(comments.getCount() - 1)).text.equals(""));
		// The count stays at 2 because the loaded row takes the place of the "see more" row.
		assertEquals(2, comments.getCount());
		assertEquals("max", ((CommentItem) comments.getItem(1)).user.name);

		// back on forwards, its "see more" fetches page 2 of the forward list: "sam"
		WeiboDetailPageView.getForwardList(view).performClick();
		DetailPages.waitFor(() -> WeiboDetailPageView.getStatus(view) == 2);
		// The forward adapter is read again after switching back, because the list shows the
		// comment adapter in between.
		ListAdapter forwards = WeiboDetailPageView.getListView(view).getAdapter();
		forwards.getView(1, null, WeiboDetailPageView.getListView(view)).performClick();
		DetailPages.waitFor(() -> ((CommentItem) forwards.getItem(forwards.getCount() - 1)).text.equals(""));
		assertEquals("sam", ((CommentItem) forwards.getItem(1)).user.name);
	}
}
