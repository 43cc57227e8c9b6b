// SKELETON: filled by its issue
package unnamed;

final class ShowToastRunnable implements Runnable {
    ShowToastRunnable(UpdateCheckTask task, UpdateResponse response) {
    }

    public final void run() {
    }
}
