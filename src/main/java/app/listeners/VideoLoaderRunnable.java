/*
 * Posted by VideoScanListener after a scan, it re-creates video loader 3 on the UI thread with the
 * activity as its callbacks.
 */
package app.listeners;

public class VideoLoaderRunnable implements Runnable {

    public final VideoScanListener owner;

    public VideoLoaderRunnable(VideoScanListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager()
                .initLoader(3, null, owner.activity);
    }
}
