/*
 * Opens ShareActivity for the status shown on the page. The extras are the view's root item, a
 * title built from the sharewho format with the poster's name, the picture URL (or an empty string
 * when there is no picture), and a description. For the description, the text of every content
 * segment is joined in order with no separator, for example segments "a" and "b" give "ab".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.ShareActivity;
import com.brilevio.amazon.client2231547.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboShareClickListener implements View.OnClickListener
{
	private DetailBindRunnable parent;
	
	WeiboShareClickListener(DetailBindRunnable parent)
	{
		this.parent = parent;
	}
	
	@Override
    public final void onClick(View v)
    {
		Intent intent = new Intent(this.parent.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getRootItem(this.parent.view));
        intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(parent.view).getString(R.string.sharewho), this.parent.detail.status.user.name));
        intent.putExtra("ImageURL", this.parent.detail.status.picture != null ? this.parent.detail.status.picture.url : "");
        StringBuffer content = new StringBuffer();
        for (ContentSegment segment : (ArrayList<ContentSegment>) this.parent.detail.status.segments) content.append(segment.text);
        intent.putExtra("Description", content.toString());
        WeiboDetailPageView.getActivity(this.parent.view).startActivity(intent);
    }
}
