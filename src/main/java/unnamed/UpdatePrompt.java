// SKELETON: filled by its issue
package unnamed;

final class UpdatePrompt implements Runnable {
    UpdatePrompt(UpdateCheckTask task, String versionText, String downloadUrl) {
    }

    public final void run() {
    }
}
