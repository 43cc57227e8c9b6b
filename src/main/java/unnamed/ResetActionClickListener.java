/*
 * Click listener that discards the action view's chosen picture: it nulls the picture URI, shows
 * the pick layout again and hides the preview layout.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ResetActionClickListener implements View.OnClickListener {
    private ActionView view;

    public ResetActionClickListener(ActionView actionView) {
        this.view = actionView;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setPictureUri(this.view, null);
        ActionView.getPickLayout(this.view).setVisibility(View.VISIBLE);
        ActionView.getPreviewLayout(this.view).setVisibility(View.GONE);
    }
}
