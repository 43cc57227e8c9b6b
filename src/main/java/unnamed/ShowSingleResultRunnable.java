package unnamed;

final class ShowSingleResultRunnable
  implements Runnable
{
  private ActionRequestThread requestThread;
  private ActionItem item;

  ShowSingleResultRunnable(ActionRequestThread param, ActionItem item)
  {
    this.requestThread = param;
    this.item = item;
  }

  public final void run()
  {
    // The single item is handled as if the user had picked it. A type 4 item starts another server
    // request.
    ActionDispatcher.handleActivityAction(this.requestThread.activity, this.item, this.requestThread.listener);
  }
}
