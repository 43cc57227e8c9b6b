/*
 * Packaged as a Runnable, this dispatches one action item from the loader's activity through
 * ActionDispatcher.handleActivityAction, with no inner item.
 */
package unnamed;

final class OpenItemRunnable implements Runnable {
    private StartupLoader pageHolder;
    private ActionItem actionItem;

    OpenItemRunnable(StartupLoader pageHolder, ActionItem actionItem) {
        this.pageHolder = pageHolder;
        this.actionItem = actionItem;
    }

    @Override
    public final void run() {
        ActionDispatcher.handleActivityAction(this.pageHolder.activity, this.actionItem, null);
    }
}
