package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

/**
 * Hides the activity's tip layout when run. GONE also frees the space it took in layout.
 */
public final class HideViewRunnable implements Runnable
{
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity baseActivity)
    {
    	this.activity = baseActivity;
    }

    @Override
    public void run()
    {
    	activity.tipLayout.setVisibility(View.GONE);
    }
}
