/*
 * Starts the owner activity's loader with id 4, no arguments, and the activity itself as the
 * loader callbacks.
 */
package app.listeners;

public class LoaderInitRunnable implements Runnable {


    public final DocumentListMediaListener owner;


    public LoaderInitRunnable(DocumentListMediaListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getLoaderManager().initLoader(4, null, owner.activity);
    }
}
