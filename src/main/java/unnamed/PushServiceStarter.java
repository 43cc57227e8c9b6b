/*
 * Registers the push token with the server when needed and starts the push service for the
 * configured PushType. The token is sent only for socket push, and only if it was not sent before
 * or differs from the saved TSID. After the request, the token and a sent flag are saved in shared
 * preferences. Http push starts CheckNewService and socket push starts TuisongService, each only
 * if it isn't already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.brilevio.amazon.client2231547.CheckNewService;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

public final class PushServiceStarter implements Runnable {
	private Context context;

	public PushServiceStarter(Context context) {

		this.context = context;
	}

	@Override
	public final void run() {
		try {
			AppUtils.printDebug("mSPUtil.getBoolean(haveSend) = "
					+ main.getSpUtil().getBoolean("haveSend"));
			AppUtils.printDebug("mSPUtil.getString(TSID) = "
					+ main.getSpUtil().getString("TSID"));
			AppUtils.printDebug("TSID = " + main.tsid);
			// E.g. a saved haveSend of true with a TSID equal to main.tsid skips the bind, while a
			// changed token sends it again.
			if (!(main.getSpUtil().getBoolean("haveSend") && main.getSpUtil()
					.getString("TSID").equals(main.tsid))
					&& context.getString(R.string.PushType).equals("socket")) {
				AppUtils.printDebug("sendToken");
				String actionUrl = RequestParams.getApiUrl(context, "")
						+ "/apns/Bind." + RequestParams.format + "?"
						+ "TOKEN=" + main.tsid
						+ RequestParams.buildParams(context);
				// The response is wrapped but never checked; the token counts as sent once the
				// request returns without throwing.
				new StatusResponse(HttpClient.request(context, actionUrl, 0,
						false, true));
				main.getSpUtil().putString("TSID", main.tsid);
				main.getSpUtil().putBoolean("haveSend", true);
			}
			if (context.getString(R.string.PushType).equals("http")) {
				if (!main.isServiceRunning(context,
						"com.brilevio.amazon.client2231547.CheckNewService")) {
					context.startService(new Intent(context,
							CheckNewService.class));
				}
			}
			if (context.getString(R.string.PushType).equals("socket")) {
				if (!main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
					context.startService(new Intent(context,
							TuisongService.class));
				}
			}
		} catch (Exception e) {
			// Any failure clears the saved token and flag, so the next run tries the bind again.
			e.printStackTrace();
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
}
