/*
 * Builds the query string appended to API requests and chooses the API base URL. Identity values
 * come from string resources, the login string comes from a static field filled lazily from the
 * login preferences, and device identifiers come from TelephonyManager. getNetworkParams also sets
 * HttpClient.serverIp according to the cellular network type, so each buildParams call updates
 * that shared value.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.brilevio.amazon.client2231547.R;

import java.util.ArrayList;

public final class RequestParams
{
	public static ArrayList items;
	/**
	 * When this is empty, buildParams reloads it from the login preferences, so an empty stored
	 * value is looked up again on every call.
	 */
	public static String encryptUserInfo = "";
	/**
	 * Nothing shown here assigns it; while it is null, concatenation sends LatLon as the text
	 * null.
	 */
	public static String latLon;
	private static int gzip = 1;
	public static String format = "json";
	
	/**
	 * An empty url falls back to the ApiURL resource, and if that is empty too, to a built-in
	 * default; any other url is returned unchanged, and url must not be null.
	 */
	public static String getApiUrl(final Context context, final String url) {
        String apiUrl = url;
        if (url.equals("")) {
            apiUrl = context.getString(R.string.ApiURL);
            if (apiUrl.equals("")) {
                apiUrl = "http://api.appbuilder.example";
            }
        }
        return apiUrl;
    }
	
	public static String buildParams(final Context context) {
        final String softId = context.getString(R.string.SoftID);
        final String corpId = context.getString(R.string.CorpID);
        final String bzId = context.getString(R.string.BZID);
        final String mid = context.getString(R.string.MID);
        final String softVersion = context.getString(R.string.softversion);
        final String uid = context.getString(R.string.UID);
        final String scId = context.getString(R.string.SCID);
        final String plusStr = context.getString(R.string.PlusStr);
        final String softBuild = context.getString(R.string.softbuild);
        final String hl = context.getString(R.string.HL);
        final String wx = context.getString(R.string.WX);
        if (RequestParams.encryptUserInfo.equals("")) {
            RequestParams.encryptUserInfo = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        }
        // The string starts with &, so it is meant to be appended to an existing query; plusStr
        // and the network part are inserted as they are and must carry their own leading &.
        String params = "&ability=11111111111&gzip=" + RequestParams.gzip + "&Version=2.1&SoftVersion=" + softVersion + "&MID=" + mid + "&UID=" + uid + "&SoftBuild=" + softBuild + "&SoftID=" + softId + "&EncryptUserInfo=" + RequestParams.encryptUserInfo + plusStr + getNetworkParams(context) + "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902" + "&HL=" + hl + "&LatLon=" + RequestParams.latLon + "&HasWX=" + wx;
        // Only one organisation id is added, in the order corpid, BZID, SCID; e.g. an empty corpId
        // and a BZID of 7 give &BZID=7 even when SCID is set.
        if (!corpId.equals("")) {
            params = params + "&corpid=" + corpId;
        }
        else if (!bzId.equals("")) {
            params = params + "&BZID=" + bzId;
        }
        else if (!scId.equals("")) {
            params = params + "&SCID=" + scId;
        }
        return params;
    }
	
	private static String getNetworkParams(final Context context) {
		// Any failure here, such as a denied permission, yields an empty string, so requests still
		// go out without device ids.
		try {
			final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			final String deviceId = telephonyManager.getDeviceId();
			final String subscriberId = telephonyManager.getSubscriberId();
			String s = "";
			// Example: a subscriber id with a null device id gives only &imsi= followed by that
			// id.
			if (subscriberId != null) {
				s = "&imsi=" + subscriberId;
			}
			if (deviceId != null) {
				s = s + "&imei=" + deviceId;
			}
			// A failure while reading the network type is ignored, so the ids already collected
			// are still returned.
			try {
				final int networkType = telephonyManager.getNetworkType();
				// UMTS, GPRS and EDGE share one server address; every other type, including
				// unknown, gets the other.
				if (networkType == TelephonyManager.NETWORK_TYPE_UMTS) {
					HttpClient.serverIp = "10.0.0.172";
				}
				else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
					HttpClient.serverIp = "10.0.0.172";
				}
				else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
					HttpClient.serverIp = "10.0.0.172";
				}
				else {
					HttpClient.serverIp = "10.0.0.200";
				}
			}
			catch (Exception ex) {
			}
			return s;
		}
		catch (Exception ex) {
			return "";
		}
	}
}
