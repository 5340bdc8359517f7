package app.listeners;

/**
 * Re-creates video loader 3 on the UI thread after VideoDeleteListener destroyed it.
 */
public class VideoReloadRunnable implements Runnable {

    public final VideoDeleteListener owner;

    public VideoReloadRunnable(VideoDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager()
                .initLoader(3, null, owner.activity);
    }
}
