/*
 * Runnable that calls initLoader with id 7 on the video list activity, which also supplies the
 * loader callbacks.
 */
package app.listeners;

public class VideoLoaderStarter implements Runnable {
    public final VideoMediaScanListener listener;

    @Override
    public void run() {
        listener.activity.getLoaderManager().initLoader(7, null, listener.activity);
    }

    public VideoLoaderStarter(VideoMediaScanListener listener){
        this.listener = listener;
    }
}
