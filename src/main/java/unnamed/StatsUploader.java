package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the stored usage events to the API server, GET /utility/Stats.json?SessionID=..&Events=
 * [JSON array of events] + common parameters; the events the server takes (StatusInfo.Success) are
 * dropped. At the end of a session (sessionEnd) the session is marked ended after the upload.
 */
public final class StatsUploader extends Thread {

	private final boolean sessionEnd;

	public StatsUploader(boolean sessionEnd) {
		this.sessionEnd = sessionEnd;
	}

	/** One upload at a time, so no event goes out twice. */
	@Override
	public void run() {
		synchronized (StatsUploader.class) {
			upload();
		}
		if (sessionEnd) {
			StatsState.sessionEnded = true;
		}
	}

	private void upload() {
		try {
			Context context = StatsState.appContext;
			JSONArray events = StatsState.pendingEvents();
			if (events.length() > 0) {
				String url = RequestParams.getApiUrl(context, "") + "/utility/Stats." + RequestParams.format
						+ "?SessionID=" + StatsState.sessionId + "&Events=" + URLEncoder.encode(events.toString(), "UTF-8")
						+ RequestParams.buildParams(context);
				JSONObject r = new JSONObject(HttpClient.request(context, url, -1, false, false));
				if (r.has("StatusInfo") ? r.getJSONObject("StatusInfo").optBoolean("Success") : false) {
					StatsState.removeEvents(events.length());
				}
			}
		} catch (Exception e) {
			Log.d("CNZZ", "Exception on upload: " + e);
		}
	}
}
