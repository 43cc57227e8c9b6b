/*
 * Hosts one page of the app inside a shared frame: a header with title, back and menu buttons, an
 * optional row of sub-tabs, a hidden left panel and a content area. onCreate reads the ActionItem
 * and InnerItem extras and builds the frame. It then either builds sub-tabs, whose selection calls
 * openItem, or opens the ActionItem directly. openItem clears the content area and, by moduleId,
 * actionType and showType, binds a view built from intent extras, hands the work to a load task,
 * or starts another activity. Touch, scroll and key handlers share the content and panel margins
 * to drag the panel in and out, and lifecycle callbacks are forwarded to listeners that pages
 * register.
 */
package com.brilevio.amazon.client2231547;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;
import com.brilevio.amazon.client2231547.component.LayoutRelative;
import com.brilevio.amazon.client2231547.view.ActionView;
import com.brilevio.amazon.client2231547.view.BaseMenuBar;
import com.brilevio.amazon.client2231547.view.CListFullView;
import com.brilevio.amazon.client2231547.view.CListGalleryView;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;
import com.brilevio.amazon.client2231547.view.CListGridView;
import com.brilevio.amazon.client2231547.view.CListMapView;
import com.brilevio.amazon.client2231547.view.CListView;
import com.brilevio.amazon.client2231547.view.CShakeView;
import com.brilevio.amazon.client2231547.view.CommodityDetailPageView;
import com.brilevio.amazon.client2231547.view.ContentShowView;
import com.brilevio.amazon.client2231547.view.InnerWebView;
import com.brilevio.amazon.client2231547.view.ModulePageView;
import com.brilevio.amazon.client2231547.view.PersonDetailPageView;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormLoadTask;
import unnamed.ListLoadTask;
import unnamed.ModulePageTask;
import unnamed.HtmlPageTask;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ActivityActionClickListener;
import unnamed.ActivityTouchListener;
import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.TabClickListener;
import unnamed.NoOpDialogListener;
import unnamed.ActivityResultListener;
import unnamed.MenuHelper;
import unnamed.DestroyCallback;
import unnamed.MapPauseHelper;
import unnamed.CompleteListener;
import unnamed.MapRestoreHelper;
import unnamed.ActionCallback;
import unnamed.SaveStateCallback;
import unnamed.ShakeHelper;
import unnamed.PanelSlideTask;
import unnamed.SubTabItemView;
import unnamed.PageContent;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.NewsItem;
import unnamed.ModulePageInfo;
import unnamed.DensityUtil;
import unnamed.SessionHelper;
import unnamed.ActionItem;
import unnamed.ShareResponse;
import unnamed.PrefsHelper;
import unnamed.WxShareTask;
import unnamed.MenuBarCollapser;
import unnamed.ActionGroup;
import unnamed.ActionDispatcher;

/**
 * Registers itself as the touch listener of the panel and content views and as the GestureDetector
 * listener, so each touch goes through onTouch and then the detector's onDown and onScroll.
 */
public class BaseActivity
  extends Activity
  implements GestureDetector.OnGestureListener, View.OnTouchListener
{
  /**
   * Result codes read in onActivityResult when a child started with REQ_CUSTOM_ACTIVITY returns;
   * FLAG_REPORT is also set as this activity's own result when a child cancels.
   */
  public static final int FLAG_CANCEL = 6;
  public static final int FLAG_CHANGEMAIN = 7;
  public static final int FLAG_FINISH = 1;
  public static final int FLAG_RELOAD = 8;
  public static final int FLAG_REPORT = 2;
  /**
   * Request code that onActivityResult matches; results under any other request code skip the flag
   * switch and go only to activityResultListener.
   */
  public static final int REQ_CUSTOM_ACTIVITY = 60234;
  /**
   * Static, so each new instance's onCreate replaces it and all instances share it; it wraps the
   * preferences file that holds the one-time "showtip" flag.
   */
  private static PrefsHelper appSettings = null;
  private ActionItem actionItem;
  /**
   * Public fields filled once in onCreate from the app icons, each turned into a bitmap and scaled
   * by DensityUtil.
   */
  public Bitmap icon32Bitmap;
  public Bitmap iconBitmap;
  private ActivityResultListener activityResultListener;
  private ActionCallback resumeListener;
  private ShakeHelper stopListener;
  private SharedPreferences preferences;
  private ImageView backButton;
  private GestureDetector gestureDetector;
  /**
   * Set only through the static setDragLocked; while true, onScroll ignores drags and onTouch
   * skips the release handling.
   */
  private boolean dragLocked = false;
  /**
   * Holds -1, 0 or 1 from the sign of the content's left margin at the last onDown; onScroll uses
   * it to refuse rightward steps past the rest position in a gesture that began with the content
   * shifted left.
   */
  private int dragDirection = 0;
  /**
   * Horizontal pixel step of the latest onScroll after clamping; reset to 0 in onDown.
   */
  private int dragOffset = 0;
  private HorizontalScrollView subTabScroll;
  private LinearLayout subTabView;
  public ImageView menuButton;
  public BaseMenuBar menuBar;
  private MapRestoreHelper restoreStateListener;
  private CompleteListener resultListener;
  /**
   * Screen size in pixels, read once in onCreate.
   */
  public int screenHeight;
  public int screenWidth;
  /**
   * One view per sub-tab, indexed like the group's item list; null unless sub-tabs were built in
   * onCreate.
   */
  private SubTabItemView[] subTabs;
  private MapPauseHelper pauseListener;
  private SaveStateCallback saveStateListener;
  public RelativeLayout tipLayout;
  public LayoutRelative mainView;
  private RelativeLayout contentLayout;
  private RelativeLayout headerLayout;
  private RelativeLayout leftLayout;
  public TextView titleView;
  private MenuHelper menuListener;
  private ListInfo listInfo;
  private boolean extendsMode = false;
  private ModulePageInfo modulePageInfo;
  private DisplayMetrics displayMetrics;
  private PageContent htmlPageInfo;
  private ShareResponse apiFormList;
  /**
   * True once onScroll gets past the drag lock in the current gesture; onTouch settles the panel
   * on release only when it is set.
   */
  private boolean scrolled = false;
  

  /**
   * Created on the thread that runs onCreate, so the tip runnable posted there runs on the UI
   * thread.
   */
  private Handler handler = new Handler();
  public SessionHelper sessionHelper;
  private DestroyCallback destroyListener;
  
  /**
   * Lets code outside the activity move the content and panel by xOffset pixels through the
   * private shiftMargins.
   */
  public static void slideBy(BaseActivity activity, int xOffset) {
	activity.shiftMargins(xOffset);
  }
  
  /**
   * Returns the value just stored.
   */
  public static boolean setDragLocked(BaseActivity activity, boolean locked) {
	activity.dragLocked = locked;
	return locked;
  }

  private boolean usesAppStats()
  {
    // AnalyticsType "2" selects AppUtils stats and "1" selects NdAnalytics. Any other value records
    // no stats.
    return this.getString(R.string.AnalyticsType).equals("2");
  }

  /**
   * Replaces whatever mainView holds with the page for itemObj. A positive moduleId wins over
   * actionType. When async is false the page data is read from a serialized intent extra and bound
   * at once; when true a load task gets mainView and the layout params instead. Types that start
   * another activity, dial or share still clear mainView, and an actionType with no case leaves it
   * empty.
   */
  private void openItem(ActionItem itemObj, boolean async)
  {
    // Clearing first makes each call replace the page rather than stack views; every branch below
    // adds at most one child.
    this.mainView.removeAllViews();
    // Each page view fills the whole content area.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.FILL_PARENT,
        RelativeLayout.LayoutParams.FILL_PARENT);

    if (itemObj.moduleId > 0)
    {
      if (async == false)
      {
        // The cast is unchecked; a missing "ModulePage" extra is passed to bind as null.
        this.modulePageInfo = (ModulePageInfo) this.getIntent().getSerializableExtra("ModulePage");

        ModulePageView mpageView = new ModulePageView(this);
        mpageView.setLayoutParams(layoutParams);
        mpageView.bind(this, itemObj, modulePageInfo);
        this.mainView.addView(mpageView);
      }
      else
      {
        (new ModulePageTask(this, itemObj, null, "", -1, this.innerItem, mainView, layoutParams)).execute();
      }
    } else {
      switch (itemObj.actionType)
      {
      case 1:
      {
        if (async == false)
        {
          // Only the synchronous path reads "ListInfo"; every list view chosen below binds the
          // same object.
          this.listInfo = (ListInfo) this.getIntent().getSerializableExtra("ListInfo");

          // showType picks the list layout. Types 5, 6 and any unlisted value all give a plain
          // CListView, and type 10 gives one too unless the showMap string is "1". For example
          // showType 3 binds a CListGridImgTxtView.
          switch (itemObj.showType) {
          case 1:
            CListGridView cview = new CListGridView(this);
            cview.setLayoutParams(layoutParams);
            cview.bind(this, itemObj, this.listInfo);
            this.mainView.addView(cview);
            break;
          case 2:
            CListGalleryView galleryView = new CListGalleryView(this);
            galleryView.setLayoutParams(layoutParams);
            galleryView.bind(this, itemObj, this.listInfo);
            this.mainView.addView(galleryView);
            break;
          case 3:
            CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this);
            gridImgTxtView.setLayoutParams(layoutParams);
            gridImgTxtView.bind(this, itemObj, this.listInfo);
            this.mainView.addView(gridImgTxtView);
            break;
          case 4:
            CListFullView listfullview = new CListFullView(this);
            listfullview.setLayoutParams(layoutParams);
            listfullview.bind(this, itemObj, this.listInfo);
            this.mainView.addView(listfullview);
            break;
          case 5:
            CListView listview = new CListView(this);
            listview.setLayoutParams(layoutParams);
            listview.bind(this, itemObj, this.listInfo);
            this.mainView.addView(listview);
            break;
          case 6:
            CListView wallview = new CListView(this);
            wallview.setLayoutParams(layoutParams);
            wallview.bind(this, itemObj, this.listInfo);
            this.mainView.addView(wallview);
            break;
          case 10:
          {
            // showMap is a string resource, so map support is fixed at build time; CListMapView's
            // bind takes no ActionItem.
            if (this.getString(R.string.showMap).equals("1"))
            {
              CListMapView mapview = new CListMapView(this);
              mapview.setLayoutParams(layoutParams);
              mapview.bind(this, this.listInfo);
              this.mainView.addView(mapview);
            }
            else
            {
              CListView clistview = new CListView(this);
              clistview.setLayoutParams(layoutParams);
              clistview.bind(this, itemObj, this.listInfo);
              this.mainView.addView(clistview);
            }
          }
          break;
          case 11:
          case 12:
          case 18:
          case 19:
            // Show types 11, 12, 18 and 19 share CShakeView, which binds without listInfo.
            CShakeView shakeview = new CShakeView(this);
            shakeview.setLayoutParams(layoutParams);
            shakeview.bind(this, itemObj);
            this.mainView.addView(shakeview);
            break;
          default:
            // Default View Value
            CListView dlistview = new CListView(this);
            dlistview.setLayoutParams(layoutParams);
            dlistview.bind(this, itemObj, this.listInfo);
            this.mainView.addView(dlistview);
            break;
          }
        }
        else
        {
        // The task receives mainView and the layout params in place of an inline view.
        ListLoadTask ll = new ListLoadTask(this, itemObj, null, "", -1, this.innerItem, mainView, layoutParams);
        ll.execute();
        }
        break;
      }
      case 2:
      {
        // Read before the async check, so htmlPageInfo is refreshed even on the task path; type 14
        // below also binds this field.
        this.htmlPageInfo = (PageContent) this.getIntent().getSerializableExtra("HtmlPageInfo");
        if (!async)
        {
          // showType 2, 3 and 301 pick detail views; any other value, including 0, uses
          // ContentShowView.
          switch (itemObj.showType)
          {
          case 2:
            CommodityDetailPageView productPageView = new CommodityDetailPageView(this);
            productPageView.setLayoutParams(layoutParams);
            productPageView.bind(this, itemObj, this.htmlPageInfo);
            this.mainView.addView(productPageView);
            break;
          case 3:
            WeiboDetailPageView weiboPageView = new WeiboDetailPageView(this);
            weiboPageView.setLayoutParams(layoutParams);
            weiboPageView.bind(this, itemObj, this.htmlPageInfo);
            this.mainView.addView(weiboPageView);
            break;
          case 301:
            PersonDetailPageView personPageView = new PersonDetailPageView(this);
            personPageView.setLayoutParams(layoutParams);
            personPageView.bind(this, itemObj, this.htmlPageInfo);
            this.mainView.addView(personPageView);
            break;
          default:
            // Default view value
            ContentShowView contentPageView = new ContentShowView(this);
            contentPageView.setLayoutParams(layoutParams);
            contentPageView.bind(this, itemObj, this.htmlPageInfo);
            this.mainView.addView(contentPageView);

            break;
          }
        }
        else
        {
          HtmlPageTask ht = new HtmlPageTask(this, itemObj, null, "", -1, this.innerItem, mainView, layoutParams);
          ht.execute();
        }
      }
      break;
      case 3:
      {
        // Both values come from the intent; ShareType defaults to 0 and is passed to ActionView or
        // FormLoadTask on either path.
        this.apiFormList = (ShareResponse) this.getIntent().getSerializableExtra("ApiFormShowList");
        int shareType = getIntent().getIntExtra("ShareType", 0);
        if (async == false)
        {
          ActionView actionview = new ActionView(this);
          actionview.setLayoutParams(layoutParams);
          actionview.bind(this, itemObj, this.apiFormList, shareType);
          this.mainView.addView(actionview);
        }
        else
        {
          FormLoadTask ft = new FormLoadTask(this, itemObj, null, "", shareType, -1, this.innerItem, mainView, layoutParams);
          ft.execute();
        }

        }
        break;
        case 4:
          // Passes innerItem along, which is null when no "InnerItem" extra was sent.
          ActionDispatcher.handleActivityAction(this, itemObj, this.innerItem);
          break;
        case 10:
        {
        // {0} in the url is replaced by the user name saved in the "login" preferences, or by an
        // empty string when none is saved. For example "a?u={0}" with user "user1" becomes
        // "a?u=user1". The change is written back into itemObj, so a later open of the same item
        // finds no placeholder.
        if (itemObj.url.indexOf("{0}") >= 0)
        {
          SharedPreferences usPrefs = this.getSharedPreferences("login", Context.MODE_PRIVATE);
          String userName = usPrefs.getString("username", "");
          itemObj.url = itemObj.url.replace("{0}", userName);
        }

        InnerWebView innerWebView = new InnerWebView(this);
        innerWebView.setLayoutParams(layoutParams);
        innerWebView.bind(this, itemObj);
        this.mainView.addView(innerWebView);
      }
      break;

      case 100:
      {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call; url
        // holds the bare number.
        Uri telNumber = Uri.parse("tel:" + itemObj.url);
        Intent intent = new Intent(Intent.ACTION_DIAL, telNumber);
        this.startActivity(intent);
      }
      break;

      case 101:
      case 102:
      {
        // Types 101 and 102 both open the url in whatever app handles ACTION_VIEW for it.
        Intent linkIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(itemObj.url);
        linkIntent.setData(uri);
        this.startActivity(linkIntent);
      }
      break;
      case 103:
      {
        // The scanner activity receives the whole ActionItem under "ActionItem".
        Intent intent = new Intent(this, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActionItem", itemObj);
        intent.putExtras(bundle);
        this.startActivity(intent);
      }
      break;

      case 14:
      {
        // actionParam carries the target package behind an "&PackageID=" prefix, which is
        // stripped; for example "&PackageID=com.x.app" becomes "com.x.app".
        String packagename = itemObj.actionParam;
        packagename = packagename.replace("&PackageID=", "");

        Intent searchintent = new Intent(Intent.ACTION_MAIN, null);
        searchintent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only launcher activities are searched, and the first whose package matches gives the
        // class name to start.
        List<ResolveInfo> list = this.getPackageManager().queryIntentActivities(searchintent, 0);
        String classname = "";
        for (int j = 0; j < list.size(); j++)
        {
          String pkg = list.get(j).activityInfo.packageName;
          AppUtils.logDebug("CheckNewService", list.get(j).activityInfo.packageName);
          if (pkg.equals(packagename))
          {
            classname = list.get(j).activityInfo.name;
            break;
          }
        }

        // No launcher activity in that package: a ContentShowView is shown instead, bound to
        // whatever htmlPageInfo holds at this point.
        if (classname.equals(""))
        {
          ContentShowView contentShowView = new ContentShowView(this);
          contentShowView.setLayoutParams(layoutParams);
          contentShowView.bind(this, itemObj, this.htmlPageInfo);
          this.mainView.addView(contentShowView);
        }
        else
        {
          Intent intent = new Intent();
          intent.setClassName(packagename, classname);
          this.startActivity(intent);
        }
      }
      break;
      case 15:
      {
        Intent intent = new Intent(this, PaylistActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActionItem", itemObj);
        intent.putExtras(bundle);
        this.startActivity(intent);
      }

      break;
      case 11:
        // Passes only the item's sourceId to the image viewer.
        startActivity(new Intent(this, ImageViewerActivity.class).putExtra("SourceID", itemObj.sourceId));
        break;
      case 104:
      case 105:
      {
        // The dialog appears only when MyApplication.wxApi exists and reports the app missing; a
        // null wxApi falls through to the share task.
        if (MyApplication.wxApi != null
            && !MyApplication.wxApi.isWXAppInstalled())
        {
          new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
              .setTitle(R.string.prompt)
              .setMessage(this.getString(R.string.msg_share_installwx))
              .setNegativeButton(R.string.close, new NoOpDialogListener(this))
              .show();
        }
        else
        {
          // The last argument is true only for type 105, the one thing that separates the two
          // types here.
          WxShareTask wxT = new WxShareTask(itemObj.imageUrl, itemObj.url, itemObj.description, itemObj.title, itemObj.actionType == 105);
          wxT.execute();
        }

      }
      break;

      }
    }
  }

  /**
   * Same hide call that selectSubTab makes before switching tabs.
   */
  public final void collapseMenuBar()
  {
    this.menuBar.hideMenu();
  }

  /**
   * Set in onCreate from the InnerItem; innerGroup wins when both exist, and htmlGroup is read
   * only when innerGroup is null.
   */
  private ActionGroup innerGroup;
  private InnerItem innerItem;
  private NewsItem htmlGroup;

  /**
   * Index of the highlighted sub-tab, kept so selectSubTab can reset the previous tab's colors.
   */
  private int currentTab = 0;

  /**
   * Requires subTabs built in onCreate and a menuIndex in range of both subTabs and the active
   * group's items; otherwise an index exception is thrown.
   */
  public final void selectSubTab(final int menuIndex, boolean async)
  {
    this.menuBar.hideMenu();

    // The scroll target is the sum of getLeft() over the tabs before menuIndex; for index 0 it is
    // 0, so the row scrolls to its start.
    int barstart = 0;

    for (int i = 0; i < menuIndex; i++)
    {
      barstart += subTabs[i].getLeft();

    }

    subTabScroll.smoothScrollTo(barstart, 0);

    // The old tab is reset before the new one is colored, so selecting the current tab again still
    // leaves it highlighted.
    int tabindex = currentTab;
    subTabs[tabindex].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
    subTabs[tabindex].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));


    subTabs[menuIndex].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
    subTabs[menuIndex].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));

    currentTab = menuIndex;

    // Opens the item at the same index in whichever group built the tabs.
    if (innerGroup != null)
    {
      openItem((ActionItem) innerGroup.items.get(menuIndex),async);
    }
    else
    {
      openItem((ActionItem) htmlGroup.actionItems.get(menuIndex),async);
    }
  }

  /**
   * Each setter keeps one listener, replacing any earlier one; the lifecycle methods below call it
   * only when it is non-null.
   */
  public final void setDestroyListener(DestroyCallback listener)
  {
    this.destroyListener = listener;
  }

  public final void setActivityResultListener(
      ActivityResultListener listener)
  {
    this.activityResultListener = listener;
  }

  public final void setMenuListener(MenuHelper listener)
  {
    this.menuListener = listener;
  }

  public final void setPauseListener(MapPauseHelper listener)
  {
    this.pauseListener = listener;
  }

  public final void setResultListener(CompleteListener listener)
  {
    this.resultListener = listener;
  }

  public final void setResumeListener(ActionCallback listener)
  {
    this.resumeListener = listener;
  }

  public final void setSaveStateListener(SaveStateCallback listener)
  {
    this.saveStateListener = listener;
  }

  public final void setRestoreStateListener(MapRestoreHelper listener)
  {
    this.restoreStateListener = listener;
  }

  public final void setStopListener(ShakeHelper listener)
  {
    this.stopListener = listener;
  }

  /**
   * A null title keeps the current text; a non-null one is parsed as HTML, so tags render rather
   * than show. menuAction replaces the menu bar's items.
   */
  public final void showHeader(String title,
      ArrayList<ActionItem> menuAction)
  {

    if (title != null)
    {
      titleView.setText(Html.fromHtml(title));
    }
    menuBar.setlistAdapter(BaseActivity.this, menuAction, null);

  }

  /**
   * info and its title must be non-null, since the title goes straight to Html.fromHtml.
   */
  public final void showListHeader(ListInfo info)
  {
    titleView.setText(Html.fromHtml(info.title));
    menuBar.setlistAdapter(BaseActivity.this, info.menuActions, null);
  }

  public final void showHtmlHeader(PageContent pageInfo)
  {
    titleView.setText(Html.fromHtml(pageInfo.title));
    menuBar.setlistAdapter(BaseActivity.this, pageInfo.actionItems, null);
  }

  /**
   * Handles flag codes only for REQ_CUSTOM_ACTIVITY, then passes every result, of any request, to
   * activityResultListener, even after finish() was called above.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode)
    {
    case REQ_CUSTOM_ACTIVITY:
      switch (resultCode)
      {
      case FLAG_FINISH:// finish
        this.finish();
        break;

      case FLAG_REPORT:// reload
        if (resultListener != null)
          resultListener.reload();
        break;

      // Reports FLAG_REPORT upward before closing, so a BaseActivity that started this one with
      // REQ_CUSTOM_ACTIVITY calls its own resultListener.reload().
      case FLAG_CANCEL:
        this.setResult(FLAG_REPORT);
        this.finish();
        break;
      
      // Differs from FLAG_CHANGEMAIN only by the "RELOAD" extra and by not adding SINGLE_TOP;
      // CLEAR_TOP closes the activities above an existing main.
      case FLAG_RELOAD:
      {
        Intent intent = new Intent(this, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RELOAD", true);
        this.startActivity(intent);
      }
      break;
      
      case FLAG_CHANGEMAIN:
      {
        Intent intent = new Intent(this, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With SINGLE_TOP added, a main already on top is reused and gets the intent through
        // onNewIntent rather than being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
      }
      break;
      }

      break;
    }

    if (activityResultListener != null)
      activityResultListener
          .onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Fills the views and fields that every other method here reads, so it must run first.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    MyApplication.instance.addActivity(this);

    // requestWindowFeature must come before setContentView, or the platform throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    this.setContentView(R.layout.con_baseview);

    displayMetrics = getResources().getDisplayMetrics();

    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    sessionHelper = new SessionHelper(this);
    // Both extras may be absent; a null actionItem with no sub-tabs leaves the content empty.
    this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    this.innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
    // With "isExtends" true no page is opened here.
    this.extendsMode = getIntent().getBooleanExtra("isExtends", false);


    this.iconBitmap = DensityUtil.scaleBitmap(DensityUtil.toBitmap(this.getResources().getDrawable(R.drawable.icon)));

    this.icon32Bitmap = DensityUtil.scaleBitmap(DensityUtil.toBitmap(this.getResources().getDrawable(R.drawable.icon32x32)));


    contentLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
    mainView = (LayoutRelative) this.findViewById(R.id.mainview);

    mainView.setBasetouch(true);
    preferences = this.getBaseContext().getSharedPreferences("com.brilevio.amazon.client2231547_preferences", 
        Context.MODE_PRIVATE);
    // Rebinds the static appSettings to this instance's preferences.
    appSettings = new PrefsHelper(preferences);

    this.leftLayout = (RelativeLayout) this.findViewById(R.id.leftLayout);
    headerLayout = (RelativeLayout) this.findViewById(R.id.listHeader);


    menuBar = (BaseMenuBar) this.findViewById(R.id.menubar);
    titleView = (TextView) this.findViewById(R.id.title);
    backButton = (ImageView) this.findViewById(R.id.btn_left);
    menuButton = (ImageView) this.findViewById(R.id.btn_menu);

    backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));

    this.leftLayout.setVisibility(View.VISIBLE);


    this.headerLayout.setVisibility(View.VISIBLE);

    leftLayout.setOnTouchListener(this);
    mainView.setOnTouchListener(this);
    mainView.setOndispatchTouchEvent(new MenuBarCollapser(this));
    // Long press is disabled, so the detector never calls onLongPress.
    gestureDetector = new GestureDetector(this);
    gestureDetector.setIsLongpressEnabled(false);

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();


    // Fixing the content width to the screen width keeps its size while shiftMargins moves both of
    // its margins.
    cparams.width = metrics.widthPixels;
    contentLayout.setLayoutParams(cparams);

    // The left layout starts fully hidden off-screen
    RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
    // With a 200 px panel the margin becomes -200, and shiftMargins later moves it in step with
    // the content.
    lm.leftMargin = -lm.width;
    leftLayout.setLayoutParams(lm);

    // The flag is saved as soon as the tip is shown, so later launches skip it even if it was
    // never dismissed; HideViewRunnable is posted for 2000 ms later and HideViewClickListener is
    // set on the tip.
    boolean tipShown = appSettings.getBoolean("showtip");

    if (!tipShown)
    {
      tipLayout = (RelativeLayout) this.findViewById(R.id.tiplayout);
      tipLayout.setVisibility(View.VISIBLE);
      appSettings.putBoolean("showtip", true);
      handler.postDelayed(new HideViewRunnable(this), 2000);
      tipLayout.setOnClickListener(new HideViewClickListener(this));
    }

    backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));

    backButton.setOnClickListener(new FinishClickListener(this));

    menuButton.setOnClickListener(new ActivityActionClickListener(this));

    headerLayout.setOnTouchListener(new ActivityTouchListener(this));

    if (!extendsMode)
    {
      // Sub-tabs need a non-null innerItem with showSubTabs set; otherwise the single actionItem,
      // if any, is opened.
      if (this.innerItem != null && this.innerItem.showSubTabs)
      {
        subTabScroll = (HorizontalScrollView) this.findViewById(R.id.subtabscrollview);
        subTabView = (LinearLayout) this.findViewById(R.id.subtabview);

        subTabScroll.setSmoothScrollingEnabled(true);
        subTabScroll.setVisibility(View.VISIBLE);
        innerGroup = innerItem.actionGroup;
        htmlGroup = innerItem.feedItem;
        currentTab = 0;

        // Both branches build the same row; they differ only in the item list read and the click
        // listener class.
        if (innerGroup != null)
        {
          subTabs = new SubTabItemView[innerGroup.items.size()];
          for (int i = 0; i < innerGroup.items.size(); i++)
          {
            subTabs[i] = new SubTabItemView(this, this);

            RelativeLayout.LayoutParams tabparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            
            subTabs[i].setLayoutParams(tabparams);

            
            // Empty titles are replaced in the item itself with the channel string, so later
            // readers see it too; a null title throws here.
            if (((ActionItem) innerGroup.items.get(i)).title.equals(""))
              ((ActionItem) innerGroup.items.get(i)).title = getResources().getString(R.string.channel);
            subTabs[i].nameView.setText(((ActionItem) innerGroup.items.get(i)).title);


            if (currentTab == i)
            {
              subTabs[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
              subTabs[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
            }
            else
            {
              subTabs[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
              subTabs[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
            }

            subTabs[i].setOnClickListener(new ActivityClickListener(this, i));
            subTabView.addView(subTabs[i]);
          }
        }
        else
        {
          subTabs = new SubTabItemView[htmlGroup.actionItems.size()];

          for (int i = 0; i < htmlGroup.actionItems.size(); i++)
          {
            subTabs[i] = new SubTabItemView(this, this);
            RelativeLayout.LayoutParams tabparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
            subTabs[i].setLayoutParams(tabparams);
            
            if (((ActionItem) htmlGroup.actionItems.get(i)).title.equals(""))
              ((ActionItem) htmlGroup.actionItems.get(i)).title = getResources().getString(R.string.channel);
            subTabs[i].nameView.setText(((ActionItem) htmlGroup.actionItems.get(i)).title);

            if (currentTab == i)
            {
              subTabs[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
              subTabs[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
            }
            else
            {
              subTabs[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
              subTabs[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
            }

            subTabs[i].setOnClickListener(new TabClickListener(this, i));
            subTabView.addView(subTabs[i]);
          }
        }
        // Opens the first tab synchronously, which needs at least one item; with an empty group
        // subTabs has length 0 and this throws.
        selectSubTab(0, false);

      }
      else if (actionItem != null)
        openItem(actionItem, false);
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The listener can add items before the default handling, whose result decides whether the
    // menu is shown.
    if (menuListener != null)
    {
      menuListener.onCreateMenu(menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Starts each gesture: clears the scroll flag and step, and records where the content rests. For
   * example a left margin of 80 gives dragDirection 1. Returning true through onTouch keeps the
   * rest of the gesture coming to the touched view.
   */
  @Override
  public boolean onDown(MotionEvent event)
  {
    scrolled = false;
    dragOffset = 0;
    dragDirection = 0;

    RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

    if (cparams.leftMargin > 0)
      dragDirection = 1;
    else if (cparams.leftMargin < 0)
      dragDirection = -1;

    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first press of back is considered; key repeats go straight to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0)
    {
      RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

      // While the content is shifted, back is consumed and does not finish the activity. Only a
      // rightward shift starts PanelSlideTask, with the panel width and a step of -30.
      if (cparams.leftMargin != 0)
      {
        if (cparams.leftMargin > 0)
        {
          PanelSlideTask t = new PanelSlideTask(this);
          t.execute(new Integer[] {
              leftLayout.getLayoutParams().width,
              -30 });
        }

        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Flings do nothing; movement comes from onScroll and the settle step in onTouch.
   */
  @Override
  public boolean onFling(MotionEvent down, MotionEvent up, float velocityX,
      float velocityY)
  {
    return false;
  }

  /**
   * Adds amount to the content's left margin and subtracts it from the right, so the content keeps
   * its width, and moves the panel's left margin by the same amount. With a 200 px panel at -200
   * and content at 0, amount 50 leaves content at 50 and panel at -150, so the panel's right edge
   * meets the content.
   */
  private void shiftMargins(int amount) {
	RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
	cparams.leftMargin += amount;
	cparams.rightMargin -= amount;
	contentLayout.setLayoutParams(cparams);
	RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
	lm.leftMargin += amount;
	leftLayout.setLayoutParams(lm);
  }

  @Override
  public boolean onScroll(MotionEvent down, MotionEvent now, float distanceX,
      float distanceY)
  {
    // A locked drag returns before setting scrolled, so the release in onTouch does nothing
    // either.
    if (this.dragLocked)
    {
      return false;
    }
    
    scrolled = true;

    RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

    RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();

    // A step wider than the panel is dropped as a jump rather than applied.
    if (Math.abs(distanceX) > lm.width)
      return false;

    // distanceX is the step since the last scroll event, positive when the finger moves left. The
    // cast truncates it, so a step of 12.7 moves 12.
    dragOffset = (int) distanceX;

    // A leftward step is capped at the current left margin. With the panel open by 120 px,
    // dragOffset stops at 120. With the content at rest or shifted left, the cap is 0.
    if (dragOffset > 0)
    {
      int endValue = cparams.leftMargin > 0 
          ? cparams.leftMargin
          : 0;

      if (dragOffset >= endValue)
        dragOffset = endValue;
    }
    else if (dragOffset < 0)
    {
      // A rightward step opens the panel and is capped at the room left: with a 200 px panel and
      // content at 50, at most 150. With the content shifted left the cap stays 0, so no rightward
      // move happens.
      int endValue = 0;
      if (cparams.leftMargin >= 0)
      {
        if (dragDirection < 0)
          return false;

        endValue = lm.width
            - Math.abs(cparams.leftMargin);
      }

      if (dragOffset <= -endValue)
        dragOffset = -endValue;
    }

    // A clamped step of 0 leaves the layout untouched.
    if (dragOffset == 0)
    {
      return false;
    }
    
    // The sign flips because distanceX is positive for a leftward finger move while shiftMargins
    // moves right for positive amounts.
    shiftMargins(-dragOffset);

    // Moves are always reported as not consumed.
    return false;
  }

  /**
   * Set to the view of each touch in onTouch.
   */
  private View touchedView = null;
  
  /**
   * AnalyticsType "1"; onPause and onResume test it before usesAppStats, so at most one stats call
   * runs.
   */
  private boolean usesNdAnalytics()
  {
    return this.getString(R.string.AnalyticsType).equals("1");
  }

  @Override
  protected void onPause() {
    // Super runs first, then the pause listener, then the stats session is stopped; onResume
    // mirrors this order with a start.
    super.onPause();

    if (this.pauseListener != null)
      pauseListener.onPause();

    if (usesNdAnalytics())
    {
      NdAnalytics.onStopSession(this);
    }
    else if (usesAppStats())
    {
      AppUtils.pauseStats(this);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    if (this.resumeListener != null)
      this.resumeListener.onResume();

    if (usesNdAnalytics())
    {
      NdAnalytics.onStartSession(this);
    }
    else if (usesAppStats())
    {
      AppUtils.onResumeStats(this);
    }
  }

  /**
   * The listener writes into the bundle before super saves view state.
   */
  protected void onSaveInstanceState(Bundle outstate)
  {
    if (this.saveStateListener != null)
      saveStateListener.saveState(outstate);

    super.onSaveInstanceState(outstate);
  }

  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {

    // The listener reads its values before super restores view state.
    if (this.restoreStateListener != null)
      restoreStateListener.restoreState(savedInstanceState);

    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onStop()
  {
    super.onStop();

    // Runs after super.onStop, only when a listener is set.
    if (this.stopListener != null)
      stopListener.onStop();

  }

  @Override
  protected void onStart()
  {
    super.onStart();


  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The destroy listener runs after super.onDestroy.
    if (destroyListener != null)
      destroyListener.onDestroy();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    touchedView = v;
    // Only a release after a real drag settles the panel; taps and locked drags skip this block.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (scrolled && !dragLocked)
      {
        RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

        if (cparams.leftMargin > 0
            && !dragLocked)
        {
          // Content pushed the full panel width or more ends this activity. The remaining distance
          // and a step of 30 go to PanelSlideTask, and finish() is called at once without waiting
          // for the task.
          if (Math.abs(cparams.leftMargin) >= leftLayout.getLayoutParams().width)
          {
            PanelSlideTask t = new PanelSlideTask(this);
            t.execute(new Integer[] {
                leftLayout.getLayoutParams().width
                    - Math.abs(cparams.leftMargin),
                30 });
            this.finish();
          }
          else {
            // Short of full width: the current margin and a step of -30 go to PanelSlideTask, the
            // same step the back key uses.
            PanelSlideTask t = new PanelSlideTask(this);
            t.execute(new Integer[] {
                Math.abs(cparams.leftMargin), -30 });
          }
        }
      }
    }
    // Every event still reaches the detector, and its result becomes this method's; for a down
    // event that is onDown's true.
    return gestureDetector.onTouchEvent(event);
  }

  @Override
  public void onLongPress(MotionEvent e)
  {


  }

  @Override
  public void onShowPress(MotionEvent e)
  {


  }

  @Override
  public boolean onSingleTapUp(MotionEvent e)
  {
    // Taps are reported as handled.
    return true;
  }
}
