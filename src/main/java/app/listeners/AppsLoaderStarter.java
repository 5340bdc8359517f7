/*
 * Runnable that calls initLoader with id 10 on the image-viewer activity, which also supplies the
 * loader callbacks.
 */
package app.listeners;

public class AppsLoaderStarter implements Runnable {
    public final ImageMediaScanListener listener;

    public AppsLoaderStarter(ImageMediaScanListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getLoaderManager().initLoader(10, null, listener.activity);
    }
}
