// SKELETON: filled by its issue
package unnamed;

final class ShowErrorToastRunnable implements Runnable {
    ShowErrorToastRunnable(UpdateCheckTask task, Exception e) {
    }

    public final void run() {
    }
}
