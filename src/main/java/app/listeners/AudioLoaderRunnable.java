/*
 * Calls initLoader with id 13 on the scan listener's audio activity, which also serves as the
 * loader callbacks.
 */
package app.listeners;

public class AudioLoaderRunnable implements Runnable{
    public final AudioScanListener owner;
    public AudioLoaderRunnable(AudioScanListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.getLoaderManager().initLoader(13, null, this.owner.activity);
    }
}
