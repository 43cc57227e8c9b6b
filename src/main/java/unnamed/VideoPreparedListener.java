/*
 * Runs when the video is prepared. It hides the loading view, shows the time label, sets the info
 * text and starts playback. It then schedules ProgressTimerTask on the activity's timer every 1000
 * ms after a 1000 ms delay, which drives the once-a-second progress updates. Those tasks reach the
 * activity through this listener's field.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/*******************************************
* 视频准备监听器
* *****************************************/
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    final MediaPlayerActivity activity;

    public VideoPreparedListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    //视频准备完成
    @Override
    public void onPrepared(MediaPlayer mp)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);//加载视图隐藏
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);//时间显示
        MediaPlayerActivity.getInfoText(activity).setText("film");//信息文本
        mp.start();//开始播放
        //开启定时器，进度
        MediaPlayerActivity.getTimer(activity).scheduleAtFixedRate(new ProgressTimerTask(this),1000, 1000, TimeUnit.MILLISECONDS);
    }
}
