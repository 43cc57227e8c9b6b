package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * The usage statistics' state. What must survive the process (the session id and start time, and
 * the events not yet uploaded) is kept in the preferences file "stats".
 */
public final class StatsState {

	public static boolean initialized;
	public static boolean sessionEnded;
	public static long startTime;
	public static Context appContext;
	static String sessionId;

	private static SharedPreferences prefs() {
		return appContext.getSharedPreferences("stats", Context.MODE_PRIVATE);
	}

	static synchronized void startSession() {
		sessionId = Long.toHexString(startTime);
		prefs().edit().putString("sessionId", sessionId).putLong("startTime", startTime).commit();
	}

	/** The events waiting for upload, oldest first. */
	static synchronized JSONArray pendingEvents() {
		try {
			return new JSONArray(prefs().getString("events", "[]"));
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	static synchronized void addEvent(JSONArray event) {
		JSONArray events = pendingEvents();
		events.put(event);
		prefs().edit().putString("events", events.toString()).commit();
	}

	/** Drops the first count events (those uploaded); later ones stay. */
	static synchronized void removeEvents(int count) {
		JSONArray events = pendingEvents();
		JSONArray rest = new JSONArray();
		for (int i = count; i < events.length(); i++) {
			rest.put(events.opt(i));
		}
		prefs().edit().putString("events", rest.toString()).commit();
	}
}
