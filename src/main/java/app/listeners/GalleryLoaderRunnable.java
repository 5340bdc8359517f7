package app.listeners;

/**
 * Re-creates gallery loader 2 on the UI thread after GalleryDeleteListener destroyed it.
 */
public class GalleryLoaderRunnable implements Runnable {

    public final GalleryDeleteListener owner;

    public GalleryLoaderRunnable(GalleryDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager().initLoader(2, null, owner.activity);
    }
}
