/*
 * Click listener that hides the menu bar of the BaseActivity passed at construction, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class ActivityActionClickListener  implements View.OnClickListener
{
	private BaseActivity activity;

    public ActivityActionClickListener(BaseActivity baseActivity)
    {
    	this.activity = baseActivity;
    }

	@Override
	public void onClick(View view)
	{
		activity.menuBar.hideMenu();
	}
}
