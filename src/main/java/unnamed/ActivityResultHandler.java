/*
 * Passes activity results to the ActionView but acts only on RESULT_OK, so every other result code
 * is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener
{
    private ActionView view;

    public ActivityResultHandler(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Before the view is built, the codes and intent are stored and flagged.
            // ActionViewBuildTask replays them once it sets the built flag.
            if (!ActionView.isBuilt(view))
            {
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, intent);
                ActionView.setResultPending(view, Boolean.valueOf(true));
                return;
            }
            ActionView.setResultPending(view, Boolean.valueOf(false));
            view.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
