/*
 * Runs a shake-to-load page from a layout of a hand image, a hint, and four cards, of which bind
 * keeps only the one for the action's view type. The constructor inflates the layout and caches
 * its child views. bind sizes images, builds the swing animation and the sound pool, registers a
 * ShakeCallback with the detector, and hands resume, stop and destroy to helpers. startShake and
 * restartShake both call load, which sets the loading flag and starts a new data thread.
 * onLoadFailed clears that flag and posts the error dialog to the main thread. Static accessors
 * give the helper objects every field they fill or read.
 */
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;

import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ListInfo;
import unnamed.NewsItem;
import unnamed.ShakeCallback;
import unnamed.ShakeDataLoadRunnable;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHelper;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUpdateRunnable;
import unnamed.ShakeViewCallback;
import unnamed.SoundResources;

/**
 * The shake page (view types 11 product, 12 comment, 18 weibo user, 19 picture): a shake of the
 * phone loads the list and shows its first item in the type's card; a tap on the card opens it.
 */
public class CShakeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem listRequest;
    private ListInfo listData;
    private NewsItem newsItem;
    private ShakeDetector shakeDetector;
    private SoundResources soundResources;
    private Animation shakeAnimation;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One update Runnable for the view's life, reached through getUpdateRunnable.
     */
    private Runnable updateRunnable = new ShakeUpdateRunnable(this);
    /**
     * The view type taken from the action item; it picks which card is visible.
     */
    private int resultType;
    /**
     * A third of the screen width: 720 pixels gives 240, and integer division drops any remainder.
     */
    private int imageSize;
    /**
     * load sets this before its thread starts, onLoadFailed clears it, and setLoading lets helpers
     * change it too.
     */
    private boolean loading = false;
    private View hintView, handView, resultLayout;
    private View productLayout, commentLayout, weiboLayout, fullLayout;
    private ImageView productImage, commentAvatar, commentImage, weiboAvatar, weiboGender, fullImage;
    private TextView productName, productPrice, commentUser, commentText, weiboName, weiboSummary, weiboContent;

    public CShakeView(Context context) {
        super(context);
        // inflate attaches shake_view to this layout, so the findViewById calls below search its
        // children; an ID not found gives null.
        inflate(context, R.layout.shake_view, this);
        this.handView = findViewById(R.id.shake_hand);
        this.hintView = findViewById(R.id.shake_hint);
        this.resultLayout = findViewById(R.id.shake_result);
        this.productLayout = findViewById(R.id.shake_product);
        this.productImage = (ImageView) findViewById(R.id.shake_product_image);
        this.productName = (TextView) findViewById(R.id.shake_product_name);
        this.productPrice = (TextView) findViewById(R.id.shake_product_price);
        this.commentLayout = findViewById(R.id.shake_comment);
        this.commentAvatar = (ImageView) findViewById(R.id.shake_comment_avatar);
        this.commentUser = (TextView) findViewById(R.id.shake_comment_user);
        this.commentText = (TextView) findViewById(R.id.shake_comment_text);
        this.commentImage = (ImageView) findViewById(R.id.shake_comment_image);
        this.weiboLayout = findViewById(R.id.shake_weibo);
        this.weiboAvatar = (ImageView) findViewById(R.id.shake_weibo_avatar);
        this.weiboName = (TextView) findViewById(R.id.shake_weibo_name);
        this.weiboGender = (ImageView) findViewById(R.id.shake_weibo_gender);
        this.weiboSummary = (TextView) findViewById(R.id.shake_weibo_summary);
        this.weiboContent = (TextView) findViewById(R.id.shake_weibo_content);
        this.fullLayout = findViewById(R.id.shake_full);
        this.fullImage = (ImageView) findViewById(R.id.shake_full_image);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.listRequest = actionItem;
        this.resultType = actionItem.showType;
        this.imageSize = activity.screenWidth / 3;
        activity.showHeader(actionItem.title, null);
        // Only the card of this view type is shown.
        this.productLayout.setVisibility(this.resultType == 11 ? VISIBLE : GONE);
        this.commentLayout.setVisibility(this.resultType == 12 ? VISIBLE : GONE);
        this.weiboLayout.setVisibility(this.resultType == 18 ? VISIBLE : GONE);
        // A type other than 11, 12, 18 or 19 leaves all four cards hidden.
        this.fullLayout.setVisibility(this.resultType == 19 ? VISIBLE : GONE);
        // Swings from -10 to 10 degrees about the image's centre, at half its width and half its
        // height.
        this.shakeAnimation = new RotateAnimation(-10F, 10F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        this.shakeAnimation.setDuration(100L);
        // Five repeats in reverse mode give six 100 ms passes, about 600 ms of back-and-forth.
        this.shakeAnimation.setRepeatCount(5);
        this.shakeAnimation.setRepeatMode(Animation.REVERSE);
        this.soundResources = new SoundResources();
        this.soundResources.context = activity;
        this.soundResources.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // One stream plays at a time, on the music stream; the quality argument is 0.
        this.soundResources.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        this.soundResources.soundMap = new HashMap();
        // load returns a sound ID, stored under key 1; SoundPool loads asynchronously, so the
        // sound may not be ready at once.
        this.soundResources.soundMap.put(1, this.soundResources.soundPool.load(activity, R.raw.shake, 1));
        this.shakeDetector = new ShakeDetector(activity);
        this.shakeDetector.setCallback(new ShakeCallback(this));
        // Resume, stop and destroy each get their own helper bound to this view.
        activity.setResumeListener(new ShakeViewCallback(this));
        activity.setStopListener(new ShakeHelper(this));
        activity.setDestroyListener(new ShakeStopCallback(this));
    }

    /** The first shake: the hand shakes while the list loads. */
    public void startShake() {
        // The hand swings only here; restartShake loads without the animation.
        this.handView.startAnimation(this.shakeAnimation);
        load();
    }

    /** A shake while a result shows: the next result replaces it. */
    public void restartShake() {
        load();
    }

    private void load() {
        // Set on the caller's thread before start(), which makes the write visible to the new
        // thread.
        this.loading = true;
        // Each shake gets a new ShakeDataLoadRunnable and a new Thread.
        new Thread(new ShakeDataLoadRunnable(this)).start();
    }

    /** Called on the loading thread. */
    public void onLoadFailed() {
        // The flag is cleared on the loading thread before the dialog is handed to the main
        // thread.
        this.loading = false;
        this.handler.post(new ShakeErrorDialogRunnable(this));
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ActionItem getListRequest(CShakeView view) {
        return view.listRequest;
    }

    public static ListInfo getListData(CShakeView view) {
        return view.listData;
    }

    /**
     * These setters store the value without returning it, unlike the list views' setters.
     */
    public static void setListData(CShakeView view, ListInfo listData) {
        view.listData = listData;
    }

    public static NewsItem getNewsItem(CShakeView view) {
        return view.newsItem;
    }

    public static void setNewsItem(CShakeView view, NewsItem newsItem) {
        view.newsItem = newsItem;
    }

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    public static SoundResources getSoundResources(CShakeView view) {
        return view.soundResources;
    }

    public static Animation getShakeAnimation(CShakeView view) {
        return view.shakeAnimation;
    }

    public static Handler getHandler(CShakeView view) {
        return view.handler;
    }

    public static Runnable getUpdateRunnable(CShakeView view) {
        return view.updateRunnable;
    }

    public static int getImageSize(CShakeView view) {
        return view.imageSize;
    }

    public static int getResultType(CShakeView view) {
        return view.resultType;
    }

    public static boolean isLoading(CShakeView view) {
        return view.loading;
    }

    public static void setLoading(CShakeView view, boolean loading) {
        view.loading = loading;
    }

    public static View getHintView(CShakeView view) {
        return view.hintView;
    }

    public static View getResultLayout(CShakeView view) {
        return view.resultLayout;
    }

    public static View getProductLayout(CShakeView view) {
        return view.productLayout;
    }

    public static ImageView getProductImage(CShakeView view) {
        return view.productImage;
    }

    public static TextView getProductName(CShakeView view) {
        return view.productName;
    }

    public static TextView getProductPrice(CShakeView view) {
        return view.productPrice;
    }

    public static View getCommentLayout(CShakeView view) {
        return view.commentLayout;
    }

    public static ImageView getCommentAvatar(CShakeView view) {
        return view.commentAvatar;
    }

    public static TextView getCommentUser(CShakeView view) {
        return view.commentUser;
    }

    public static TextView getCommentText(CShakeView view) {
        return view.commentText;
    }

    public static ImageView getCommentImage(CShakeView view) {
        return view.commentImage;
    }

    public static View getWeiboLayout(CShakeView view) {
        return view.weiboLayout;
    }

    public static ImageView getWeiboAvatar(CShakeView view) {
        return view.weiboAvatar;
    }

    public static TextView getWeiboName(CShakeView view) {
        return view.weiboName;
    }

    public static ImageView getWeiboGender(CShakeView view) {
        return view.weiboGender;
    }

    public static TextView getWeiboSummary(CShakeView view) {
        return view.weiboSummary;
    }

    public static TextView getWeiboContent(CShakeView view) {
        return view.weiboContent;
    }

    public static View getFullLayout(CShakeView view) {
        return view.fullLayout;
    }

    public static ImageView getFullImage(CShakeView view) {
        return view.fullImage;
    }
}
