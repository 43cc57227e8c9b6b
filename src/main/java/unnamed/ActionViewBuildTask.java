/*
 * Builds the ActionView's content once its action info is loaded. In mode 0 it adds each media
 * item and then lays out a right-aligned horizontal row with one button per action. Any other mode
 * hands the whole info to renderActionInfo. It then sets the header title, marks the view built
 * and replays an activity result that ActivityResultHandler held back while building was
 * unfinished.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class ActionViewBuildTask implements Runnable
{
    final ActionView view;

    public ActionViewBuildTask(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void run()
    {
        if (ActionView.getActionInfo(view).mode == 0)
        {
            int i = ActionView.getActionInfo(view).mediaItems.size();
            for (int j = 0; j < i; j++)
            {
                // A media item that throws while being added is skipped, so the later items are
                // still tried.
                try
                {
                    ActionView.addMediaItem(view, ActionView.getContainer(view), (MediaItem)ActionView.getActionInfo(view).mediaItems.get(j), j);
                }
                catch (Exception exception) { }
            }

            ActionView.clearContainer(view);
            LinearLayout linearlayout = new LinearLayout(ActionView.getActivity(view));
            linearlayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
            linearlayout.setOrientation(LinearLayout.HORIZONTAL);
            linearlayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            // With a null or empty action list, the button row is never attached to the container.
            if (ActionView.getActionInfo(view).actions != null && ActionView.getActionInfo(view).actions.size() > 0)
            {
                for (int k = 0; k < ActionView.getActionInfo(view).actions.size(); k++)
                {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.detail_button);
                    button.setTextColor(view.getResources().getColor(R.color.btncolor));
                    button.setText(((ActionItem) ActionView.getActionInfo(view).actions.get(k)).title);
                    ActionItem action = (ActionItem) ActionView.getActionInfo(view).actions.get(k);
                    // Each button keeps its own action and the shared media item list for the tap
                    // handler.
                    button.setOnClickListener(new ActionButtonTapListener(this, action, ActionView.getActionInfo(view).mediaItems));
                    linearlayout.addView(button, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
                    // The row is removed before it is re-added because adding a view that already
                    // has a parent throws. With three actions the row ends up attached once,
                    // holding three buttons.
                    ActionView.getContainer(view).removeView(linearlayout);
                    ActionView.getContainer(view).addView(linearlayout, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        }
        else
        {
            ActionView.renderActionInfo(view, ActionView.getContainer(view), ActionView.getActionInfo(view));
        }
        ActionView.getActivity(view).showHeader(ActionView.getActionInfo(view).title, null);
        ActionView.setBuilt(view, Boolean.valueOf(true));
        // The held-back result is replayed only after the built flag is set. Clearing the pending
        // flag afterwards keeps a later run from replaying it again.
        if (ActionView.isResultPending(view))
        {
            view.onActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
            ActionView.setResultPending(view, Boolean.valueOf(false));
        }
    }
}
