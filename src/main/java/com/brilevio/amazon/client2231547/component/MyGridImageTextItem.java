/*
 * Builds a vertical, horizontally centred cell whose children always come in the same order:
 * picture, then title, then price. Each child is a public field, so an adapter can fill it
 * directly. The caller decides whether the cell takes focus. The touch and focus listeners are
 * attached after the children exist and are given the whole cell.
 */
package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/**
 * One cell of the picture-and-text grid: a square picture over a title and a price line. Its
 * background shows the pressed and focused colour.
 */
public class MyGridImageTextItem extends LinearLayout
{
  public ImageView imageView;
  public TextView titleView;
  public TextView priceView;

  public MyGridImageTextItem(Context context, int iconSize, boolean focusable)
  {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setFocusable(focusable);
    setBackgroundColor(getResources().getColor(R.color.listcolor1));
    imageView = new ImageView(context);
    // Width and height are both iconSize pixels, so the picture stays square whatever bitmap is
    // set.
    addView(imageView, new LayoutParams(iconSize, iconSize));
    titleView = new TextView(context);
    titleView.setSingleLine(true);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    priceView = new TextView(context);
    priceView.setSingleLine(true);
    addView(priceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    setOnTouchListener(new GridItemTouchListener(this));
    setOnFocusChangeListener(new GridItemFocusListener(this));
  }
}
