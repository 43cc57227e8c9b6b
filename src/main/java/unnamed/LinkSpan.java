/*
 * Clickable text span that runs its ActionItem through ActionDispatcher with the detail page's
 * activity. It is drawn without an underline and in one fixed, fully opaque colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan
{
    private ActionItem target;

    private WeiboDetailPageView view;

    public LinkSpan(WeiboDetailPageView view, ActionItem target)
    {
        super();
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(View widget)
    {
        ActionDispatcher.handleActivityAction(WeiboDetailPageView.getActivity(view), this.target, null);
    }

    @Override
    public final void updateDrawState(TextPaint ds)
    {
        // ClickableSpan's own drawing sets the link colour and an underline first, and the two
        // calls after it override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setARGB(255, 61, 174, 254);
    }
}
