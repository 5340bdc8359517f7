/*
 * Posted to the UI thread by AudioMediaScanListener after loader 8 is destroyed, so this
 * initLoader call starts a new audio load.
 */
package app.listeners;

public class AudioScanFinishRunnable implements Runnable {
    public final AudioMediaScanListener scanListener;

    public AudioScanFinishRunnable(AudioMediaScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void run() {
        this.scanListener.activity.getLoaderManager().initLoader(8, null, this.scanListener.activity);
    }
}
