/*
 * Runs the startup sequence and posts UI work, such as dialogs and view updates, to the activity's
 * handler as small runnables. It restores the stored login string, then decides between logging
 * in, showing a first-run prompt or starting auto-registration, and starts a notification service
 * when configured. It then checks for a server notice once a day, downloads the item list into a
 * new app config, and opens any item named by the launching intent's extras. Last, it branches on
 * the web mode kind: it either builds the icon list data and the ad popup before posting
 * ContentListSetup, or it starts a web activity. A failed item-list download posts
 * ErrorDialogRunnable; any other exception posts LoadErrorDialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.brilevio.amazon.client2231547.CheckNewService;
import com.brilevio.amazon.client2231547.HtmlModeActivity;
import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.PhoneGap;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartupLoader implements Runnable {

    /**
     * The main activity supplies the handler, the preferences and the views; the helper runnables
     * in this package reach it through this field.
     */
    final main activity;

    public StartupLoader(main activity) {

        this.activity = activity;
    }

    public final void run() {
        int i, size;
        try {
            AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            // Posted before any network work, so the launch text changes first.
            main.getHandler(this.activity).post(new LaunchTextUpdater(this));

            // read stored encrypted user info
            SharedPreferences loginPrefs = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            // Wraps the private login preferences and publishes the wrapper on the activity; every
            // later read and write in this run goes through main.getPrefs.
            PrefsHelper prefs = new PrefsHelper(loginPrefs);
            main.setPrefs(this.activity, prefs);
            String already_login = main.getPrefs(this.activity).getString("loginstr");
            // The stored login string becomes the global encrypted user info before any branch
            // runs; it is also what getSoftSign receives below.
            RequestParams.encryptUserInfo = already_login;

            // There are four cases. With a stored login while not yet logged in, the app marks
            // itself logged in and logs in. With no login and an empty AutoReg string, it shows
            // the first-run dialog. With no login and a set AutoReg string, it starts
            // auto-registration. In the remaining case, a stored login while already logged in, it
            // logs in again.
            if (!already_login.equals("") && !main.loggedIn) {
                AppUtils.printDebug("has reg");
                main.loggedIn = true;
                RequestParams.encryptUserInfo = already_login;
                main.login(this.activity);
            } else if (already_login.equals("") && this.activity.getString(R.string.AutoReg).equals("")) {
                AppUtils.printDebug("no reg,no reg");
                main.getHandler(this.activity).post(new FirstRunDialog(this));
            } else if (already_login.equals("") && !this.activity.getString(R.string.AutoReg).equals("")) {
                AppUtils.printDebug("no reg,auto reg");
                main.getHandler(this.activity).post(new AutoRegStartTask(this));
            } else {
                AppUtils.printDebug("has login");
                RequestParams.encryptUserInfo = already_login;
                main.login(this.activity);
            }


            // Background notification is on only when the resource string equals "1"; the flag is
            // saved to prefs on every start.
            Boolean bgNotification = this.activity.getString(R.string.BackgroundNotification).equals("1");
            main.getPrefs(this.activity).putBoolean("bgnotification", bgNotification);
            AppUtils.printDebug("loggedin = " + main.loggedIn);
            // A service starts only when the app is logged in and the flag is on; the PushType
            // string, http or socket, chooses which service, and a service that is already running
            // is not started again.
            if (main.loggedIn && bgNotification) {
                AppUtils.printDebug("start service------run");

                if (this.activity.getString(R.string.PushType).equals("http")) {
                    // The running check matches by class name string, so this literal must follow
                    // any rename of the service class.
                    if (!main.isServiceRunning(this.activity, "com.brilevio.amazon.client2231547.CheckNewService")) {
                        Intent chkIntent = new Intent(this.activity, CheckNewService.class);
                        this.activity.startService(chkIntent);
                    }
                }
                if (this.activity.getString(R.string.PushType).equals("socket")) {
                    if (!main.isServiceRunning(this.activity, "cn.zhui.push.TuisongService")) {
                        Intent chkIntent = new Intent(this.activity, TuisongService.class);
                        this.activity.startService(chkIntent);
                    }
                }

            }


            AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Notify_Start");

            // check the server for a notice at most once a day
            String formatStr = "yyyy-MM-dd";
            // Compares today's date, in year-month-day form, with the stored last check date, so
            // the notice request runs at most once per calendar day.
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            String todayStr = sdf.format(new Date());
            if (!main.getPrefs(this.activity).getString("NotifyLastCheckDate").equals(todayStr)) {
                String last_id = main.getPrefs(this.activity).getString("NotifyLastID");
                // Asks the notify endpoint for one notice newer than the stored last id; that id
                // changes only when the user presses the notice dialog's positive button.
                String linkUrl = RequestParams.getApiUrl(this.activity, "") + "/utility/Notify." + RequestParams.format
                        + "?LastID=" + last_id + "&PageSize=1" + RequestParams.buildParams(this.activity);
                String getResult = HttpClient.request(this.activity, linkUrl, 0, true, true);

                NotifyResponse response = new NotifyResponse(getResult);
                // Only the first returned notice is shown; its message, url and id go to the
                // dialog along with today's date string.
                if (response.items.size() > 0) {
                    String notifyMsg = response.items.get(0).message;
                    String notifyUrl = response.items.get(0).url;
                    String notifyId = String.valueOf(response.items.get(0).id);
                    main.getHandler(this.activity).post(new UpdateNoticeDialog(this, notifyUrl, notifyMsg, notifyId, todayStr));
                }
            }
            // Written whether or not a notice came back, so a later launch on the same day skips
            // the request even if the dialog was dismissed.
            main.getPrefs(this.activity).putString("NotifyLastCheckDate", todayStr);

            // get ZID list from server.
            try {
                AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
                // The item-list request carries the device picture width, a soft sign computed
                // from the user info, and a fixed page size of 20.
                int picWidth = DensityUtil.getPicWidth(this.activity);
                String softSign = main.getSoftSign(this.activity, RequestParams.encryptUserInfo);
                String zidListUrl = RequestParams.getApiUrl(this.activity, "") + "/content/ZIDList." + RequestParams.format
                        + "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth + RequestParams.buildParams(this.activity)
                        + "&softsign=" + softSign + "&AllowDynaPage=1&PageSize=20";
                AppUtils.printDebug("url = " + zidListUrl);
                // The parsed response replaces the activity's app config, and everything after
                // this point reads from the new config.
                main.setAppConfig(this.activity, new AppConfig(new ItemParser(HttpClient.request(this.activity, zidListUrl, 0, true, false))));
                AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            } catch (Exception e) {
                // A failed item list turns loading off and posts an error dialog, then stops the
                // run before any content is built.
                main.setLoading(this.activity, false);
                e.printStackTrace();
                main.getHandler(this.activity).post(new ErrorDialogRunnable(this, e));
                return;
            }

            // When launched with extras, a zhuiType of 1 opens a single item by its zhuiId, and a
            // zhuiType of 2 fetches a group and opens its first entry if the group has any;
            // missing keys read as 0, so nothing opens.
            Bundle bundle = this.activity.getIntent().getExtras();
            if (bundle != null) {
                ContentInfo tuiContent = new ContentInfo();
                tuiContent.scid = bundle.getInt("SCID");
                tuiContent.softId = bundle.getInt("SoftID");
                tuiContent.newLastId = bundle.getLong("NewLastID");
                tuiContent.newContent = bundle.getString("NewContent");
                tuiContent.zhuiType = bundle.getInt("ZhuiType");
                tuiContent.zhuiId = bundle.getInt("ZhuiID");
                AppUtils.logDebug("TuisongService", "tuisong = " + tuiContent);
                AppUtils.logDebug("TuisongService", "getTuisongMSG");
                if (tuiContent.zhuiType == 1) {
                    ActionItem actionItem = AppUtils.fetchActionItem(this.activity, true, tuiContent.zhuiId).item;
                    if (actionItem != null) {
                        main.getHandler(this.activity).post(new OpenItemRunnable(this, actionItem));
                    }
                } else if (tuiContent.zhuiType == 2) {
                    ActionGroup zidItem = AppUtils.fetchZidItems(this.activity, tuiContent.zhuiId, true, false);
                    if (zidItem != null) {
                        if (zidItem.items != null && zidItem.items.size() > 0) {
                            main.getHandler(this.activity).post(new OpenFirstItemRunnable(this, zidItem));
                        }
                    }
                }
            }


            // Without webModeInfo, nothing below runs. A kind of 0 builds the native screen, 1 and
            // 2 start web activities, and any other kind does nothing.
            if (main.getAppConfig(this.activity).webModeInfo != null) {

                switch (main.getAppConfig(this.activity).webModeInfo.kind) {
                    case 0:
                        //phone ui
                        RequestParams.items = main.getAppConfig(this.activity).items;
                        this.activity.setMenuActionItems(main.getAppConfig(this.activity).menuActionItems);
                        size = main.getAppConfig(this.activity).items.size();
                        // Grid data is rebuilt only for the plain list mode, under the same
                        // condition that ContentListSetup uses; HTML and module pages leave it
                        // untouched.
                        if (main.getAppConfig(this.activity).orgHtml.equals("") && main.getAppConfig(this.activity).modulePage == null) {
                            // Cleared first, so that running the loader again does not append a
                            // second copy of each item.
                            main.getGridData(this.activity).clear();

                            DisplayMetrics dm = new DisplayMetrics();
                            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                            AppUtils.logDebug("ZhuiDebug", "displaymetrics.density:" + dm.density);
                            for (i = 0; i < size; i++) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                main.getGridData(this.activity).add(map);
                                String actionTitle = main.getAppConfig(this.activity).items.get(i).title;
                                String summary = main.getAppConfig(this.activity).items.get(i).summary;
                                // A bundled drawable named icon<id>_64x64 is used when one is
                                // found; when resId is 0, the icon comes from the file cache or
                                // the network.
                                int resId = DensityUtil.getDrawableId(this.activity, "icon" + main.getAppConfig(this.activity).items.get(i).id + "_64x64");
                                if (resId == 0) {
                                    String iconUrl = main.getAppConfig(this.activity).items.get(i).iconUrl;

                                    String newName = "";
                                    // The {0} placeholder in iconUrl is replaced by a size chosen
                                    // from screen density: 0.75 gives 48x48, 1 gives 64x64, 1.5
                                    // gives 96x96, 2 gives 128x128, and any other density, such as
                                    // 3, falls back to 64x64.
                                    if (dm.density == 0.75) {
                                        newName = iconUrl.replace("{0}", "48x48");
                                    } else if (dm.density == 1) {
                                        newName = iconUrl.replace("{0}", "64x64");
                                    } else if (dm.density == 1.5) {
                                        newName = iconUrl.replace("{0}", "96x96");
                                    } else if (dm.density == 2) {
                                        newName = iconUrl.replace("{0}", "128x128");
                                    } else {
                                        newName = iconUrl.replace("{0}", "64x64");
                                    }

                                    // The cache file name combines the item name with a hash of
                                    // the resolved URL, so a new size or URL yields a new file
                                    // instead of reusing an old icon.
                                    String iconCache = "ZHUI_ICONCACHE_" +
                                            main.getAppConfig(this.activity).items.get(i).name + "_"
                                            + DensityUtil.hashString(newName) + ".png";
                                    boolean iconCacheExists = this.activity.getFileStreamPath(iconCache).exists();
                                    if (iconCacheExists) {
                                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Icon_1_" + i);
                                        map.put("ItemImage", BitmapFactory.decodeFile(this.activity.getFileStreamPath(iconCache).getAbsolutePath()));
                                        map.put("ItemText", actionTitle);
                                        map.put("ItemComment", summary);
                                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Icon_2_" + i);
                                    } else {
                                        // Shows the item's title in the launch text while its icon
                                        // downloads.
                                        main.getHandler(this.activity).post(new LaunchTextRunnable(this, actionTitle));
                                        Bitmap bitmap = HttpClient.fetchBitmap(this.activity, newName);
                                        map.put("ItemImage", bitmap);
                                        map.put("ItemText", actionTitle);
                                        map.put("ItemComment", summary);
                                        // The downloaded bitmap is written to private app storage
                                        // as a PNG, so later launches decode it from the cache;
                                        // PNG ignores the quality value of 90.
                                        FileOutputStream iconOut = this.activity.openFileOutput(iconCache, Context.MODE_PRIVATE);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, iconOut);
                                        iconOut.close();
                                    }
                                } else {
                                    map.put("ItemImage", BitmapFactory.decodeResource(this.activity.getResources(), resId));
                                    map.put("ItemText", actionTitle);
                                    map.put("ItemComment", summary);
                                }
                            }
                        }
                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Notify_End");


                        SimpleDateFormat newsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date today = new Date();
                        if (main.getAppConfig(this.activity).advInfo != null) {
                            // When no popup time is stored, the default is a far-past value, so a
                            // first launch normally qualifies for the popup.
                            Date lpDate = newsdf.parse(main.getPrefs(this.activity).prefs.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                            // The interval is in minutes and is converted to milliseconds, so 30
                            // adds 1,800,000 ms; the ad loads only once that much time has passed
                            // since the last popup.
                            lpDate.setTime(lpDate.getTime() + main.getAppConfig(this.activity).advInfo.interval * 1000 * 60);
                            if (lpDate.before(today)) {
                                // The ad image loads asynchronously into advImg, together with the
                                // ad's action items.
                                IconLoadTask iconLoadTask = new IconLoadTask(this.activity, this.activity, (ImageView) this.activity.findViewById(R.id.advImg), main.getAppConfig(this.activity).advInfo.actionItems);
                                iconLoadTask.execute(new String[]{main.getAppConfig(this.activity).advInfo.imageUrl});
                            } else {
                                // On each path where no ad image is fetched, the latch is counted
                                // down here, so the await below does not wait for an ad.
                                main.getAdLatch(this.activity).countDown();
                            }
                        } else {
                            main.getAdLatch(this.activity).countDown();
                        }


                        // Blocks until the ad latch is released, so the popup decision is made
                        // before the content page is posted.
                        main.getAdLatch(this.activity).await();
                        if (main.shouldShowAdPopup(this.activity)) {
                            main.getHandler(this.activity).post(new ShowLaunchRunnable(this));
                            // The popup time is stored only when the popup is shown, and this
                            // starts the next interval.
                            main.getPrefs(this.activity).putString("LastAdvPopupDate", newsdf.format(today));
                        }


                        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
                        // ContentListSetup reads the grid data built above, so it is posted last.
                        main.getHandler(this.activity).post(new ContentListSetup(this));
                        break;
                    // Both web modes set the application-wide web mode flag and pass webModeInfo
                    // to the started activity with CLEAR_TOP.
                    case 1:
                        //html mode
                        MyApplication.webModeEnabled = true;
                        Intent htmlIntent = new Intent(this.activity, HtmlModeActivity.class);
                        htmlIntent.putExtra("WebModeInfo", main.getAppConfig(this.activity).webModeInfo);
                        htmlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(htmlIntent);
                        break;
                    case 2:
                        //phonegap mode
                        MyApplication.webModeEnabled = true;
                        Intent pgIntent = new Intent(this.activity, PhoneGap.class);
                        pgIntent.putExtra("WebModeInfo", main.getAppConfig(this.activity).webModeInfo);
                        // The page path is resolved under the www folder of the app's bundled
                        // assets.
                        pgIntent.putExtra("url", "file:///android_asset/www/" + main.getAppConfig(this.activity).webModeInfo.pagePath);
                        pgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(pgIntent);
                        break;

                }

            }

        } catch (Exception e) {
            // Any other failure, such as an icon download or a date parse, turns loading off and
            // shows the load error dialog, whose retry button reruns loading.
            e.printStackTrace();
            main.setLoading(this.activity, false);
            main.getHandler(this.activity).post(new LoadErrorDialog(this, e));
            return;
        }
        // Reached only when no exception occurred, on the web mode paths as well.
        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
