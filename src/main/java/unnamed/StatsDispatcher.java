package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues the usage messages and handles them in order on FifoTask's single worker thread:
 * what 3 starts a session (and uploads what earlier runs left), 1 stores an event (obj: its JSON
 * array), 2 uploads the stored events.
 */
public final class StatsDispatcher {

	private static StatsDispatcher instance;
	private final AtomicInteger pending = new AtomicInteger();

	public static synchronized StatsDispatcher getInstance() {
		if (instance == null) {
			instance = new StatsDispatcher();
		}
		return instance;
	}

	public void send(final int what, final int arg1, final int arg2, final String obj) {
		pending.incrementAndGet();
		new FifoTask() {
			@Override
			protected Object doInBackground(Object... params) {
				try {
					handle(what, obj);
				} catch (Exception e) {
					Log.d("CNZZ", "Exception in dispatcher: " + e);
				} finally {
					pending.decrementAndGet();
				}
				return null;
			}
		}.execute();
	}

	public boolean hasPending() {
		return pending.get() > 0;
	}

	private void handle(int what, String obj) throws Exception {
		switch (what) {
		case 1:
			JSONArray event = new JSONArray(obj);
			event.put(StatsState.sessionId);
			StatsState.addEvent(event);
			break;
		case 2:
			new StatsUploader(false).run();
			break;
		case 3:
			StatsState.startSession();
			handle(1, new JSONArray().put(StatsEvent.SESSION_START.value()).put("SessionStartEvent")
					.put(StatsState.startTime).put(new JSONObject()).toString());
			// what earlier runs left goes out now
			new StatsUploader(false).run();
			break;
		}
	}
}
