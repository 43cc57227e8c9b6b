/*
 * Runs on the UI thread and opens the action chooser for a response with more than one item.
 */
package unnamed;

final class ShowResultListRunnable
  implements Runnable
{
  private ActionRequestThread requestThread;
  private ActionResponse response;

  ShowResultListRunnable(ActionRequestThread requestThread, ActionResponse response)
  {
    this.requestThread = requestThread;
    this.response = response;
  }

  public final void run()
  {
    ActionDispatcher.showActionChooser(this.requestThread.activity, this.response.items, this.requestThread.listener);
  }
}
