package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/**
 * A product's pictures ("piclist" extra) in a gallery with a position label, opened from the
 * product detail page's main image.
 */
public class AlbumActivity extends BaseActivity
{
	/** Width and height each picture is shown and requested at: the screen width. */
	public int picSize;
	private String[] picList;
	private Gallery gallery;
	private TextView positionView;
	private AlbumAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		picSize = screenWidth;
		mainView.removeAllViews();
		mainView.addView(new AlbumLayout(this, this));
	}

	public static String[] setPicList(AlbumActivity activity, String[] picList) {
		return activity.picList = picList;
	}
	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		return activity.gallery = gallery;
	}
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	public static TextView setPositionView(AlbumActivity activity, TextView positionView) {
		return activity.positionView = positionView;
	}
	public static TextView getPositionView(AlbumActivity activity) {
		return activity.positionView;
	}
	public static AlbumAdapter setAlbumAdapter(AlbumActivity activity, AlbumAdapter albumAdapter) {
		return activity.albumAdapter = albumAdapter;
	}
	public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.albumAdapter;
	}
}
