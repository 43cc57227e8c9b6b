/*
 * Finishes the media player activity when the back control is clicked; it does not pause the video
 * or stop the timer itself.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

/*******************
* 返回事件监听器2,结束自己MP
* ****************/
public final class PlayerBackClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public PlayerBackClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    //结束活动
    @Override
    public void onClick(View v)
    {
        activity.finish();
    }

}
