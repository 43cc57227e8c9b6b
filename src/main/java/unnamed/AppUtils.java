/*
 * Collects static helpers used across the app: debug-gated logging, content API requests, dispatch
 * of "command:argument" link strings to intents, dialogs and load tasks, image URL rewriting,
 * statistics session hooks, IP and byte conversions, and RSA signature checks. Each fetch method
 * builds its URL from RequestParams.getApiUrl plus RequestParams.buildParams, sends it through
 * HttpClient.request and wraps the reply in an ItemParser-backed result object. The four stats
 * hooks each call initTracker first, which fills the shared StatsState once under a lock.
 * Instances also serve as a small message record (id, kind, payload, timestamp) built from values
 * or read from a DataInputStream.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.brilevio.amazon.client2231547.ImageViewerActivity;
import com.brilevio.amazon.client2231547.MediaPlayerActivity;
import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存放与程序活动无关的函数
 */
public class AppUtils {

    /**
     * Logs only when the debugLog string resource equals "1"; otherwise it writes nothing and
     * returns 0. logDebug and logError follow the same rule.
     */
    public static int logInfo(String TAG, String sb) {
        if ((MyApplication.instance.getString(R.string.debugLog)).equals("1"))
            return Log.i(TAG, sb);
        else
            return 0;
    }

    public static int logDebug(String TAG, String sb) {
        if ((MyApplication.instance.getString(R.string.debugLog)).equals("1"))
            return Log.d(TAG, sb);
        else
            return 0;
    }

    public static int logError(String TAG, String sb) {
        if ((MyApplication.instance.getString(R.string.debugLog)).equals("1"))
            return Log.e(TAG, sb);
        else
            return 0;
    }

    /**
     * Joins every line of the stream into one string and always closes the stream, even after a
     * read error.
     */
    public static String readAll(InputStream instream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
        StringBuilder sb = new StringBuilder();

        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so "a\nb" comes back as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // After a read error, the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                instream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * actionParam and chargeInfo are appended exactly as given, so any non-empty value must start
     * with its own "&" to form a separate query parameter.
     */
    public static ListInfo fetchList(Context context, ActionItem actionItem, String chargeInfo,
            int nextPage, int picWidth, boolean useFlash) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, actionItem.baseUrl);
        String url = apiUrl + "/content/List." + RequestParams.format + "?ActionID="
                + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID="
                + actionItem.zid + actionItem.actionParam + "&TEXTHTML=1&CurrentPage=" + nextPage
                + "&PicWidth=" + picWidth + "&UIControl=" + actionItem.uiControl
                + RequestParams.buildParams(context) + chargeInfo;
        // With uiControl 6, a very large PageSize is added to the request.
        if (actionItem.uiControl == 6)
            url += "&PageSize=9999999";
        // The fourth argument is true whenever cacheTime is zero or more, and false for negative
        // values.
        ItemParser response = new ItemParser(HttpClient.request(context, url, actionItem.cacheTime,
                actionItem.cacheTime >= 0, useFlash));
        return new ListInfo(response);
    }

    /**
     * A null sourceID or extraParams is left out of the URL, and extraParams is appended as is.
     */
    public static ShareResponse fetchActionShow(Context context, int zid, int actionID, String sourceID,
            String extraParams, ActionItem actionItem, boolean useFlash) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, actionItem.baseUrl);
        String url = apiUrl + "/action/Show." + RequestParams.format + "?ActionID=" + actionID
                + "&ZID=" + zid + RequestParams.buildParams(context);
        if (sourceID != null)
            url += "&SourceID=" + sourceID;
        if (extraParams != null)
            url += extraParams;
        ItemParser response = new ItemParser(HttpClient.request(context, url, actionItem.cacheTime,
                actionItem.cacheTime >= 0, false));
        return new ShareResponse(response);
    }

    /**
     * Builds the same List request as fetchList, without PicWidth, chargeInfo or the uiControl 6
     * page size.
     */
    public static ListPageHolder fetchListPage(Context context, ActionItem actionItem,
            int nextPage, boolean useFlash) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, actionItem.baseUrl);
        String url = apiUrl + "/content/List." + RequestParams.format + "?ActionID="
                + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID="
                + actionItem.zid + actionItem.actionParam + "&TEXTHTML=1&CurrentPage=" + nextPage
                + "&UIControl=" + actionItem.uiControl + RequestParams.buildParams(context);
        ItemParser response = new ItemParser(HttpClient.request(context, url, actionItem.cacheTime,
                actionItem.cacheTime >= 0, false));
        return new ListPageHolder(response);
    }

    /**
     * sourceID, cookie and flash must not be null, because equals is called on each; an empty
     * string leaves out its parameter. The htmlEncode value is sent as NoOptimize.
     */
    public static PageContent fetchContentPage(Context context, int zid, int actionID, String sourceID,
            String chargeInfo, int nextPage, int htmlEncode, String cookie, String flash,
            int picWidth, ActionItem actionItem, boolean useFlash) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, actionItem.baseUrl);
        String url = apiUrl + "/content/Show." + RequestParams.format + "?ZID=" + zid
                + "&ActionID=" + actionID + "&PageSize=9999999";
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("&HtmlEncode=1").append("&PicWidth=").append(picWidth)
                .append("&CurrentPage=").append(nextPage)
                .append(RequestParams.buildParams(context)).append(chargeInfo).append("&NoOptimize=")
                .append(htmlEncode);
        url = sb.toString();

        // Each optional parameter is added only when its value is non-empty. For example, sourceID
        // "7" with cookie "" adds "&SourceID=7" and no Nav.
        if (!sourceID.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&SourceID=").append(sourceID);
            url = sb.toString();
        }
        if (!cookie.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&Nav=").append(cookie);
            url = sb.toString();
        }
        if (!flash.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&Refresh=").append(flash);
            url = sb.toString();
        }
        ItemParser response = new ItemParser(HttpClient.request(context, url, actionItem.cacheTime,
                actionItem.cacheTime >= 0, useFlash));
        return new PageContent(response);
    }

    /**
     * Sends a Show request with fixed values: PageSize 20, PicWidth 200, CurrentPage 1, extid 4
     * and NoOptimize 0. Only sourceID, cookie, flash and chargeInfo change the query.
     */
    public static PageContent fetchContentPageHtml(Context context, int zid, int actionID,
            String sourceID, String chargeInfo, int nextPage, int htmlEncode, String cookie,
            String flash, int picWidth, ActionItem actionItem, boolean useFlash) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, actionItem.baseUrl);
        String url = apiUrl + "/content/Show." + RequestParams.format + "?ZID=" + zid + "&ActionID="
                + actionID + "&PageSize=20";
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("&HtmlEncode=1").append("&PicWidth=200").append(
                "&CurrentPage=1&extid=4").append(RequestParams.buildParams(context)).append(chargeInfo)
                .append("&NoOptimize=0");
        url = sb.toString();

        if (!sourceID.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&SourceID=").append(sourceID);
            url = sb.toString();
        }
        if (!cookie.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&Nav=").append(cookie);
            url = sb.toString();
        }
        if (!flash.equals("")) {
            sb = new StringBuilder();
            sb.append(url).append("&Refresh=").append(flash);
            url = sb.toString();
        }

        // The last argument is always true here, whatever useFlash holds.
        ItemParser response = new ItemParser(HttpClient.request(context, url, actionItem.cacheTime,
                actionItem.cacheTime >= 0, true));
        return new PageContent(response);
    }

    /**
     * Uses the default API base; a null params string is sent as nothing. The request is made with
     * cache time 0 and the caching flag false.
     */
    public static ModulePageInfo fetchDynaPage(Context context, int dynaID, String params)
            throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, "");
        String url = apiUrl + "/content/DynaPage." + RequestParams.format + "?DynaID=" + dynaID
                + "&PageSize=20" + (params == null ? "" : params)
                + RequestParams.buildParams(context);
        ItemParser response = new ItemParser(HttpClient.request(context, url, 0, false, true));
        return new ModulePageInfo(response);
    }

    /**
     * isPager is sent as IsPush=1 or IsPush=0.
     */
    public static ActionGroup fetchZidItems(Context context, int zid, boolean isPager, boolean useFlash)
            throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, "");
        String url = apiUrl + "/content/ZIDItems." + RequestParams.format + "?ZID=" + zid
                + "&IsPush=" + (isPager ? "1" : "0") + RequestParams.buildParams(context);
        ItemParser response = new ItemParser(HttpClient.request(context, url, 0, true, false));
        return new ActionGroup(response);
    }

    /**
     * Sends the item ID with IsPush set from isPager; the request uses cache time 0 with the
     * caching flag true.
     */
    public static ActionItemResponse fetchActionItem(Context context, boolean isPager,
            int ID) throws IOException, WrappedException {
        String apiUrl = RequestParams.getApiUrl(context, "");
        String url = apiUrl + "/content/ZActionitem." + RequestParams.format + "?IsPush="
                + (isPager ? "1" : "0") + "&ID=" + ID + RequestParams.buildParams(context);
        ItemParser response = new ItemParser(HttpClient.request(context, url, 0, true, false));
        return new ActionItemResponse(response);
    }

    /**
     * Acts on the link right away, by starting an activity, showing a dialog or starting a load
     * task. Commands such as link, nav, action and actiongroup are only recorded in the returned
     * ActionData, and unknown strings set enabled.
     */
    public static ActionData handleUrlScheme(Activity activity, String ach) {
        ActionData actionData = new ActionData();
        // These checks are case-sensitive, unlike the rtsp check below. A web image link containing
        // "?" anywhere, or with an extension such as ".JPG", falls through to the command parser,
        // as do commands such as "img:" that name a picture.
        if (ach.startsWith("mailto:") || ach.startsWith("geo:") || ach.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ach)));
        } else if (ach.startsWith("http") && (ach.indexOf("?") < 0)
                && (ach.endsWith(".jpg") || ach.endsWith(".jpeg") || ach.endsWith(".bmp")
                        || ach.endsWith(".png") || ach.endsWith(".gif"))) {
            // 在新页面打开
            Intent intent = new Intent(activity, ImageViewerActivity.class);
            intent.putExtra("SourceID", ach);
            activity.startActivity(intent);
        } else {
            logDebug("AppDebug", "shouldOverrideUrlLoading:" + ach);
            if (ach.toLowerCase().startsWith("rtsp://")) {
                Uri uri = Uri.parse(ach);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                actionData.selected = false;
            } else {
                String[] arr = ach.split(":");
                // "link:" splits to a single element, since split drops trailing empty strings, so
                // a command with no argument ends up setting enabled.
                if (arr.length >= 2) {
                    String cmd = arr[0];
                    String arg = ach.substring(cmd.length() + 1);
                    if (cmd.equals("link")) {
                        actionData.name = arg;
                        actionData.icon = "";
                        actionData.selected = true;
                    } else if (cmd.equals("down")) {
                        // The download runs only if the user confirms, through UrlClickListener
                        // holding the argument.
                        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
                                .setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                                .setPositiveButton(R.string.ensure, new UrlClickListener(arg, activity))
                                .setNegativeButton(R.string.cancel, new LinkDownloadCancelListener()).show();
                        actionData.selected = false;
                    } else if (cmd.equals("img")) {
                        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
                                .setTitle(R.string.prompt).setMessage(R.string.warnstring9)
                                .setPositiveButton(R.string.ensure,
                                        new ImageClickListener(activity, arg))
                                .setNegativeButton(R.string.cancel,
                                        new NoOpDialogClickListener()).show();
                        actionData.selected = false;
                    } else if (cmd.equals("playaudio")) {
                        Uri uri = Uri.parse(arg);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        actionData.selected = false;
                    } else if (cmd.equals("video")) {
                        Uri uri = Uri.parse(arg);
                        Intent intent = new Intent(activity, MediaPlayerActivity.class);
                        intent.putExtra("url", uri);

                        if (arg.startsWith("http://")) {
                            intent.setDataAndType(uri, "video/*");
                        }
                        activity.startActivity(intent);
                        actionData.selected = false;
                    }
                    else if (cmd.equals("nav")) {
                        actionData.icon = arg;
                        actionData.selected = true;
                    } else if (cmd.equals("action")) {
                        actionData.value = arg;
                        actionData.selected = false;
                        actionData.type = ActionType.ACTION;
                    } else if (cmd.equals("actiongroup")) {
                        actionData.value = arg;
                        actionData.selected = false;
                        actionData.type = ActionType.ACTIONGROUP;
                    } else if (cmd.equals("actionitem")) {
                        // A numeric argument loads the item by id. Anything else is URL-decoded
                        // and parsed as an item description, and if that parsing fails too, the
                        // decoded text is shown in a toast.
                        try {
                            int actionItemId = Integer.parseInt(arg);
                            new SingleLoadTask(activity, actionItemId).execute();
                        } catch (Exception e) {
                            final String arg2 = URLDecoder.decode(arg);
                            try {
                                ItemParser parse = new ItemParser(arg2);
                                ActionItem actionItem = new ActionItem(parse);
                                ActionDispatcher.handleActivityAction(activity, actionItem, null);
                            } catch (Exception e2) {
                                Toast.makeText(activity, arg2, Toast.LENGTH_LONG).show();
                            }
                        }
                        actionData.type = ActionType.ACTIONITEM;
                        actionData.selected = false;
                    } else if (cmd.equals("actionitems")) {
                        new ActionItemsLoadTask(activity).execute(arg, false);
                        actionData.type = ActionType.ACTIONITEMS;
                        actionData.selected = false;
                    }
                    else if (cmd.equals("innerurl")) {
                        // Wraps the argument as the url of an actionType 10 (web page) item with
                        // actionId 0, the field InnerWebView loads. actionData is returned as
                        // constructed.
                        ActionItem actionItem = new ActionItem();
                        actionItem.actionType = 10;
                        actionItem.actionId = 0;
                        actionItem.url = arg;
                        ActionDispatcher.handleActivityAction(activity, actionItem, null);
                    } else {
                        // A recognised "command:argument" form with an unknown command gets
                        // enabled set, the same as a string with no colon.
                        actionData.enabled = true;
                    }
                } else {
                    actionData.enabled = true;
                }
            }
        }
        return actionData;
    }

    /**
     * Accepts any Context and handles only img, actionitem and actionitems, and reports
     * actiongroup (type and value) for the caller, using the same "command:argument" split as
     * handleUrlScheme. Any other command, or a string with no argument, sets enabled.
     */
    public static ActionData handleActionUrl(Context activity, String ach) {
        ActionData actionData = new ActionData();
        String[] arr = ach.split(":");
        if (arr.length >= 2) {
            String cmd = arr[0];
            String arg = ach.substring(cmd.length() + 1);
            if (cmd.equals("img")) {
                new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
                        .setTitle(R.string.prompt).setMessage(R.string.warnstring9).setPositiveButton(
                                R.string.ensure, new ImageContextClickListener(activity, arg))
                        .setNegativeButton(R.string.cancel, new NoOpCancelListener()).show();
                actionData.selected = false;
            } else if (cmd.equals("actionitem")) {
                try {
                    int actionItemId = Integer.parseInt(arg);
                    new SingleLoadTask(activity, actionItemId).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    final String arg2 = URLDecoder.decode(arg);
                    try {
                        ItemParser parse = new ItemParser(arg2);
                        ActionItem actionItem = new ActionItem(parse);
                        ActionDispatcher.handleContextAction(activity, actionItem, null);
                    } catch (Exception e2) {
                        Toast.makeText(activity, arg2, Toast.LENGTH_LONG).show();
                    }
                }
                actionData.type = ActionType.ACTIONITEM;
                actionData.selected = false;
            } else if (cmd.equals("actionitems")) {
                new ActionItemsLoadTask(activity).execute(arg, false);
                actionData.type = ActionType.ACTIONITEMS;
                actionData.selected = false;
            } else if (cmd.equals("actiongroup")) {
                actionData.value = arg;
                actionData.type = ActionType.ACTIONGROUP;
            } else {
                actionData.enabled = true;
            }
        } else {
            actionData.enabled = true;
        }
        return actionData;
    }

    /**
     * Sends images that are not on the image host through the ImageShow resizer with both limits.
     * Image-host URLs are only URL-decoded.
     */
    public static String buildResizedImageUrl(Context context, String url, int maxWidth,
            int maxHeight) {
        String pm = RequestParams.buildParams(context);
        // Removes the span from "&LatLon" up to, but not including, "&HasWX" from the shared
        // parameters. This needs both markers present in that order, or substring throws.
        pm = pm.replace(pm.substring(pm.indexOf("&LatLon"), pm.indexOf("&HasWX")), "");
        return url.indexOf("img.appvendor.example") < 0 ? RequestParams.getApiUrl(context, "http://apiimg.appvendor.example")
                + "/utility/ImageShow.ashx?LimitWidth=" + maxWidth + "&LimitHeight=" + maxHeight + "&U="
                + url + pm : (url.indexOf("img.appvendor.example") >= 0) ? URLDecoder.decode(url) : "";
    }

    /**
     * Unlike buildResizedImageUrl, this wraps every URL and keeps all shared parameters, with only
     * a width limit.
     */
    public static String buildImageUrl(Context context, String url, int width) {
        return RequestParams.getApiUrl(context, "http://apiimg.appvendor.example")
                + "/utility/ImageShow.ashx?LimitWidth=" + width + "&U=" + url
                + RequestParams.buildParams(context);
    }

    /**
     * The positive button has a null listener, so pressing it just dismisses the dialog.
     */
    public static void showAlert(Activity activity, String title, String message, int icon) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.ensure, null);
        dialog.show();
    }

    public static ProgressDialog showProgress(Context activity, CharSequence title,
            CharSequence message, boolean indeterminate) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(indeterminate);
        // With cancelable false, the back key does not cancel the dialog, so the cancel listener
        // runs only if cancel() is called from code.
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DismissOnCancelListener());
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Splits on the given separator (a regex), then on the first "=". For example, "a=1&b=x=y"
     * with "&" gives {"a":"1","b":"x=y"}. A piece without "=" makes substring throw, and the pairs
     * built so far are returned.
     */
    public static JSONObject parseQuery(String arg, String split) {
        JSONObject object = new JSONObject();
        try {
            String[] arr = arg.split(split);
            for (int i = 0; i < arr.length; i++) {
                String[] arr2 = arr[i].split("=");
                object.put(arr2[0], arr[i].substring(arr2[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Queues a session-end event, waits for pending events to drain, then starts an upload. It
     * returns false only if an exception is thrown along the way.
     */
    public static boolean endSession(Context context) {
        try {
            initTracker(context);
            // The event is a four-element array: event code, event name, current time in
            // milliseconds and an empty JSON object.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(StatsEvent.SESSION_END.value());
            jsonArray.put("SessionEndEvent");
            jsonArray.put(System.currentTimeMillis());
            jsonArray.put(new JSONObject());

            StatsDispatcher.getInstance().send(1, 1, 1, jsonArray.toString());
            long waits = 0;
            // wait up to 40 * 50 ms for pending events to be flushed
            while (StatsDispatcher.getInstance().hasPending() && waits < 40) {
                waits++;
                SystemClock.sleep(50);
            }
            // The uploader starts even if events are still pending after the wait runs out, about
            // 2 seconds at most.
            StatsUploader statsUploader = new StatsUploader(true);
            statsUploader.start();
            return true;
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onExit!");
            return false;
        }
    }

    /**
     * Sets the start time, application context and flags only on the first call. Later calls leave
     * StatsState as it is.
     */
    public static void initTracker(Context context) {
        // The lock on StatsState.class makes the check and the first-time setup atomic, so
        // concurrent first calls start the tracker only once.
        synchronized (StatsState.class) {
            if (!StatsState.initialized) {
                StatsState.startTime = System.currentTimeMillis();
                StatsState.appContext = context.getApplicationContext();
                StatsState.initialized = true;
                StatsState.sessionEnded = false;
                StatsDispatcher.getInstance().send(3, 0, 0, null);
            }
        }
        StatsDispatcher.getInstance();
    }

    public static void pauseStats(Activity context) {
        try {
            initTracker(context);
            StatsAgent.onPause(context);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onPause!");
        }
    }

    public static void onResumeStats(Activity context) {
        try {
            initTracker(context);
            StatsAgent.onResume(context);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onResume!");
        }
    }

    public static void initStats(Activity context) {
        try {
            initTracker(context);
            StatsAgent.onCreate(context);
        } catch (Exception e) {
            Log.d("CNZZ", "Exception onCreate!");
        }
    }

    public static byte[] parseIp(String ip) {
        String[] substr = ip.split("\\.", 4);
        byte[] address = new byte[4];
        int count = 0;
        for (String data : substr) {
            short d = Short.parseShort(data);
            // The cast keeps the low 8 bits, so 192 is stored as -64 and 256 wraps to 0.
            address[count++] = (byte) d;
        }
        return address;
    }

    /**
     * Message record fields, set by the constructors below; index is set by neither.
     */
    public int timestamp;
    public short kind;
    public long messageId;
    public byte[] payload;
    public int index;

    /**
     * The short messageId is widened to long, and timestamp is the current time in whole seconds
     * since the epoch.
     */
    public AppUtils(short messageId, short kind, byte[] payload) {
        this.kind = kind;
        this.messageId = messageId;
        this.payload = payload;
        this.timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
    }

    public static String joinDotted(int[] arr) {
        String val = "";
        int count = 0;
        for (int item : arr) {
            if (count < arr.length - 1) {
                val += item + ".";
            } else {
                val += item;
            }
            count++;
        }
        return val;
    }

    /**
     * Reads only the 8-byte message id. If the read fails, messageId stays 0 and the other fields
     * keep their defaults.
     */
    public AppUtils(DataInputStream is) {
        try {
            this.messageId = is.readLong();
            AppUtils.logDebug("TuisongService", "messageID = " + messageId);
            Calendar calendar = Calendar.getInstance();
            calendar.getTimeInMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把long数转换成byte数组
     */
    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        // Fills from the last byte backwards, giving big-endian order; 0x0102 gives
        // {0,0,0,0,0,0,1,2}.
        for (int i = (result.length - 1); i >= 0; i--) {
            result[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return result;
    }

    /**
     * Returns the host-address strings of every non-loopback address on every interface, IPv6
     * included.
     */
    public static Vector localIpAddresses() {
        Vector ipAddresses = new Vector();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ipAddresses.add(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            // On failure, the addresses collected before the exception are still returned.
            AppUtils.logError("WifiPreference IpAddress", ex.toString());
        }
        return ipAddresses;
    }

    /**
     * Prints to standard output under the same debugLog gate as the log helpers.
     */
    public static void printDebug(String sb) {
        if ((MyApplication.instance.getString(R.string.debugLog)).equals("1"))
            System.out.println(sb);
    }

    // 公钥验证签名
    public static boolean verifySignature(String data, String signature, String key) {
        // The key is a Base64 X.509 RSA public key, and the signature is Base64 SHA1withRSA over
        // the data's UTF-8 bytes. Any exception, such as a bad key or bad Base64, makes it return
        // false.
        boolean result = false;
        try {
            // 实例化密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 初始化公钥
            // 密钥材料转换
            byte[] bytes = Base64.decode(key);
            // 产生公钥
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(bytes));
            // 实例化Signature
            Signature signature2 = Signature.getInstance("SHA1WithRSA");
            // 初始化Signature
            signature2.initVerify(pubKey);

            signature2.update(data.getBytes("utf-8"));
            // 验证
            result = signature2.verify(Base64.decode(signature));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
