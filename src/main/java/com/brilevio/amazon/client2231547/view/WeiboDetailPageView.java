/*
 * Shows one post's detail page as a view that fills itself from a layout and then from a
 * WeiboDetail. bind() must run first: it looks up the child views, builds a progress dialog, posts
 * a DetailBindRunnable to the handler to fill in the post, and registers resume and result
 * callbacks with the activity. Helper classes outside this package read and change the private
 * state (the loading flag, paging values, status, loaders and child views) only through the static
 * accessors at the end of the class. startLoad() runs loadTask on a new thread behind the progress
 * dialog, and bindLinkText() turns a list of content segments into clickable text.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.MyListView;
import com.brilevio.amazon.client2231547.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CommentAdapter;
import unnamed.ContentSegment;
import unnamed.WeiboDetail;
import unnamed.DetailBindRunnable;
import unnamed.ListPageHolder;
import unnamed.ItemMenuClickListener;
import unnamed.LinkSpan;
import unnamed.PageContent;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailLoaderTask;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboHtmlLoader;

public class WeiboDetailPageView extends LinearLayout {
	private PageContent weiboInfo;

	private BaseActivity activity;

	private ImageView avatar;
	private TextView username;
	private RelativeLayout forwardButton;
	private RelativeLayout commentButton;
	private RelativeLayout shareButton;

	private TextView content;
	private ImageView picture;
	private RelativeLayout reTweet;
	private TextView reTweetName;
	private TextView reTweetContent;
	private ImageView reTweetPicture;

	private TextView commentNumber;
	private TextView forwardNumber;
	private TextView createTime;
	private TextView forwardList;
	private MyListView listView;
	private MyScrollView scrollView;
	private ProgressDialog progressDialog;

	private TextView commentList;

	/**
	 * Starts as an empty holder and can be replaced through setDetailAdapter.
	 */
	private ListPageHolder detailAdapter=new ListPageHolder();
	private ActionItem userInfo;
	private ActionItem rootItem;

	private CommentAdapter commentLoader;
	private CommentAdapter forwardLoader;

	/**
	 * Both paging values start at 2; besides these initializers, only the static accessors below
	 * read or change them.
	 */
	private int pageNumber=2;
	private int pageSize=2;

	/**
	 * Checked by startLoad but never set there; helpers change it only through setLoading.
	 */
	private boolean loading=false;

	/**
	 * Created when the view is built, so it posts to the looper of the constructing thread;
	 * postLoad and the helpers returned by getHandler share it.
	 */
	private Handler handler=new Handler();
	/**
	 * Starts at 1; read and written only through getStatus and setStatus.
	 */
	private byte status=1;

	/**
	 * Adds the inflated layout as children of this view; every child-view field stays null until
	 * bind is called.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);

		LayoutInflater inflate=LayoutInflater.from(context);

		inflate.inflate(R.layout.detailpage_weibo,this);
	}

	/**
	 * Needs weiboInfo.contentObject.weiboDetail to be non-null, since it is read before any view
	 * is touched.
	 */
	public final void bind(BaseActivity activity,ActionItem rootItem,PageContent weiboInfo) {
		this.activity=activity;

		this.rootItem=rootItem;
		this.weiboInfo=weiboInfo;

		// With no user on the detail, userInfo keeps whatever value it already had, which is null
		// on a fresh view.
		if(weiboInfo.contentObject.weiboDetail.user!=null) {
			userInfo=weiboInfo.contentObject.weiboDetail.user.action;
		}

		// These lookups must come before postLoad, because the posted DetailBindRunnable and the
		// static getters return these fields.
		avatar=((ImageView)findViewById(R.id.avatar));
		username=((TextView)findViewById(R.id.username));
		forwardButton=((RelativeLayout)findViewById(R.id.forwardbtn));
		commentButton=((RelativeLayout)findViewById(R.id.commentbtn));
		shareButton=((RelativeLayout)findViewById(R.id.sharebtn));

		content=((TextView)findViewById(R.id.Content));
		picture=((ImageView)findViewById(R.id.Picture));
		reTweet=((RelativeLayout)findViewById(R.id.reTweet));
		reTweetName=((TextView)findViewById(R.id.reTweetName));
		reTweetContent=((TextView)findViewById(R.id.reTweetContent));
		reTweetPicture=((ImageView)findViewById(R.id.reTweetPicture));

		commentNumber=((TextView)findViewById(R.id.CommentNumber));
		forwardNumber=((TextView)findViewById(R.id.ForwardNumber));
		createTime=((TextView)findViewById(R.id.CreateTime));
		forwardList=((TextView)findViewById(R.id.ForwardList));
		commentList=((TextView)findViewById(R.id.CommentList));
		listView=((MyListView)findViewById(R.id.detailpage_weibo_list));

		listView.setDividerHeight(1);
		
		scrollView=((MyScrollView)findViewById(R.id.detailpageScroll));

		// The dialog is built here but only shown by startLoad; it can be dismissed by the back
		// key or by touching outside it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Posting instead of binding inline defers filling the views to a later turn of the
		// handler's message loop, after bind has returned.
		postLoad(activity,weiboInfo.contentObject.weiboDetail);

		// Both callbacks hold this view, so the activity can reach the page state through the
		// static accessors when it resumes or gets a result.
		activity.setResumeListener(new WeiboDetailCallback(this));
		activity.setResultListener(new WeiboDetailRefreshCallback(this));

		// Asks the scroll view to treat the avatar as its focused child, so it scrolls to bring
		// the avatar into view.
		scrollView.requestChildFocus(avatar, null);
	}
	/**
	 * Builds a list dialog from a result: the action titles come first, then "retry" on failure,
	 * then "close". With 3 actions, a failed result gives 5 entries (0–2 titles, 3 retry, 4
	 * close), and a successful one gives 4 entries (0–2 titles, 3 close).
	 */
	public final void showChoiceDialog(Context context,final ActionResult result) {
		int count=result.actions.size()+1;

		// an unsuccessful result gets an extra "retry" entry
		final CharSequence[] items=new CharSequence[result.success.booleanValue()?count:count+ 1];

		for(int i=0;i<result.actions.size();i++) {
			items[i]=((ActionItem)result.actions.get(i)).title;
		}

		if(!result.success) {
			items[(items.length - 2)]=context.getString(R.string.retry);
		}

		// Close is always the final entry, whatever the result state.
		items[(items.length - 1)]=context.getString(R.string.close);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(R.string.prompt)+":" + result.message);

		builder.setIcon(R.drawable.icon32x32);

		// The listener gets the same items array, so it can tell action indexes from the retry and
		// close entries.
		builder.setItems(items, new ItemMenuClickListener(this, result,context,items));
		// Any exception from create or show is caught and ignored, so in that case no dialog
		// appears.
		try {
			builder.create().show();
		}
		catch (Exception e){

		}
	}
	/**
	 * Binding always goes through the handler, both from bind and from postResult, so the views
	 * are filled on the handler's thread.
	 */
	private void postLoad(BaseActivity context,WeiboDetail data) {
		handler.post(new DetailBindRunnable(this, data, context));
	}

	/**
	 * First concatenates every segment's text, then marks each segment's range in that string with
	 * a span chosen by its type; segments of any other type stay plain text.
	 */
	public static void bindLinkText(WeiboDetailPageView view,ArrayList segments,TextView tv) {
		String str="";
		for(int i=0; i < segments.size(); i++) {
			str+=((ContentSegment)segments.get(i)).text;
		}
		SpannableString s=new SpannableString(str);
		// start and end track the current segment's range in the joined string. For segment
		// lengths 3, 5 and 4 the ranges are [0,3), [3,8) and [8,12).
		int start=0;
		int end=0;
		for(int i=0; i < segments.size(); i++) {
			ContentSegment segment=(ContentSegment)segments.get(i);
			end=end+ segment.text.length();

			// type 1 is a web address, types 2 and 3 are handled inside the app
			switch(segment.type) {
			case 1:
				s.setSpan(new URLSpan(segment.text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
					
			case 2:
			case 3:
				s.setSpan(new LinkSpan(view, segment.link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// The next segment begins where this one ended, whether or not a span was set.
			start=end;
		}
		tv.setText(s);

		// Without a link movement method, the spans in the text would not respond to taps.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Field initializers run during construction, so both tasks exist before bind and each holds
	 * this view.
	 */
	private Runnable loadTask=new WeiboHtmlLoader(this);
	private Runnable refreshTask=new WeiboDetailLoaderTask(this);

	/**
	 * The static accessors below expose private fields to helper classes; each setter stores the
	 * value and returns it.
	 */
	public static TextView getCommentList(WeiboDetailPageView view) {
		return view.commentList;
	}
	public static MyListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}
	public static RelativeLayout getForwardButton(WeiboDetailPageView view) {
		return view.forwardButton;
	}
	public static RelativeLayout getCommentButton(WeiboDetailPageView view) {
		return view.commentButton;
	}
	public static RelativeLayout getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}
	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}
	public static byte setStatus(WeiboDetailPageView view,byte value) {
		return view.status=value;
	}
	public static int setPageNumber(WeiboDetailPageView view,int value) {
		return view.pageNumber=value;
	}
	public static PageContent getWeiboInfo(WeiboDetailPageView view) {
		return view.weiboInfo;
	}
	public static PageContent setWeiboInfo(WeiboDetailPageView view,PageContent value) {
		return view.weiboInfo=value;
	}
	public static ListPageHolder setDetailAdapter(WeiboDetailPageView view,ListPageHolder value) {
		return view.detailAdapter=value;
	}
	public static ActionItem setUserInfo(WeiboDetailPageView view,ActionItem value) {
		return view.userInfo=value;
	}
	public static CommentAdapter setForwardLoader(WeiboDetailPageView view,CommentAdapter value) {
		return view.forwardLoader=value;
	}
	public static void postResult(WeiboDetailPageView view,BaseActivity activity,WeiboDetail data) {
		view.postLoad(activity,data);
	}
	/**
	 * Shows the progress dialog and starts loadTask on a new thread only while the loading flag is
	 * false; it returns false in every case.
	 */
	public static boolean startLoad(WeiboDetailPageView view,Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}

		return false;
	}
	public static boolean setLoading(WeiboDetailPageView view,boolean value) {
		return view.loading=value;
	}
	public static int setPageSize(WeiboDetailPageView view,int value) {
		return view.pageSize=value;
	}
	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}
	public static CommentAdapter setCommentLoader(WeiboDetailPageView view,CommentAdapter value) {
		return view.commentLoader=value;
	}
	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}
	public static ActionItem getRootItem(WeiboDetailPageView view) {
		return view.rootItem;
	}
	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}
	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}
	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}
	public static byte getStatus(WeiboDetailPageView view) {
		return view.status;
	}
	public static ActionItem getUserInfo(WeiboDetailPageView view) {
		return view.userInfo;
	}
	public static int getPageNumber(WeiboDetailPageView view) {
		return view.pageNumber;
	}
	public static int getPageSize(WeiboDetailPageView view) {
		return view.pageSize;
	}
	public static ListPageHolder getDetailAdapter(WeiboDetailPageView view) {
		return view.detailAdapter;
	}
	public static CommentAdapter getForwardLoader(WeiboDetailPageView view) {
		return view.forwardLoader;
	}
	public static CommentAdapter getCommentLoader(WeiboDetailPageView view) {
		return view.commentLoader;
	}
	public static ImageView getAvatar(WeiboDetailPageView view) {
		return view.avatar;
	}
	public static TextView getUsername(WeiboDetailPageView view) {
		return view.username;
	}
	public static TextView getContent(WeiboDetailPageView view) {
		return view.content;
	}
	public static ImageView getPicture(WeiboDetailPageView view) {
		return view.picture;
	}
	public static RelativeLayout getReTweet(WeiboDetailPageView view) {
		return view.reTweet;
	}
	public static TextView getReTweetName(WeiboDetailPageView view) {
		return view.reTweetName;
	}
	public static TextView getReTweetContent(WeiboDetailPageView view) {
		return view.reTweetContent;
	}
	public static ImageView getReTweetPicture(WeiboDetailPageView view) {
		return view.reTweetPicture;
	}
	public static TextView getCommentNumber(WeiboDetailPageView view) {
		return view.commentNumber;
	}
	public static TextView getForwardNumber(WeiboDetailPageView view) {
		return view.forwardNumber;
	}
	public static TextView getCreateTime(WeiboDetailPageView view) {
		return view.createTime;
	}
	public static TextView getForwardList(WeiboDetailPageView view) {
		return view.forwardList;
	}
}
