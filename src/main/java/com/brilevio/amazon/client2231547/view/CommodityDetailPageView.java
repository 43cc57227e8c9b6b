/*
 * Shows one product's detail inside a LinearLayout inflated from detailpage_shop. bind stores the
 * activity, action item and loaded page, finds every child view, builds the loading spinner, posts
 * the first fill through setUI and registers DetailLoadCallback and DetailReloadCallback on the
 * activity. A reload goes through loadData, which shows the spinner and runs the one LoadHtmlTask
 * on a fresh thread. State is private and the static getters and setters are its only outside
 * access, so bind must run before anything reads a view or the dialog through them.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailUpdater;
import unnamed.DetailLoadCallback;
import unnamed.DetailReloadCallback;
import unnamed.LoadHtmlTask;
import unnamed.PageContent;

/**
 * Product detail page (action type 2, show type 2): CommodityDetailUpdater fills it from the page's
 * CommodityDetail; LoadHtmlTask reloads it.
 */
public class CommodityDetailPageView extends LinearLayout {
	/**
	 * Set only in bind; detail can later be swapped through setDetail, while activity and pageData
	 * keep their bound values.
	 */
	private BaseActivity activity;
	private ActionItem pageData;
	private PageContent detail;

	/**
	 * Start null: bind never sets these page actions and data, only their static setters do, so
	 * readers must allow for null.
	 */
	private ActionItem buyAction;
	private ActionItem shopAction;
	private ActionItem secondaryAction;
	private ActionItem infoBlockAction;
	private String[] pictures;
	private ArrayList goods;

	/**
	 * Found by id in bind and null before it; the static getters hand them out unchanged.
	 */
	private View contentRoot;
	private ImageView mainImage;
	private TextView titleView;
	private TextView priceView;
	private TextView salesView;
	private TextView originalPriceView;
	private TextView tagView;
	private TextView promotionView;
	private TextView noticeView;
	private View buyButton;
	private TextView buyButtonText;
	private View shopLayout;
	private TextView shopTitleView;
	private TextView shopSubtitleView;
	private TextView shopDescriptionView;
	private View secondaryButton;
	private TextView secondaryButtonText;
	private View infoBlockLayout;
	private View infoBlockClickView;
	private ImageView infoBlockImage;
	private ImageView infoBlockIcon;
	private TextView infoBlockTitleView;
	private View goodsLayout;
	private MyListView goodsListView;
	private ImageView shareButton;

	/**
	 * loadData refuses to start while this is true; only setLoading changes it.
	 */
	private boolean loading = false;
	/**
	 * Made when the view is constructed, so it posts to that thread's Looper, normally the UI
	 * thread; setUI relies on it to run view updates there.
	 */
	private Handler handler = new Handler();
	private ProgressDialog loadingDialog;
	/**
	 * One Runnable shared by every reload; loadData wraps it in a new Thread each time, so it must
	 * cope with being run more than once.
	 */
	private Runnable loadTask = new LoadHtmlTask(this);

	/**
	 * Inflates only; nothing else works until bind has run.
	 */
	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detailpage_shop, this);
	}

	/**
	 * Call once after construction: it sets every field that loadData and the static getters use.
	 * pageInfo and pageInfo.contentObject are dereferenced below, so a null in either throws here.
	 */
	public final void bind(BaseActivity activity, ActionItem actionItem, PageContent pageInfo) {
		this.activity = activity;
		this.pageData = actionItem;
		this.detail = pageInfo;

		contentRoot = findViewById(R.id.shop_content);
		mainImage = (ImageView) findViewById(R.id.shop_mainimage);
		titleView = (TextView) findViewById(R.id.shop_title);
		priceView = (TextView) findViewById(R.id.shop_price);
		salesView = (TextView) findViewById(R.id.shop_sales);
		originalPriceView = (TextView) findViewById(R.id.shop_originalprice);
		tagView = (TextView) findViewById(R.id.shop_tag);
		promotionView = (TextView) findViewById(R.id.shop_promotion);
		noticeView = (TextView) findViewById(R.id.shop_notice);
		buyButton = findViewById(R.id.shop_buybtn);
		buyButtonText = (TextView) findViewById(R.id.shop_buybtn_text);
		shopLayout = findViewById(R.id.shop_block);
		shopTitleView = (TextView) findViewById(R.id.shop_block_title);
		shopSubtitleView = (TextView) findViewById(R.id.shop_block_subtitle);
		shopDescriptionView = (TextView) findViewById(R.id.shop_block_description);
		secondaryButton = findViewById(R.id.shop_secondbtn);
		secondaryButtonText = (TextView) findViewById(R.id.shop_secondbtn_text);
		infoBlockLayout = findViewById(R.id.shop_info);
		infoBlockClickView = findViewById(R.id.shop_info_click);
		infoBlockImage = (ImageView) findViewById(R.id.shop_info_image);
		infoBlockIcon = (ImageView) findViewById(R.id.shop_info_icon);
		infoBlockTitleView = (TextView) findViewById(R.id.shop_info_title);
		goodsLayout = findViewById(R.id.shop_goods);
		goodsListView = (MyListView) findViewById(R.id.shop_goods_list);
		shareButton = (ImageView) findViewById(R.id.shop_share);

		// Shown by loadData; back press or a touch outside only dismisses it, and the load thread
		// keeps running.
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);

		// The first fill uses the item already held in pageInfo; because it is posted, the views
		// change after bind returns, not during it.
		setUI(activity, detail.contentObject.taobaoItem);

		// Both callbacks get this view, so each can reach its state through the static accessors.
		activity.setResumeListener(new DetailLoadCallback(this));
		activity.setResultListener(new DetailReloadCallback(this));
	}

	/** Fills the page on the handler's thread; LoadHtmlTask calls it from its worker thread. */
	public final void setUI(BaseActivity activity, CommodityDetail data) {
		handler.post(new CommodityDetailUpdater(this, data, activity));
	}

	/**
	 * Lists the result's action titles with the fixed entries after them; ChoiceDialogListener
	 * receives the same items array and result, so an index it gets maps back to a title here.
	 */
	public final void showOptionsDialog(Context context, ActionResult result) {
		// The actions, then "retry" when the result failed, then "close".
		CharSequence[] items = new CharSequence[result.actions.size() + (result.success ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++) {
			// Each element of actions must be an ActionItem, otherwise the cast throws
			// ClassCastException.
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		// Example: 3 actions with success false give 5 slots, titles at 0 to 2, retry at 3, close
		// at 4; with success true there are 4 slots and close takes 3.
		if (!result.success) {
			items[items.length - 2] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.close);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title joins the prompt string, a colon and the message; a null message shows as the
		// text null.
		builder.setTitle(context.getString(R.string.prompt) + ":" + result.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new ChoiceDialogListener(this, result, context, items));
		// Any exception from create or show is swallowed, so the caller carries on with no dialog
		// shown.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	/** Reloads the page in the background unless a load is running. */
	public static void loadData(CommodityDetailPageView view, BaseActivity activity) {
		if (!view.loading) {
			view.loadingDialog.show();
			new Thread(view.loadTask).start();
		}
	}

	/**
	 * Static accessors are the outside view of the private state; each setter stores its argument
	 * and returns it.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}
	public static ActionItem getPageData(CommodityDetailPageView view) {
		return view.pageData;
	}
	public static PageContent getDetail(CommodityDetailPageView view) {
		return view.detail;
	}
	public static PageContent setDetail(CommodityDetailPageView view, PageContent detail) {
		return view.detail = detail;
	}
	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}
	public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
		return view.loading = loading;
	}
	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}
	public static ProgressDialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}
	public static Runnable getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	/**
	 * Accessors for the page actions, pictures and goods; only these setters fill the fields.
	 */
	public static ActionItem setBuyAction(CommodityDetailPageView view, ActionItem action) {
		return view.buyAction = action;
	}
	public static ActionItem getBuyAction(CommodityDetailPageView view) {
		return view.buyAction;
	}
	public static ActionItem setShopAction(CommodityDetailPageView view, ActionItem action) {
		return view.shopAction = action;
	}
	public static ActionItem getShopAction(CommodityDetailPageView view) {
		return view.shopAction;
	}
	public static ActionItem setSecondaryAction(CommodityDetailPageView view, ActionItem action) {
		return view.secondaryAction = action;
	}
	public static ActionItem getSecondaryAction(CommodityDetailPageView view) {
		return view.secondaryAction;
	}
	public static ActionItem setInfoBlockAction(CommodityDetailPageView view, ActionItem action) {
		return view.infoBlockAction = action;
	}
	public static ActionItem getInfoBlockAction(CommodityDetailPageView view) {
		return view.infoBlockAction;
	}
	public static String[] setPictures(CommodityDetailPageView view, String[] pictures) {
		return view.pictures = pictures;
	}
	public static String[] getPictures(CommodityDetailPageView view) {
		return view.pictures;
	}
	public static ArrayList setGoods(CommodityDetailPageView view, ArrayList goods) {
		return view.goods = goods;
	}
	public static ArrayList getGoods(CommodityDetailPageView view) {
		return view.goods;
	}

	/**
	 * Getters for the child views found in bind; each returns null before bind.
	 */
	public static View getContentRoot(CommodityDetailPageView view) {
		return view.contentRoot;
	}
	public static ImageView getMainImage(CommodityDetailPageView view) {
		return view.mainImage;
	}
	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}
	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}
	public static TextView getSalesView(CommodityDetailPageView view) {
		return view.salesView;
	}
	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}
	public static TextView getTagView(CommodityDetailPageView view) {
		return view.tagView;
	}
	public static TextView getPromotionView(CommodityDetailPageView view) {
		return view.promotionView;
	}
	public static TextView getNoticeView(CommodityDetailPageView view) {
		return view.noticeView;
	}
	public static View getBuyButton(CommodityDetailPageView view) {
		return view.buyButton;
	}
	public static TextView getBuyButtonText(CommodityDetailPageView view) {
		return view.buyButtonText;
	}
	public static View getShopLayout(CommodityDetailPageView view) {
		return view.shopLayout;
	}
	public static TextView getShopTitleView(CommodityDetailPageView view) {
		return view.shopTitleView;
	}
	public static TextView getShopSubtitleView(CommodityDetailPageView view) {
		return view.shopSubtitleView;
	}
	public static TextView getShopDescriptionView(CommodityDetailPageView view) {
		return view.shopDescriptionView;
	}
	public static View getSecondaryButton(CommodityDetailPageView view) {
		return view.secondaryButton;
	}
	public static TextView getSecondaryButtonText(CommodityDetailPageView view) {
		return view.secondaryButtonText;
	}
	public static View getInfoBlockLayout(CommodityDetailPageView view) {
		return view.infoBlockLayout;
	}
	public static View getInfoBlockClickView(CommodityDetailPageView view) {
		return view.infoBlockClickView;
	}
	public static ImageView getInfoBlockImage(CommodityDetailPageView view) {
		return view.infoBlockImage;
	}
	public static ImageView getInfoBlockIcon(CommodityDetailPageView view) {
		return view.infoBlockIcon;
	}
	public static TextView getInfoBlockTitleView(CommodityDetailPageView view) {
		return view.infoBlockTitleView;
	}
	public static View getGoodsLayout(CommodityDetailPageView view) {
		return view.goodsLayout;
	}
	public static MyListView getGoodsListView(CommodityDetailPageView view) {
		return view.goodsListView;
	}
	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}
}
