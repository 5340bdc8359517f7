/*
 * Runnable that initialises loader 8 on the activity held by an AudioListSortReloadCallback. That
 * same activity also receives the loader callbacks.
 */
package app.listeners;

public class AudioLoaderRestartRunnable implements Runnable {
    public final AudioListSortReloadCallback listener;

    public AudioLoaderRestartRunnable(AudioListSortReloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.getLoaderManager().initLoader(8, null, this.listener.activity);
    }
}
