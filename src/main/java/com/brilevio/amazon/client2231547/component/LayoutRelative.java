package com.brilevio.amazon.client2231547.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.MenuBarCollapser;
import unnamed.SwipeGestureListener;

/**
 * BaseActivity's mainView. A touch collapses the header menu bar first. A rightward swipe is taken
 * from the child page (so BaseActivity's touch listener drags the left panel) only while both
 * gestureEnabled (setBasetouch, set by the activity) and menuEnabled (setTouchable, set by pages
 * whose own content scrolls sideways) are on.
 */
public class LayoutRelative extends RelativeLayout
{
  public boolean menuEnabled = true;
  public boolean gestureEnabled = false;
  private boolean menuDisplayed = false;
  private MenuBarCollapser refresher;
  private GestureDetector swipeDetector;

  public LayoutRelative(Context context)
  {
    super(context);
    swipeDetector = new GestureDetector(context, new SwipeGestureListener(this));
  }

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    swipeDetector = new GestureDetector(context, new SwipeGestureListener(this));
  }

  public static void displayMenu(LayoutRelative layout, boolean displayed)
  {
    layout.menuDisplayed = displayed;
  }

  public static boolean isMenuDisplayed(LayoutRelative layout)
  {
    return layout.menuDisplayed;
  }

  public static MenuBarCollapser getActivityRefresher(LayoutRelative layout)
  {
    return layout.refresher;
  }

  public void setBasetouch(boolean enabled)
  {
    this.gestureEnabled = enabled;
  }

  public void setTouchable(boolean touchable)
  {
    this.menuEnabled = touchable;
  }

  public void setOndispatchTouchEvent(MenuBarCollapser refresher)
  {
    this.refresher = refresher;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN && refresher != null)
      refresher.collapse();
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    return swipeDetector.onTouchEvent(event);
  }
}
