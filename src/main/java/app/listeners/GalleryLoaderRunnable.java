package app.listeners;

/**
 * Re-creates gallery loader 2 on the UI thread after GallerySortReloadListener destroyed it.
 */
public class GalleryLoaderRunnable implements Runnable {

    public final GallerySortReloadListener owner;

    public GalleryLoaderRunnable(GallerySortReloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager().initLoader(2, null, owner.activity);
    }
}
