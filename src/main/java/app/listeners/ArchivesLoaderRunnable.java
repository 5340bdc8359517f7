/*
 * Second step of the reload after a media scan: it calls initLoader with id 6, the activity acting
 * as loader callbacks, once ArchivesMediaScanListener has destroyed the previous loader.
 */
package app.listeners;

public class ArchivesLoaderRunnable implements Runnable {
    private final ArchivesMediaScanListener archivesListener;

    public ArchivesLoaderRunnable(ArchivesMediaScanListener archivesListener) {
        this.archivesListener = archivesListener;
    }

    @Override
    public void run() {
        this.archivesListener.activity.getLoaderManager().initLoader(6, null, this.archivesListener.activity);
    }
}
