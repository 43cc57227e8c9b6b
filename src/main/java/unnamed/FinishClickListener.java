/*
 * Click listener that finishes the BaseActivity it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class FinishClickListener implements View.OnClickListener
{
    private BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity)
    {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
