/*
 * Opens the person detail screen through DetailPages.open(24, 301) and checks the name, the post
 * and follow counts, the one-row post list and the width given to the follow-count layout. Tapping
 * follow must add a submission to TestServer whose ActionID is 41.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.brilevio.amazon.client2231547.BaseActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailPageViewTest {

	@Test
	public void personShowsCountsAndPostsAndFollowReachesTheServer() throws Exception {
		BaseActivity page = DetailPages.open(24, 301);
		PersonDetailPageView view = (PersonDetailPageView) page.mainView.getChildAt(0);
		assertEquals("citygirl", PersonDetailPageView.getNameView(view).getText().toString());
		assertEquals("5", PersonDetailPageView.getWeiboCountView(view).getText().toString());
		assertEquals("130", PersonDetailPageView.getFollowCountView(view).getText().toString());
		// The post list holds one row for the one post the server returns.
		assertEquals(1, PersonDetailPageView.getListView(view).getAdapter().getCount());
		// the three counts share the screen's width
		assertEquals(page.screenWidth / 3 - 10, PersonDetailPageView.getFollowLayout(view).getLayoutParams().width);

		// follow is a server action (type 4, ActionID 41)
		List<Map<String, String>> submissions = TestServer.get().submissions;
		// Records the count first, so waiting for it to grow detects the submission this tap
		// causes.
		int before = submissions.size();
		PersonDetailPageView.getFollowButton(view).performClick();
		DetailPages.waitFor(() -> submissions.size() > before);
		// The newest submission is the follow request.
		assertEquals("41", submissions.get(submissions.size() - 1).get("ActionID"));
	}
}
