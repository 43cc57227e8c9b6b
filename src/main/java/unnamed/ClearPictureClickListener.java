/*
 * Click listener that clears the action view's chosen picture: it nulls the stored picture URI,
 * blanks the preview image and hides the preview holder's layout.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ClearPictureClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearPictureClickListener(ActionView actionView) {
        this.view = actionView;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setPictureUri(this.view, null);
        ActionView.getPreviewHolder(this.view).image.setImageBitmap(null);
        ActionView.getPreviewHolder(this.view).layout.setVisibility(View.GONE);
    }
}
