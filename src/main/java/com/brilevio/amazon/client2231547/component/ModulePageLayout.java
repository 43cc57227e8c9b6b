package com.brilevio.amazon.client2231547.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ItemListAdapter;
import unnamed.ModuleConfig;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleIconAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePageInfo;
import unnamed.ModuleTextView;
import unnamed.NewsItem;
import unnamed.SessionHelper;
import unnamed.ThemeColors;

/**
 * The native module page: one block per module of a ModulePageInfo, stacked in a vertical layout
 * inside a ScrollView. columnCount above 1 makes an icon grid; otherwise layoutType picks the
 * block: 1 icon list, 2 feed rows (shop, weibo, forum), 3 text cells, anything else list rows.
 */
public class ModulePageLayout extends LinearLayout {

    private Activity activity;

    private ThemeColors colors;

    private SessionHelper imageLoader;

    private Bitmap defaultImage;

    private Bitmap defaultAvatar;

    private int itemWidth;

    public static Activity getActivity(ModulePageLayout layout) {
        return layout.activity;
    }

    public static ThemeColors getColors(ModulePageLayout layout) {
        return layout.colors;
    }

    public static SessionHelper getImageLoader(ModulePageLayout layout) {
        return layout.imageLoader;
    }

    public static Bitmap getDefaultImage(ModulePageLayout layout) {
        return layout.defaultImage;
    }

    public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
        return layout.defaultAvatar;
    }

    public static int getItemWidth(ModulePageLayout layout) {
        return layout.itemWidth;
    }

    /**
     * Colours a new row by the module style and returns its text colour: odd styles 1..7 are dark
     * rows, even ones light, 0 keeps the page background; 8 (dark) and 9 (light) alternate their
     * two colours, which the adapters set by row position.
     */
    public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
        if (style == 8) {
            return Color.WHITE;
        }
        if (style == 9 || style == 0) {
            return Color.BLACK;
        }
        view.setBackgroundColor(style % 2 == 1 ? layout.colors.darkBg : layout.colors.lightBg);
        return style % 2 == 1 ? Color.WHITE : Color.BLACK;
    }

    public ModulePageLayout(Context context) {
        this(context, null);
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.activity = (Activity) context;
        this.imageLoader = new SessionHelper(context);
        this.defaultImage = DensityUtil.toBitmap(getResources().getDrawable(R.drawable.icon));
        this.defaultAvatar = DensityUtil.toBitmap(getResources().getDrawable(R.drawable.weibo_user_male));
        this.itemWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /** Adds the page's modules; false when it has none to show. */
    public final boolean bind(ModulePageInfo page) {
        this.colors = page.colors;
        for (int i = 0; i < page.modules.size(); i++) {
            ModuleConfig config = (ModuleConfig) page.modules.get(i);
            if (config.columnCount > 1) {
                GridView grid = new FullHeightGridView(getContext());
                grid.setNumColumns(config.columnCount);
                addBlock(grid, new ModuleIconAdapter(this, getContext(), config.items, config, config.textColor, true), config);
            } else if (config.layoutType == 1) {
                addBlock(new MyListView(getContext()), new ModuleIconAdapter(this, getContext(), config.items, config, config.textColor, false), config);
            } else if (config.layoutType == 2) {
                addBlock(new MyListView(getContext()), new ModuleItemAdapter(this, getContext(), config.items, config), config);
            } else if (config.layoutType == 3) {
                addTextCells(config);
            } else {
                addBlock(new MyListView(getContext()), new ItemListAdapter(this, getContext(), config.items, config), config);
            }
        }
        return page.modules.size() > 0;
    }

    private void addBlock(AbsListView list, BaseAdapter adapter, ModuleConfig config) {
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ModuleItemClickListener(this, config.items));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Text cells, columnCount to a row; the item marked default shows highlighted. */
    private void addTextCells(ModuleConfig config) {
        LinearLayout row = null;
        int columns = Math.max(1, config.columnCount);
        for (int i = 0; i < config.items.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final NewsItem item = (NewsItem) config.items.get(i);
            boolean highlighted = !item.actionItems.isEmpty() && ((ActionItem) item.actionItems.get(0)).isDefault;
            ModuleTextView cell = new ModuleTextView(this, getContext(), config, highlighted);
            cell.textView.setText(item.title);
            if (!item.actionItems.isEmpty()) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionDispatcher.handleActivityAction(activity, (ActionItem) item.actionItems.get(0), null);
                    }
                });
            }
            row.addView(cell);
        }
    }

    /** A grid that is as tall as all its rows, so the page's ScrollView scrolls it. */
    private static final class FullHeightGridView extends GridView {
        FullHeightGridView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
