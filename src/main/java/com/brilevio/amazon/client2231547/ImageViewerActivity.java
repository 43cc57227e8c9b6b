package com.brilevio.amazon.client2231547;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the picture whose URL comes in the "SourceID" extra (type 11 items, image links, list and
 * feed pictures), fitted to the screen. The header menu's download entry (105) saves it.
 */
public class ImageViewerActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The page is this picture, not the item BaseActivity would open (an item of type 11 opens
    // this activity again).
    getIntent().putExtra("isExtends", true);
    super.onCreate(savedInstanceState);
    String url = getIntent().getStringExtra("SourceID");
    ImageView imageView = new ImageView(this);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    mainView.removeAllViews();
    mainView.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        RelativeLayout.LayoutParams.FILL_PARENT));
    sessionHelper.loadImage(this, url, imageView, iconBitmap, screenWidth, 0, null, 0);
    menuBar.setlistAdapter(this, null, url);
  }
}
