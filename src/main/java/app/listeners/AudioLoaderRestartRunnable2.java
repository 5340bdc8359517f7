/*
 * Posted to the UI thread after loader 13 was destroyed; it creates that loader again with the
 * owner's audio activity as its callbacks.
 */
package app.listeners;

public class AudioLoaderRestartRunnable2 implements Runnable {
    public final AudioReloadCallback owner;

    public AudioLoaderRestartRunnable2(AudioReloadCallback audioReloadCallback) {
        owner = audioReloadCallback;
    }

    @Override
    public void run(){
        owner.activity.getLoaderManager().initLoader(13, null, owner.activity);
    }
}
