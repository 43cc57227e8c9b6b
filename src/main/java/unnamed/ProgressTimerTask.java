/*
 * Runs each second on the activity's timer, as scheduled in VideoPreparedListener. It only posts a
 * ProgressUpdater to the activity's handler, so the view updates happen on the handler's thread
 * and not the timer's.
 */
package unnamed;

import com.brilevio.amazon.client2231547.MediaPlayerActivity;

/*********************************
 *定时查询进度任务
 **********************************/
final  class ProgressTimerTask implements Runnable
{
    final VideoPreparedListener owner;

    ProgressTimerTask(VideoPreparedListener owner)
    {
        this.owner=owner;
    }

    @Override
    public void run()
    {
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
    }

}
