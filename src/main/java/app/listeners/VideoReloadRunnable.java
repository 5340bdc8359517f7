package app.listeners;

/**
 * Re-creates video loader 3 on the UI thread after VideoSortReloadListener destroyed it.
 */
public class VideoReloadRunnable implements Runnable {

    public final VideoSortReloadListener owner;

    public VideoReloadRunnable(VideoSortReloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager()
                .initLoader(3, null, owner.activity);
    }
}
