/*
 * Click handler for one label row of LabelListAdapter. It marks the bound ActionItem as the
 * selected label on the adapter's list view, and only then reloads that view.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

final class ImgTxtItemClickListener
    implements View.OnClickListener
{
    private LabelListAdapter adapter;
    private ActionItem menu;

    ImgTxtItemClickListener(LabelListAdapter adapter, ActionItem menu)
    {
        this.adapter = adapter;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v)
    {
        CListGridImgTxtView.setSelectedLabel(adapter.listView, menu);
        CListGridImgTxtView.reload(adapter.listView);
    }
}
