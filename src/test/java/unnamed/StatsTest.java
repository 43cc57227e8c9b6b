/*
 * Runs one statistics session on a bare Activity and checks that, among all events TestServer has
 * received, those with this session's id arrive in the order 1, 3, 4, 2. StatsState.initialized is
 * cleared before the resume. The test waits for StatsDispatcher to drain, ends the session, then
 * waits for its end event to reach the server with nothing left pending.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Usage statistics (AnalyticsType "2"): a screen's events queue in order and reach the server. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Test
	public void sessionAndPageEventsQueueAndUpload() throws Exception {
		List<Object> received = TestServer.get().stats;
		StatsState.initialized = false;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		AppUtils.onResumeStats(activity);
		AppUtils.pauseStats(activity);
		// No time limit; this waits until every queued event has gone out.
		while (StatsDispatcher.getInstance().hasPending())
			Thread.sleep(20);
		assertTrue(AppUtils.endSession(activity));
		// Waits for the session's end to reach the server: another test's session may end meanwhile.
		boolean ended = false;
		// At most 250 × 20 ms = 5 s; event kind sits at index 0 and session id at index 4.
		for (int i = 0; i < 250 && (!ended || StatsState.pendingEvents().length() > 0); i++) {
			Thread.sleep(20);
			for (Object event : received.toArray())
				ended |= StatsState.sessionId.equals(((List<?>) event).get(4)) && ((Number) ((List<?>) event).get(0)).intValue() == 2;
		}

		List<List<?>> session = new ArrayList<>();
		List<Integer> kinds = new ArrayList<>();
		// Reads a copy of the list, since other sessions' events may arrive during the loop.
		for (Object event : received.toArray()) {
			if (StatsState.sessionId.equals(((List<?>) event).get(4))) {
				session.add((List<?>) event);
				kinds.add(((Number) ((List<?>) event).get(0)).intValue());
			}
		}
		assertEquals(List.of(1, 3, 4, 2), kinds);
		// The third event, kind 4, carries a duration in its map at index 3.
		assertTrue(((Map<?, ?>) session.get(2).get(3)).containsKey("duration"));
		assertEquals(0, StatsState.pendingEvents().length());
	}
}
