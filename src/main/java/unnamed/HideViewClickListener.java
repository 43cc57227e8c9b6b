package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

/**
 * Hides the activity's tip layout on click. GONE also frees the space it took.
 */
public final class HideViewClickListener  implements View.OnClickListener
{
	private BaseActivity activity;

    public HideViewClickListener(BaseActivity baseActivity)
    {
    	this.activity = baseActivity;
    }

	@Override
	public void onClick(View view)
	{
    	activity.tipLayout.setVisibility(View.GONE);
	}
}
