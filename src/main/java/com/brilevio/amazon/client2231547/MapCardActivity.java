/*
 * Shows one map marker's card. onCreate reads the marker from the "mapitem" extra, fixes the
 * picture size and adds a MapCardInfoView built on this activity. The static setters let other
 * code register the views it creates, and loadCard runs a MapCardLoader on the UI thread, which
 * can reach those views and the marker through the getters.
 */
package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.MapCardInfoView;
import unnamed.MapCardLoader;
import unnamed.MapListItem;

/**
 * The card of a map marker (action type 16): its picture, title, traffic, address and phone, which
 * opens the dialer.
 */
public class MapCardActivity extends BaseActivity
{
	private MapListItem cardInfo;
	/**
	 * One value serves both getImageWidth and getImageHeight, which keeps the picture square.
	 */
	private int imageSize;
	/**
	 * These view fields stay null until their setters are called, and the getters return null
	 * before that.
	 */
	private ImageView pictureView;
	private TextView cardTitleView;
	private TextView vehicleView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This is null when the extra is absent.
		this.cardInfo = (MapListItem) getIntent().getSerializableExtra("mapitem");
		// The picture is shown 80dp square (map_info).
		this.imageSize = DensityUtil.dipToPx(this, 80F);
		mainView.removeAllViews();
		// cardInfo and imageSize are set before this view is built, so the getters already return
		// them if the view reads them while it is being constructed.
		mainView.addView(new MapCardInfoView(this, this));
	}

	public static void loadCard(MapCardActivity activity)
	{
		// runOnUiThread runs the loader at once when called on the UI thread and posts it
		// otherwise, so loadCard may be called from a worker thread.
		activity.runOnUiThread(new MapCardLoader(activity));
	}

	public static MapListItem getCardInfo(MapCardActivity activity)
	{
		return activity.cardInfo;
	}

	public static int getImageWidth(MapCardActivity activity)
	{
		return activity.imageSize;
	}

	public static int getImageHeight(MapCardActivity activity)
	{
		return activity.imageSize;
	}

	public static ImageView getPictureView(MapCardActivity activity)
	{
		return activity.pictureView;
	}

	public static void setPictureView(MapCardActivity activity, ImageView view)
	{
		activity.pictureView = view;
	}

	public static TextView getTitleView(MapCardActivity activity)
	{
		return activity.cardTitleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view)
	{
		activity.cardTitleView = view;
	}

	public static TextView getVehicleView(MapCardActivity activity)
	{
		return activity.vehicleView;
	}

	public static void setVehicleView(MapCardActivity activity, TextView view)
	{
		activity.vehicleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity)
	{
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view)
	{
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity)
	{
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view)
	{
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity)
	{
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout view)
	{
		activity.phoneLayout = view;
	}
}
