/*
 * Builds a vertical bar with a tappable handle above a four-column grid of menu entries, and
 * slides the grid in or out on each tap. setlistAdapter must run before the grid has anything to
 * show, because it stores the activity's session helper and fills the adapter with the page's
 * items plus the fixed entries. While the animating flag is set, toggle ignores taps; the flag is
 * written through the static setAnimating. The static getters let other classes read the reload
 * listener and the session helper.
 */
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CompleteListener;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.SessionHelper;

/**
 * The header menu bar: a handle that toggles a grid of entries. The entries are the page's menu
 * actions followed by refresh (id 102), home (100), options (101) and, when an image url is given,
 * download (105); MenuBarAdapter binds each one.
 */
public class BaseMenuBar extends LinearLayout
{
  private GridView grid;
  private CompleteListener menuListener;
  private SessionHelper imageLoader;
  private boolean animating = false;
  private boolean shown = false;

  public BaseMenuBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
    TextView handle = new TextView(context);
    handle.setText("Menu");
    handle.setGravity(Gravity.CENTER);
    handle.setPadding(0, 8, 0, 8);
    handle.setBackgroundColor(0xFF1060C0);
    handle.setTextColor(Color.WHITE);
    handle.setOnClickListener(new MenuBarClickListener(this));
    addView(handle, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    grid = new GridView(context);
    grid.setNumColumns(4);
    grid.setBackgroundColor(Color.WHITE);
    // The grid starts gone, so only the handle takes space until the first toggle.
    grid.setVisibility(View.GONE);
    addView(grid, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public static CompleteListener getMenuListener(BaseMenuBar bar)
  {
    return bar.menuListener;
  }

  public static SessionHelper getImageLoader(BaseMenuBar bar)
  {
    return bar.imageLoader;
  }

  public static void setAnimating(BaseMenuBar bar, boolean animating)
  {
    bar.animating = animating;
  }

  public static void setShown(BaseMenuBar bar, boolean shown)
  {
    bar.shown = shown;
  }

  public void setOnReload(CompleteListener listener)
  {
    this.menuListener = listener;
  }

  public void setlistAdapter(BaseActivity activity, ArrayList<ActionItem> menuAction, String url)
  {
    this.imageLoader = activity.sessionHelper;
    ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    if (menuAction != null)
      items.addAll(menuAction);
    // The url decides whether download (105) joins refresh, home and options; e.g. a page item
    // with id 102 and a non-null url give the page item, then 100, 101 and 105.
    int[] fixed = url != null ? new int[] { 102, 100, 101, 105 } : new int[] { 102, 100, 101 };
    for (int id : fixed)
    {
      // A fixed entry that the page already gives (a module page's refresh) is not added twice.
      boolean given = false;
      // The scan covers every item so far, so a page item with a matching id keeps its place and
      // the fixed one is dropped.
      for (ActionItem pageItem : items)
        given |= pageItem.id == id;
      if (given)
        continue;
      ActionItem item = new ActionItem();
      item.id = id;
      items.add(item);
    }
    grid.setAdapter(new MenuBarAdapter(this, activity, items, url));
  }

  public void toggle()
  {
    // A tap while the flag is set does nothing, so a second tap cannot start an animation over a
    // running one.
    if (animating)
      return;
    if (grid.getVisibility() == View.VISIBLE)
      hideMenu();
    else
    {
      grid.setVisibility(View.VISIBLE);
      // The grid is made visible first, then slides up by its own height into place over 200 ms.
      Animation in = new TranslateAnimation(0, 0, grid.getHeight(), 0);
      in.setDuration(200);
      in.setAnimationListener(new MenuBarShowAnimationListener(this));
      grid.startAnimation(in);
    }
  }

  public void hideMenu()
  {
    // Hiding a grid that is already gone does nothing, so this can be called at any time.
    if (grid.getVisibility() != View.VISIBLE)
      return;
    Animation out = new TranslateAnimation(0, 0, 0, grid.getHeight());
    out.setDuration(200);
    out.setAnimationListener(new MenuBarHideAnimationListener(this));
    grid.startAnimation(out);
    grid.setVisibility(View.GONE);
  }
}
