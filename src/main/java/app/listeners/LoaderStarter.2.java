package app.listeners;

public class LoaderStarter implements Runnable {
    public final MediaScanListener3 owner;

    public LoaderStarter(MediaScanListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Loader id 20 must match the id destroyed in MediaScanListener3.onScanCompleted.
        owner.activity.getLoaderManager().initLoader(20, null, owner.activity);
    }
}
