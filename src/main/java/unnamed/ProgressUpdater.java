/*
 * Updates the time label and seek bar from the video's position, only while it is playing, so a
 * paused video keeps the last shown values. The position is held as a float so progress/duration
 * divides as a fraction. For example, 30000 of 120000 ms with a max of 100 gives 25.
 */
package unnamed;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

/*******************
* 在主线程执行实现进度更新
* ***************************/
final  class ProgressUpdater implements Runnable
{
    private ProgressTimerTask owner;

    ProgressUpdater(ProgressTimerTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (MediaPlayerActivity.getVideoView(owner.owner.activity).isPlaying())//是否在播放
        {
            //当前播放时间，总时间
            float progress = MediaPlayerActivity.getVideoView(owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getVideoView(owner.owner.activity).getDuration();
            //文本时间
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int)progress) + " / " + MediaPlayerActivity.formatTime(duration));
            //进度条进度
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int)(progress/duration*MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }
}
