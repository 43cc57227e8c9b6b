/*
 * Seeks the video when the user drags the seek bar. Starting and stopping tracking do nothing, and
 * progress set by code, as ProgressUpdater does, is ignored because fromUser is false for it.
 */
package unnamed;

import android.widget.SeekBar;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

/*********************************************
* 视频播放进度事件
* *******************************************/
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    //媒体播放界面
    private MediaPlayerActivity activity;

    public ProgressSeekListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar  seekBar)
    {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onProgressChanged(SeekBar  seekBar, int progress, boolean fromUser)
    {
        // The bar position is scaled to milliseconds: progress 50 of max 100 on a 120000 ms video
        // seeks to 60000.
        if (fromUser)
        {
            //播放器指向进度条进度，seekTo播放其选定的时间Msec在毫秒(ms)
            MediaPlayerActivity.getVideoView(activity).seekTo((int)(progress * 1.0/seekBar.getMax() * MediaPlayerActivity.getVideoView(activity).getDuration()));
            //当前进度条进度修改
            seekBar.setProgress(progress);
        }
    }
}
