/*
 * Runnable that starts a loader on the owning activity. It uses loader id 7 when built for a
 * VideoListSortReloadCallback and 20 when built for a MediaScanListener3. The activity itself is
 * cast to serve as the loader callbacks.
 */
package app.listeners;

import android.app.Activity;
import android.app.LoaderManager;

public class LoaderStarter  implements Runnable {

        public final VideoListSortReloadCallback owner;
    public final MediaScanListener3 scanOwner;
    private final int loaderId;

    public LoaderStarter(VideoListSortReloadCallback owner) {
        this.owner = owner;
        this.scanOwner = null;
        this.loaderId = 7;
    }

    public LoaderStarter(MediaScanListener3 owner) {
        this.owner = null;
        this.scanOwner = owner;
        this.loaderId = 20;
    }

    @Override
    public void run() {
            // The constructor that was used leaves exactly one of owner and scanOwner non-null.
            Activity activity = owner != null ? owner.activity : scanOwner.activity;
            activity.getLoaderManager().initLoader(loaderId, null, (LoaderManager.LoaderCallbacks<?>) activity);
        }
}
