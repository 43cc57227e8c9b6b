package com.brilevio.amazon.client2231547.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilevio.amazon.client2231547.BaseActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.TestServer;

/** Opens a detail page from its action item the way the app does, against the stand-in server. */
final class DetailPages {
	private DetailPages() {
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
	}

	/** Dispatches content item actionId/showType from a blank screen, then opens the screen it starts. */
	static BaseActivity open(int actionId, int showType) throws InterruptedException {
		TestServer.get();
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 2;
		item.actionId = actionId;
		item.showType = showType;
		ActionDispatcher.handleActivityAction(from, item, null);
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}
}
