package unnamed;

import com.brilevio.amazon.client2231547.BaseActivity;

public class ActivityRefresher
{
	public final BaseActivity activity;
	
	public ActivityRefresher(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	public void refresh()
	{
		this.activity.collapseMenuBar();
	}
}
