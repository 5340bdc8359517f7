/*
 * Restarts a list after a gallery scan by calling initLoader with id 2, passing the activity held
 * by the given GalleryScanListener as loader callbacks.
 */
package app.listeners;

public class ArchivesRestartLoaderRunnable implements Runnable {
    private final GalleryScanListener archivesListener;

    public ArchivesRestartLoaderRunnable(GalleryScanListener archivesListener) {
        this.archivesListener = archivesListener;
    }

    @Override
    public void run() {
        this.archivesListener.activity.getLoaderManager().initLoader(2, null, this.archivesListener.activity);
    }
}
