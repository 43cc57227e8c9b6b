/*
 * Toggles video playback from one button. If the activity's video view is playing, it pauses it
 * and shows the play icon; otherwise it starts it and shows the pause icon. The icon always shows
 * the action the next click will take, the opposite of the new state.
 */
package unnamed;

import android.view.View;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;
import com.brilevio.amazon.client2231547.R;

/**************************************
* 播放，暂停按钮
* ********************************************/
public final class PlayPauseClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (MediaPlayerActivity.getVideoView(activity).isPlaying())
        {
            //暂停状态显示播放按钮
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_play);
            //暂停播放器
            MediaPlayerActivity.getVideoView(activity).pause();
        }
        else
        {
            //播放状态显示暂停按钮
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_pause);
            //开始 播放器
            MediaPlayerActivity.getVideoView(activity).start();
        }
    }

}
