/*
 * Slides a BaseActivity panel by a total distance in fixed steps. The background thread only
 * counts the steps and publishes one progress per step. Each progress update then runs on the UI
 * thread and calls BaseActivity.slideBy with that step's amount. Dragging is locked in
 * onPreExecute and unlocked in onPostExecute, so a user drag cannot interleave with the slide.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import com.brilevio.amazon.client2231547.BaseActivity;

public final class PanelSlideTask extends AsyncTask {

    public PanelSlideTask(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        Integer[] sourceParams = (Integer[])params;
        // params[0] is the total and params[1] the signed step, which must be non-zero as a
        // divisor; count is ceil(total / |step|), so 100 and -30 give 3 with remainder 10, hence
        // 4.
        int count = sourceParams[0].intValue() / Math.abs(sourceParams[1].intValue());
        if (sourceParams[0].intValue() % Math.abs(sourceParams[1].intValue()) != 0)
            count++;
        for (int i = 0; i < count; i++)
            publishProgress(new Integer[] {
                sourceParams[0], sourceParams[1], Integer.valueOf(i + 1)
            });

        return null;
    }

    @Override
    protected final void onPostExecute(Object params) {
        BaseActivity.setDragLocked(activity, false);
        super.onPostExecute(params);
    }
    @Override
    protected final void onProgressUpdate(Object[] params) {
        Integer[] sourceParams = (Integer[])params;
        int offsetY = Math.abs(sourceParams[1].intValue()) * sourceParams[2].intValue();
        int requestValue = sourceParams[0].intValue() - offsetY;
        int actualValue = 0;
        // Full steps move by the step itself, and the last one moves only the rest, with the
        // step's sign. For 100 and -30, step 4 gives 100 - 120 = -20 and slides -(30 - 20) = -10,
        // so the slides total -100.
        if (sourceParams[1].intValue() < 0)
            actualValue = requestValue > 0 ? sourceParams[1].intValue() : -(Math.abs(sourceParams[1].intValue()) - Math.abs(requestValue));
        else
            actualValue = requestValue > 0 ? sourceParams[1].intValue() : Math.abs(sourceParams[1].intValue()) - Math.abs(requestValue);
        BaseActivity.slideBy(activity, actualValue);
    }

    protected final void onPreExecute() {
        BaseActivity.setDragLocked(activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private BaseActivity activity;


}
