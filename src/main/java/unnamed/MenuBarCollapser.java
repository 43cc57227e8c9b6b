/*
 * Gives callers an object whose collapse call collapses the held activity's menu bar.
 */
package unnamed;

import com.brilevio.amazon.client2231547.BaseActivity;

public class MenuBarCollapser
{
	public final BaseActivity activity;
	
	public MenuBarCollapser(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	public void collapse()
	{
		this.activity.collapseMenuBar();
	}
}
