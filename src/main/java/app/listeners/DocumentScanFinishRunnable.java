/*
 * Posted to the UI thread by DocumentMediaScanListener after loader 14 is destroyed, so this
 * initLoader call starts a new document load.
 */
package app.listeners;

public class DocumentScanFinishRunnable implements Runnable {
    public final DocumentMediaScanListener scanListener;

    public DocumentScanFinishRunnable(DocumentMediaScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void run() {
        this.scanListener.activity.getLoaderManager().initLoader(14, null, this.scanListener.activity);
    }
}
