/*
 * Runnable posted after the splash ad settings are parsed; running it calls onConfigLoaded on the
 * splash activity held by the given SplashAdsConfigCallback.
 */
package app.listeners;

public class ArchivesInitLoaderRunnable implements Runnable {
    private final SplashAdsConfigCallback archivesListener;

    public ArchivesInitLoaderRunnable(SplashAdsConfigCallback archivesListener) {
        this.archivesListener = archivesListener;
    }

    @Override
    public void run() {
        this.archivesListener.activity.onConfigLoaded();
    }
}
