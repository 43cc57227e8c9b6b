/*
 * Runs a response's only item on the UI thread as if the user had picked it.
 */
package unnamed;

final class ShowSingleResultRunnable
  implements Runnable
{
  private ActionRequestThread requestThread;
  private ActionItem item;

  ShowSingleResultRunnable(ActionRequestThread requestThread, ActionItem item)
  {
    this.requestThread = requestThread;
    this.item = item;
  }

  public final void run()
  {
    ActionDispatcher.handleActivityAction(this.requestThread.activity, this.item, this.requestThread.listener);
  }
}
