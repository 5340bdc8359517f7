/*
 * Runs the fragment's refresh callback; MediaScanCallback posts it to the UI thread once a batch
 * scan finishes.
 */
package app.filebrowser.listeners;

public class RefreshRunnable implements Runnable {

    public final MediaScanCallback listener;

    public RefreshRunnable(MediaScanCallback mediaScanCallback) {
        this.listener = mediaScanCallback;
    }

    @Override
    public void run() {
        listener.browser.callback.refresh();
    }
}
