package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture cell of the grids and of the full list's rows. With highlight on, it is tinted while
 * pressed.
 */
public class MyGridImageView extends ImageView
{
  private boolean highlight;

  public MyGridImageView(Context context, boolean highlight)
  {
    super(context);
    this.highlight = highlight;
  }

  public MyGridImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.highlight = true;
  }

  @Override
  protected void drawableStateChanged()
  {
    super.drawableStateChanged();
    if (highlight && isPressed())
      setColorFilter(Color.argb(96, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    else
      clearColorFilter();
  }
}
