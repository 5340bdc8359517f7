/*
 * Second step of the sort reload on the archives screen: it calls initLoader with id 6, the
 * activity acting as loader callbacks, after ArchivesDialogCallback destroyed the old loader.
 */
package app.listeners;

public class ArchivesLoaderRestartRunnable implements Runnable {
    private final ArchivesDialogCallback archivesListener;

    public ArchivesLoaderRestartRunnable(ArchivesDialogCallback archivesListener) {
        this.archivesListener = archivesListener;
    }

    @Override
    public void run() {
        this.archivesListener.activity.getLoaderManager().initLoader(6, null, this.archivesListener.activity);
    }
}
