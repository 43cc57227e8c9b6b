/*
 * Shows a person's profile: avatar, name, sex, location and description, three count-and-label
 * blocks for friends, posts and follows, and a list with a more button, all inside a scroll view.
 * bind looks up every view, builds a spinner dialog, posts a PersonDetailUpdater with the person's
 * response data to the handler, and hooks the activity's resume and result events. Helper classes
 * receive this view and work through the static accessors. Among them, loadDetail posts another
 * update with new response data, and startLoading runs loadTask on a new thread behind the dialog
 * unless the loading flag is set. showOptionsDialog builds a choice dialog from an action result.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyListView;
import com.brilevio.amazon.client2231547.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.PageContent;
import unnamed.PersonChoiceDialogListener;
import unnamed.PersonDetailActionCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailUpdater;
import unnamed.PersonDetailResponse;

public class PersonDetailPageView extends LinearLayout {

    /**
     * Keeps the whole action item passed to bind; getPageInfo returns it.
     */
    private ActionItem pageInfo;
    private BaseActivity activity;

    private RelativeLayout personLayout;
    private ImageView avatarView;
    private TextView followButton;
    private TextView messageButton;
    private TextView nameView;
    private ImageView sexView;
    private TextView locationView;
    private TextView descriptionView;

    private RelativeLayout friendLayout;
    private TextView friendCountView;
    private TextView friendLabelView;

    private RelativeLayout weiboLayout;
    private TextView weiboCountView;
    private TextView weiboLabelView;

    private RelativeLayout followLayout;
    private TextView followCountView;
    private TextView followLabelView;

    private MyListView listView;
    private Button moreButton;

    private MyScrollView scrollView;

    /**
     * Checked by startLoading and changed only through setLoading, which this class never calls.
     */
    private boolean loading = false;
    /**
     * Created at construction, so requestDetail runs updates on the looper of the thread that
     * built the view.
     */
    private Handler handler = new Handler();
    /**
     * Replaced through setPerson; bind reads contentObject.weiboPersonal from the value it is
     * given.
     */
    private PageContent person;

    private ProgressDialog loadingDialog;

    /**
     * An int copied from the activity in bind, so later changes to the activity's value do not
     * show up here.
     */
    private int screenHeight;

    /**
     * Built once with this view and reused as the same Runnable for every thread that startLoading
     * starts.
     */
    private Runnable loadTask = new PersonDetailLoader(this);

    /**
     * Static accessors let helper classes reach the views and state; setters return the value they
     * stored.
     */
    public static Button getMoreButton(PersonDetailPageView view) {
        return view.moreButton;
    }

    public static PageContent getPerson(PersonDetailPageView view) {
        return view.person;
    }

    public static PageContent setPerson(PersonDetailPageView view, PageContent person) {
        view.person = person;
        return person;
    }

    /**
     * Lets helper classes post a fresh PersonDetailUpdater with new response data through the
     * private requestDetail.
     */
    public static void loadDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailResponse user) {
        view.requestDetail(activity, user);
    }

    /**
     * Returns false on both paths. While loading is true it shows nothing and starts no thread. It
     * needs bind first, because the dialog is created there.
     */
    public static boolean startLoading(PersonDetailPageView view, Context context) {
        if (view.loading) {
            return false;
        }

        view.loadingDialog.show();

        new Thread(view.loadTask).start();

        return false;
    }

    public static boolean setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static ActionItem getPageInfo(PersonDetailPageView view) {
        return view.pageInfo;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static ProgressDialog getLoadingDialog(PersonDetailPageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }

    public static RelativeLayout getPersonLayout(PersonDetailPageView view) {
        return view.personLayout;
    }

    public static ImageView getAvatarView(PersonDetailPageView view) {
        return view.avatarView;
    }

    public static TextView getNameView(PersonDetailPageView view) {
        return view.nameView;
    }

    public static ImageView getSexView(PersonDetailPageView view) {
        return view.sexView;
    }

    public static TextView getLocationView(PersonDetailPageView view) {
        return view.locationView;
    }

    public static TextView getDescriptionView(PersonDetailPageView view) {
        return view.descriptionView;
    }

    public static RelativeLayout getWeiboLayout(PersonDetailPageView view) {
        return view.weiboLayout;
    }

    public static int getScreenHeight(PersonDetailPageView view) {
        return view.screenHeight;
    }

    public static RelativeLayout getFriendLayout(PersonDetailPageView view) {
        return view.friendLayout;
    }

    public static RelativeLayout getFollowLayout(PersonDetailPageView view) {
        return view.followLayout;
    }

    public static TextView getWeiboCountView(PersonDetailPageView view) {
        return view.weiboCountView;
    }

    public static TextView getWeiboLabelView(PersonDetailPageView view) {
        return view.weiboLabelView;
    }

    public static TextView getFriendCountView(PersonDetailPageView view) {
        return view.friendCountView;
    }

    public static TextView getFriendLabelView(PersonDetailPageView view) {
        return view.friendLabelView;
    }

    public static TextView getFollowCountView(PersonDetailPageView view) {
        return view.followCountView;
    }

    public static TextView getFollowLabelView(PersonDetailPageView view) {
        return view.followLabelView;
    }

    public static TextView getFollowButton(PersonDetailPageView view) {
        return view.followButton;
    }

    public static TextView getMessageButton(PersonDetailPageView view) {
        return view.messageButton;
    }

    public static MyListView getListView(PersonDetailPageView view) {
        return view.listView;
    }

    /**
     * Only inflates the layout; every view field stays null until bind.
     */
    public PersonDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.detailpage_weibo_person, this);
    }

    /**
     * person must be non-null and have a non-null contentObject, because the weiboPersonal field
     * is read from it below.
     */
    public final void bind(BaseActivity activity, ActionItem actionItem, PageContent person) {
        this.activity = activity;
        this.pageInfo = actionItem;
        this.person = person;

        this.screenHeight = this.activity.screenHeight;

        this.personLayout = (RelativeLayout) this.findViewById(R.id.person_layout);
        this.avatarView = (ImageView) this.findViewById(R.id.person_avatar);
        this.followButton = (TextView) this.findViewById(R.id.followbtn);
        this.messageButton = (TextView) this.findViewById(R.id.messagebtn);
        this.nameView = (TextView) this.findViewById(R.id.person_name);
        this.sexView = (ImageView) this.findViewById(R.id.person_sex);
        this.locationView = (TextView) this.findViewById(R.id.person_location);
        this.descriptionView = (TextView) this.findViewById(R.id.person_description);

        this.friendLayout = (RelativeLayout) this.findViewById(R.id.person_friend);
        this.friendCountView = (TextView) this.findViewById(R.id.person_friend_num);
        this.friendLabelView = (TextView) this.findViewById(R.id.person_friend_text);

        this.weiboLayout = (RelativeLayout) this.findViewById(R.id.person_weibo);
        this.weiboCountView = (TextView) this.findViewById(R.id.person_weibo_num);
        this.weiboLabelView = (TextView) this.findViewById(R.id.person_weibo_text);

        this.followLayout = (RelativeLayout) this.findViewById(R.id.person_follow);
        this.followCountView = (TextView) this.findViewById(R.id.person_follow_num);
        this.followLabelView = (TextView) this.findViewById(R.id.person_follow_text);

        this.listView = (MyListView) this.findViewById(R.id.person_list);
        // Uses a 1-pixel divider between list rows.
        this.listView.setDividerHeight(1);

        this.moreButton = (Button) this.findViewById(R.id.person_more);

        this.scrollView = (MyScrollView) this.findViewById(R.id.detailpageScroll);

        // The dialog can be cancelled with the back key or by a tap outside it.
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.loadingstring1));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);

        // Posted through the handler, so the profile fields are filled after this call returns
        // rather than during bind.
        requestDetail(this.activity, this.person.contentObject.weiboPersonal);

        // The resume and result events each get a callback that holds this view.
        this.activity.setResumeListener(new PersonDetailActionCallback(this));
        this.activity.setResultListener(new PersonDetailRefreshCallback(this));

        // Passes the person block to the scroll view's requestChildFocus with no focused view; it
        // comes last so it acts on the finished layout.
        this.scrollView.requestChildFocus(this.personLayout, null);
    }

    /**
     * Every detail update goes through the handler, so it runs on that handler's thread, in the
     * order it was posted.
     */
    private void requestDetail(BaseActivity activity, PersonDetailResponse user) {
        handler.post(new PersonDetailUpdater(this, user, activity));
    }

    /**
     * Lists one entry per action, an optional retry entry and a close entry. No actions with
     * success false give 2 slots, retry then close. No actions with success true give only close.
     */
    public final void showOptionsDialog(Context context, ActionResult loadResult) {
        int itemCount = loadResult.actions.size() + 1; //关闭按钮

        if (!loadResult.success) {
            itemCount++;
        }

        CharSequence[] items = new CharSequence[itemCount];

        for (int i = 0; i < loadResult.actions.size(); i++) {
            items[i] = ((ActionItem) loadResult.actions.get(i)).title;
        }

        if (!loadResult.success) {
            // Retry always takes the slot just before close, after all the action titles.
            items[items.length - 2] = context.getString(R.string.retry);
        }

        items[items.length - 1] = context.getString(R.string.close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.prompt) + ":" + loadResult.message);
        builder.setIcon(R.drawable.icon32x32);

        // The listener gets this view, the result, the context and the label array, so it can
        // match a chosen position to an action, retry or close.
        builder.setItems(items, new PersonChoiceDialogListener(this, loadResult, context, items));

        // Any exception thrown while creating or showing the dialog is caught and dropped, so the
        // caller goes on without a dialog.
        try {
            builder.create().show();
        } catch (Exception ex) {

        }
    }
}
