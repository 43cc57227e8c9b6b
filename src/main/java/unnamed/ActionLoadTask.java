/*
 * Fetches an action's content with the current action item's zid, action id, source id and
 * parameter, then stores the result on the ActionView. The progress dialog is dismissed in both
 * the normal and the exception path. A failed status or a thrown exception is reported by posting
 * a runnable to the view's handler.
 */
package unnamed;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionLoadTask implements Runnable
{
    final ActionView view;

    public ActionLoadTask(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void run()
    {
        try
        {
            ActionView.setActionResult(view, AppUtils.fetchActionShow(ActionView.getActivity(view), ActionView.getActionItem(view).zid, ActionView.getActionItem(view).actionId, ActionView.getActionItem(view).sourceId, ActionView.getActionItem(view).actionParam, ActionView.getActionItem(view),
                    false));
            ActionView.getProgressDialog(view).dismiss();
            // The status is read back from the view after the fetch result has been stored on it.
            if (!ActionView.getActionInfo(view).statusInfo.success)
            {
                ActionResult result = ActionView.getActionInfo(view).statusInfo;
                view.handler.post(new ActionHolderUpdateRunnable(this, result));
            }
            else
            {
                ActionView.showContent(view);
                // Marking the view built lets ActivityResultHandler pass results straight through
                // instead of holding them back.
                ActionView.setBuilt(view, Boolean.valueOf(true));
            }
        }
        catch (Exception exception)
        {
            ActionView.getProgressDialog(view).dismiss();
            view.handler.post(new ActionErrorDialogRunnable(this, exception));
        }
    }
}
