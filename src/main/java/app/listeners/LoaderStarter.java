package app.listeners;

public class LoaderStarter  implements Runnable {

        public final VideoListClearCallback owner;

    public LoaderStarter(VideoListClearCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            // Loader id 7; initLoader reuses an existing loader with that id.
            owner.activity.getLoaderManager().initLoader(7, null, owner.activity);
        }
}
