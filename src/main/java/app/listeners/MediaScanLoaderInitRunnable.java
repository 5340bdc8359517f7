/*
 * Posted by AppsMediaScanListener after a media scan; it re-creates loader 9 on the apps activity,
 * which supplies the loader callbacks.
 */
package app.listeners;

public class MediaScanLoaderInitRunnable implements Runnable {

    public final AppsMediaScanListener listener;

    public MediaScanLoaderInitRunnable(AppsMediaScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getLoaderManager().initLoader(9, null, listener.activity);
    }
}
