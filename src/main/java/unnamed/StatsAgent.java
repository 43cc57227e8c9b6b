package unnamed;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a screen's lifecycle into usage events: resume, and pause with the time the page was
 * shown. A screen's creation uploads what earlier pages and runs left.
 */
public final class StatsAgent {

	private static long resumeTime;

	public static void onCreate(Activity activity) {
		StatsDispatcher.getInstance().send(2, 0, 0, null);
	}

	public static void onResume(Activity activity) throws Exception {
		resumeTime = System.currentTimeMillis();
		send(StatsEvent.PAGE_RESUME, activity, new JSONObject());
	}

	public static void onPause(Activity activity) throws Exception {
		long now = System.currentTimeMillis();
		send(StatsEvent.PAGE_PAUSE, activity, new JSONObject().put("duration", resumeTime > 0 ? now - resumeTime : 0));
		resumeTime = 0;
	}

	private static void send(StatsEvent kind, Activity activity, JSONObject params) {
		JSONArray event = new JSONArray().put(kind.value()).put(activity.getClass().getSimpleName())
				.put(System.currentTimeMillis()).put(params);
		StatsDispatcher.getInstance().send(1, 0, 0, event.toString());
	}
}
