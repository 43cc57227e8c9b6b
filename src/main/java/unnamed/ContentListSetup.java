/*
 * Builds the main screen from the loaded app config, as a runnable that StartupLoader posts
 * through the activity's handler. It picks one of three pages: a plain item list or grid when
 * there is neither raw HTML nor a module page, otherwise a raw HTML page in the web view, or a
 * module page bound by the module loader. It then sets up the bottom column grid from the grid
 * items, and finally ends the loading state. The list and grid adapters read the gridData maps
 * that StartupLoader fills just before posting this runnable, so it must run after that loop.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.main;

final class ContentListSetup implements Runnable {
    private StartupLoader loader;

    ContentListSetup(StartupLoader startupLoader) {
        this.loader = startupLoader;
    }

    public final void run() {
        // Stays 0 for the list or grid page and becomes 1 for HTML or module pages; only mode 0
        // gets the background and visibility changes at the end.
        int pageMode = 0;
        // The plain list mode needs an empty orgHtml and a null modulePage; when both HTML and a
        // module page are present, the HTML page wins in the else branch.
        if ((main.getAppConfig(this.loader.activity).orgHtml.equals(""))
                && (main.getAppConfig(this.loader.activity).modulePage == null)) {
            // A uiControl of 0 selects the icon grid; any other value selects the list layout,
            // which also shows each item's summary.
            if (main.getAppConfig(this.loader.activity).uiControl == 0) {
                //gridicon grid
                FilterableAdapter gridAdapter1 = new FilterableAdapter(this.loader.activity,
                        main.getGridData(this.loader.activity), R.layout.griditem,
                        new String[]{"ItemImage", "ItemText"},
                        new int[]{R.id.ItemImage, R.id.ItemText});
                // The grid and the list share the same data and click listener; the view that is
                // not used is hidden.
                main.getListView(this.loader.activity).setVisibility(View.GONE);
                main.getGridView(this.loader.activity).setVisibility(View.VISIBLE);
                main.getGridView(this.loader.activity).setAdapter(gridAdapter1);
                main.getGridView(this.loader.activity).setOnItemClickListener(new ListItemClickListener(this.loader.activity));
            } else {
                // list mode, icon + label + label
                FilterableAdapter gridAdapter1 = new FilterableAdapter(this.loader.activity,
                        main.getGridData(this.loader.activity), R.layout.mainlistitem,
                        new String[]{"ItemImage", "ItemText", "ItemComment"},
                        new int[]{R.id.listicon, R.id.title, R.id.summary});
                main.getGridView(this.loader.activity).setVisibility(View.GONE);
                main.getListView(this.loader.activity).setVisibility(View.VISIBLE);
                main.getListView(this.loader.activity).setAdapter(gridAdapter1);
                main.getListView(this.loader.activity).setOnItemClickListener(new ListItemClickListener(this.loader.activity));
            }
        } else {
            pageMode = 1;
            ((TextView) this.loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            // The HTML is loaded against the API base URL, so relative links in it resolve against
            // that server.
            if (!main.getAppConfig(this.loader.activity).orgHtml.equals("")) {
                // raw html page
                main.getWebView(this.loader.activity)
                        .loadDataWithBaseURL(
                                RequestParams.getApiUrl(this.loader.activity, ""),
                                main.getAppConfig(this.loader.activity).orgHtml,
                                "text/html", "utf-8", "");
            } else {
                //new module mode
                if (main.getAppConfig(this.loader.activity).modulePage.backgroundColor != 0)
                    main.getBackgroundView(this.loader.activity)
                            .setBackgroundColor(main.getAppConfig(
                                    this.loader.activity).modulePage.backgroundColor);
                // The background image is fetched only for a non-null, non-empty URL, and the
                // fetch runs as an async task.
                if (main.getAppConfig(this.loader.activity).modulePage.backgroundImageUrl != null) {
                    if (!main.getAppConfig(this.loader.activity).modulePage.backgroundImageUrl.equals("")) {
                        // load the module background
                        (new BackgroundLoadTask(this.loader.activity, main.getBackgroundView(this.loader.activity),
                                main.getAppConfig(this.loader.activity).modulePage.backgroundImageUrl)).execute(new Object[0]);
                    }
                }
                AppUtils.printDebug("addModulePage           2");
                // The screen is revealed here only if binding the module page succeeds; if the
                // bind fails, the splash is not hidden, because the mode 0 block below is skipped.
                if (main.getModuleLoader(this.loader.activity).
                        bind(main.getAppConfig(this.loader.activity).modulePage)) {
                    main.getBackgroundView(loader.activity)
                            .setVisibility(View.VISIBLE);
                    loader.activity.findViewById(R.id.splash)
                            .setVisibility(View.GONE);
                    loader.activity.findViewById(R.id.logoview)
                            .setVisibility(View.GONE);
                    loader.activity.findViewById(R.id.footerList)
                            .setVisibility(View.VISIBLE);
                    loader.activity.findViewById(R.id.catall)
                            .setVisibility(View.VISIBLE);
                    main.setPageShown(true);
                    main.setLoading(loader.activity, false);
                }
            }
        }
        // The column grid gets one column per grid item; when there are no grid items, it is
        // hidden.
        if (main.getGridItems(loader.activity).size() > 0) {
            main.getColumnGrid(loader.activity).setNumColumns(
                    main.getGridItems(loader.activity).size());
            int screenWidth = loader.activity.getWindowManager().getDefaultDisplay().getWidth();
            int columnWidth = screenWidth / main.getGridItems(loader.activity).size();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            loader.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The column width is chosen by the screen's pixel width: a width of at most 320 gives
            // 60, at most 480 gives (width - 40) / 4, so 480 gives 110, and wider screens get 120.
            if (displaymetrics.widthPixels <= 320)
                columnWidth = 60;
            else if (displaymetrics.widthPixels <= 480)
                columnWidth = (displaymetrics.widthPixels - 40) / 4;
            else
                columnWidth = 120;

            main.getColumnGrid(loader.activity).setColumnWidth(columnWidth);
            // Appends a blank ActionItem to the config's menu items before the column grid adapter
            // is built.
            main.getAppConfig(loader.activity).menuActionItems.add(new ActionItem());
            main.getColumnGrid(loader.activity).setAdapter(new GridAdapter(
                    this.loader.activity,
                    loader.activity,
                    main.getGridItems(loader.activity)
            ));
            main.getColumnGrid(loader.activity).setOnItemClickListener(new ListItemClickListener(this.loader.activity));
        } else {
            main.getColumnGrid(loader.activity).setVisibility(View.GONE);

        }


        // Only the list or grid page switches to the main background and hides the splash here; a
        // module page did this itself after a successful bind.
        if (pageMode == 0) {
            loader.activity.findViewById(R.id.mainlayout)
                    .setBackgroundResource(R.drawable.mainbg);
            loader.activity.findViewById(R.id.splash)
                    .setVisibility(View.GONE);
            loader.activity.findViewById(R.id.footerList)
                    .setVisibility(View.VISIBLE);
            loader.activity.findViewById(R.id.catall)
                    .setVisibility(View.VISIBLE);
        }
        // Runs for every page mode, so the loading state ends even when a module bind failed or an
        // HTML page is still loading in the web view.
        main.setPageShown(true);
        main.setLoading(loader.activity, false);
    }
}
