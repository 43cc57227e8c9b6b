/*
 * Opens the first action item of a group from the loader's activity. With more than one item, it
 * wraps the same item list in a new ActionGroup and passes that as an InnerItem along with the
 * first item. With exactly one item it opens that item alone, and an empty group does nothing.
 */
package unnamed;

final class OpenFirstItemRunnable implements Runnable {
    private StartupLoader pageHolder;
    private ActionGroup group;

    OpenFirstItemRunnable(StartupLoader pageLoader, ActionGroup actionGroup) {
        this.pageHolder = pageLoader;
        this.group = actionGroup;
    }

    @Override
    public final void run() {
        if (this.group.items.size() > 1) {
            ActionGroup actionGroup = new ActionGroup();
            actionGroup.items = this.group.items;
            InnerItem innerItem = new InnerItem(true, actionGroup, null);
            ActionDispatcher.handleActivityAction(this.pageHolder.activity, (ActionItem) this.group.items.get(0), innerItem);
        } else if (this.group.items.size() == 1) {
            ActionDispatcher.handleActivityAction(this.pageHolder.activity, (ActionItem) this.group.items.get(0), null);
        }
    }
}
