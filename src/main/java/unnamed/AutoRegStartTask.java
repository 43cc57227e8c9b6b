/*
 * Runnable that the loader posts to the activity handler when no login is stored and an AutoReg
 * string is configured; it starts an AutoRegTask between two debug markers.
 */
package unnamed;

final class AutoRegStartTask implements Runnable {
    private StartupLoader loader;

    AutoRegStartTask(StartupLoader startupLoader) {
        this.loader = startupLoader;

    }

    public final  void run() {
        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
        new AutoRegTask(this.loader.activity).execute();
        AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:AutoReg_End");
    }
}
