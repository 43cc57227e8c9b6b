/*
 * Fills the person detail page from one loaded PersonDetailResponse. It fills the profile header
 * (avatar, name, sex icon, location, description and three stat cells), then the follow and
 * message buttons, then the item list with its more button. Each optional part is set to VISIBLE
 * or GONE depending on whether its data is present, so its state does not depend on an earlier
 * run. The click listeners created here keep a reference to this object and read its activity
 * field to dispatch the actions carried in the response. Because run changes views, it has to run
 * on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.PersonDetailPageView;

/**
 * Runnable that binds the loaded person detail to the page.
 * 
 */
public final class PersonDetailUpdater implements Runnable {

    /**
     * Constructor.
     */
    public PersonDetailUpdater(PersonDetailPageView view, PersonDetailResponse data,
	    BaseActivity activity) {
	// Only stores references; nothing is read from data until run.
	this.view = view;
	this.data = data;
	this.activity = activity;
    }

    /** Reference to the person detail page. */
    private PersonDetailPageView view;
    /** The loaded person detail data. */
    private PersonDetailResponse data;

    /**
     * Package-private so the listeners created in run can reach it as owner.activity when they
     * dispatch their actions.
     */
    final BaseActivity activity;

    /**
     * Run this task.
     */
    public final void run() {
	// A null response returns at once and leaves the page as it was.
	if (data != null) {
	    // detail is used without a null check, so any non-null response must carry one.
	    PersonDetailData detailData = this.data.detail;
	    // Populate the PersonInfo part
	    if (detailData.personInfo != null) {
		PersonInfo personInfo = detailData.personInfo;
		// The header is shown as soon as personInfo exists; its fields are then shown or hidden
		// one by one.
		PersonDetailPageView.getPersonLayout(view).setVisibility(View.VISIBLE);
		if (personInfo != null) {

		    // Text fields are compared with the empty string, so they must not be null; an empty
		    // value hides its view with GONE, which also frees its space.
		    if (!personInfo.avatarUrl.equals("")) {
			PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
			// One computed size is used for both width and height, so the avatar URL requests a
			// square image.
			int imageSize = DensityUtil.dipToPx(activity, 64.0f);
			String photoUrl = AppUtils.buildResizedImageUrl(activity, personInfo.avatarUrl, imageSize,
				imageSize);
			PersonDetailPageView.getActivity(view).sessionHelper.loadImage(activity, photoUrl, PersonDetailPageView
				.getAvatarView(view), PersonDetailPageView.getActivity(view).iconBitmap, 0,
				0, null, 0);
		    } else {
			PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
		    }
		    if (!personInfo.name.equals("")) {
			PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
			PersonDetailPageView.getNameView(view).setText(personInfo.name);
		    } else {
			PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
		    }
		    // The sex icon is always set: a false male flag selects the female drawable.
		    if (personInfo.male) {
			PersonDetailPageView.getSexView(view).setBackgroundResource(
				R.drawable.weibo_user_male);
		    } else {
			PersonDetailPageView.getSexView(view).setBackgroundResource(
				R.drawable.weibo_user_female);
		    }
		    if (!personInfo.location.equals("")) {
			PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
			PersonDetailPageView.getLocationView(view).setText(personInfo.location);
		    } else {
			PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
		    }
		    if (!personInfo.description.equals("")) {
			PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
			PersonDetailPageView.getDescriptionView(view).setText(personInfo.description);
		    } else {
			PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
		    }

		    // Populate the three parts of the layout
		    PersonDetailPageView.getWeiboLayout(view).getLayoutParams().width = activity
			    .screenWidth
			    / 3 - 10;
		    // Each of the three cells is a third of the screen width minus 10 px, with integer
		    // division: a width of 1080 gives 360 - 10 = 350.
		    PersonDetailPageView.getFriendLayout(view).getLayoutParams().width = activity
			    .screenWidth
			    / 3 - 10;
		    PersonDetailPageView.getFollowLayout(view).getLayoutParams().width = activity
			    .screenWidth
			    / 3 - 10;
		    // Concatenating with an empty string turns each count into text; passing an int
		    // straight to setText would be read as a string resource id.
		    PersonDetailPageView.getWeiboCountView(view).setText("" + personInfo.weiboStat.count);
		    PersonDetailPageView.getWeiboLabelView(view).setText(personInfo.weiboStat.label);
		    PersonDetailPageView.getFriendCountView(view).setText("" + personInfo.friendStat.count);
		    PersonDetailPageView.getFriendLabelView(view).setText(personInfo.friendStat.label);
		    PersonDetailPageView.getFollowCountView(view).setText("" + personInfo.followStat.count);
		    PersonDetailPageView.getFollowLabelView(view).setText(personInfo.followStat.label);

		    // Set listeners for the three parts
		    PersonDetailPageView.getWeiboLayout(view).setOnClickListener(
			    new PersonWeiboCountListener(this, detailData.personInfo));
		    // Each cell gets the same personInfo; on click, each listener picks its own stat's
		    // action.
		    PersonDetailPageView.getFriendLayout(view).setOnClickListener(
			    new PersonFriendCountListener(this, detailData.personInfo));
		    PersonDetailPageView.getFollowLayout(view).setOnClickListener(
			    new PersonFollowerCountListener(this, detailData.personInfo));
		}

		// Populate the ActionButton part
		ActionButton actionButton = detailData.followButton;
		if (actionButton != null) {
		    PersonDetailPageView.getFollowButton(view).setVisibility(View.VISIBLE);
		    PersonDetailPageView.getFollowButton(view).setText(actionButton.text);
		    // An active button uses the follow background with white text, and an inactive one
		    // uses the other background with the detail_person_other color. The listener set below
		    // is attached in both cases, so the button stays clickable either way.
		    if (actionButton.active) {
			PersonDetailPageView.getFollowButton(view).setBackgroundResource(
				R.drawable.bg_buttom_follow);
			// Set text color
			PersonDetailPageView.getFollowButton(view).setTextColor(Color.WHITE);
		    } else {
			PersonDetailPageView.getFollowButton(view).setBackgroundResource(
				R.drawable.bg_buttom_letter);
			// Set text color
			PersonDetailPageView.getFollowButton(view).setTextColor(
				view.getResources().getColor(R.color.detail_person_other));
		    }

		    PersonDetailPageView.getFollowButton(view).setOnClickListener(
			    new PersonActionListener(this, actionButton));
		} else {
		    PersonDetailPageView.getFollowButton(view).setVisibility(View.GONE);
		}

		// Populate the letter part
		actionButton = detailData.messageButton;
		if (actionButton != null) {
		    PersonDetailPageView.getMessageButton(view).setVisibility(View.VISIBLE);
		    // An inactive message button stays visible but disabled; its text and listener are set
		    // only in the active case.
		    if (actionButton.active) {
			PersonDetailPageView.getMessageButton(view).setEnabled(true);
			PersonDetailPageView.getMessageButton(view).setText(actionButton.text);
			PersonDetailPageView.getMessageButton(view).setOnClickListener(
				new PersonActionMessageListener(this, actionButton));
		    } else {
			PersonDetailPageView.getMessageButton(view).setEnabled(false);
		    }
		} else {
		    PersonDetailPageView.getMessageButton(view).setVisibility(View.GONE);
		}

	    } else {
		// Without personInfo only the header layout is hidden; the follow and message buttons are
		// not touched here.
		PersonDetailPageView.getPersonLayout(view).setVisibility(View.GONE);
	    }

	    // Populate the weibo list part
	    WeiboList weiboList = this.data.weiboList;
	    if (weiboList != null) {
		PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
		// A new adapter is built over the list's items on each run, replacing any earlier one.
		WeiboPersonAdapter adapter = new WeiboPersonAdapter(this.view, activity, weiboList.items);
		PersonDetailPageView.getListView(view).setAdapter(adapter);
		// The more button appears only when the list carries a moreAction for it to dispatch.
		if (weiboList.moreAction != null) {
		    PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
		    PersonDetailPageView.getMoreButton(view).setOnClickListener(
			    new FollowListListener(this, weiboList));
		} else {
		    PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
		}
	    } else {
		// With no list, both the list view and the more button are hidden.
		PersonDetailPageView.getListView(view).setVisibility(View.GONE);
		PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
	    }
	}
    }

}
