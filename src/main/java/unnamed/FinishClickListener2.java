package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

/*******************
* 返回事件监听器2,结束自己MP
* ****************/
public final class FinishClickListener2 implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public FinishClickListener2(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    //结束活动
    @Override
    public void onClick(View v)
    {
        // Closes only the player activity, not the app.
        activity.finish();
    }

}
