/*
 * Click handler of one goods row: it dispatches that item's action through ActionDispatcher with
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GoodsClickListener implements View.OnClickListener {
    private GoodsAdapter adapter;
    private GoodsItem o;

    GoodsClickListener(GoodsAdapter adap, GoodsItem i) {
        this.adapter = adap;
        this.o = i;
    }

    public final void onClick(View v) {
        ActionDispatcher.handleActivityAction(this.adapter.activity, o.action, null);
    }
}
