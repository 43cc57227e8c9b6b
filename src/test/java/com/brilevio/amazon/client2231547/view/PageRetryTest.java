/*
 * Checks that content, module, product, post and person pages each recover from a failed reload.
 * failRetryAndReload opens the item through ActionDispatcher and waits for the page view to finish
 * loading. It then removes the page's entry from the TestServer's shared content data and triggers
 * a reload, restoring the entry in a finally block once a failure dialog appears. After that it
 * taps the notice's retry item and counts server requests, expecting exactly one more, then
 * reloads again and expects exactly one more again. The five pages run in sequence within one
 * test, each from a new home activity.
 */
package com.brilevio.amazon.client2231547.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Menu;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.TestServer;

/** A page whose reload failed loads again through "Retry" in its notice dialog, and reloads after that. */
@RunWith(RobolectricTestRunner.class)
public class PageRetryTest {

	/**
	 * Action type 2 is the kind that DetailPages.open also dispatches to open a page screen.
	 */
	private static ActionItem item(int actionId, int showType) {
		ActionItem item = new ActionItem();
		item.actionType = 2;
		item.actionId = actionId;
		item.showType = showType;
		return item;
	}

	/** Requests for the page, given as "endpoint?idParameter=value". */
	private static long requests(String page) {
		// For "/content/show?ActionID=21", the endpoint is "/content/show" and the parameter is
		// "ActionID=21". The substring skips the "?", and wrapping the query in "&" on both sides
		// matches only the whole parameter, so ActionID=210 does not count.
		String[] parts = page.split("\\?");
		return TestServer.get().requests.stream()
				.filter(r -> r.startsWith(parts[0]) && ("&" + r.substring(parts[0].length() + 1) + "&").contains("&" + parts[1] + "&")).count();
	}

	/**
	 * Opens the item through the router and reloads it while the server lacks the page; the page is put
	 * back, "Retry" loads it, and a second reload loads it again.
	 */
	private static <V> void failRetryAndReload(ActionItem item, String section, String key, String request,
			Consumer<BaseActivity> reload, Predicate<V> loading) throws InterruptedException {
		TestServer.get();
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.handleActivityAction(home, item, null);
		Intent[] started = new Intent[1];
		DetailPages.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
		DetailPages.waitFor(() -> page.mainView.getChildCount() > 0);
		@SuppressWarnings("unchecked")
		V view = (V) page.mainView.getChildAt(0);
		DetailPages.waitFor(() -> !loading.test(view));

		@SuppressWarnings("unchecked")
		Map<String, Object> pages = (Map<String, Object>) ((Map<String, Object>) TestServer.get().data.get("content")).get(section);
		// Remembering the latest dialog lets the wait below tell a new failure notice from an
		// older one. ProgressDialog is excluded because a loading spinner is also an AlertDialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Removing the key makes the next load of this page fail. The finally block restores it
		// even if the wait fails, so later cases see the data.
		Object data = pages.remove(key);
		try {
			reload.accept(page);
			DetailPages.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		} finally {
			pages.put(key, data);
		}
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// The counts are taken relative to this point because the shared server keeps requests
		// from earlier cases and earlier loads.
		long failed = requests(request);
		// The retry item is located by its R.string.retry text, so its position in the notice's
		// list does not matter.
		shadowOf(notice).clickOnItem(Arrays.asList(shadowOf(notice).getItems()).indexOf(page.getString(R.string.retry)));
		DetailPages.waitFor(() -> requests(request) > failed);
		assertEquals(request, failed + 1, requests(request));

		// The view must be idle again before the second reload is triggered.
		DetailPages.waitFor(() -> !loading.test(view));
		reload.accept(page);
		DetailPages.waitFor(() -> requests(request) > failed + 1);
		assertEquals(request, failed + 2, requests(request));
	}

	/** A child screen the page started answers that the page is to reload. */
	private static void childAnswers(BaseActivity page) {
		page.startActivityForResult(new Intent(page, BaseActivity.class), BaseActivity.REQ_CUSTOM_ACTIVITY);
		// receiveResult delivers FLAG_REPORT for the intent just started, as if the child screen
		// had finished.
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), BaseActivity.FLAG_REPORT, null);
	}

	/** The page menu's optimisation toggle, which reloads a content page. */
	private static void toggleOptimization(BaseActivity page) {
		Menu menu = new RoboMenu(page);
		// The options menu is built into a RoboMenu so that its third item, at index 2, can be
		// clicked without a real menu.
		page.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(2)).click();
	}

	@Test
	public void contentModuleShopPostAndPersonPagesLoadThroughRetryAndReloadAfterIt() throws InterruptedException {
		// The content page reloads through the menu toggle. The module, product, post and person
		// pages reload through a child's answer.
		failRetryAndReload(item(21, 0), "Pages", "21", "/content/show?ActionID=21", PageRetryTest::toggleOptimization,
				ContentShowView::isLoading);
		ActionItem module = new ActionItem();
		// The module item is built from module and page ids rather than an action id, and its
		// requests go to /content/dynapage.
		module.moduleId = 1;
		module.pageId = 1;
		failRetryAndReload(module, "Modules", "1", "/content/dynapage?DynaID=1", PageRetryTest::childAnswers, ModulePageView::isLoading);
		failRetryAndReload(item(22, 2), "Pages", "22", "/content/show?ActionID=22", PageRetryTest::childAnswers,
				CommodityDetailPageView::isLoading);
		failRetryAndReload(item(23, 3), "Pages", "23", "/content/show?ActionID=23", PageRetryTest::childAnswers,
				WeiboDetailPageView::isLoading);
		failRetryAndReload(item(24, 301), "Pages", "24", "/content/show?ActionID=24", PageRetryTest::childAnswers,
				PersonDetailPageView::isLoading);
	}
}
