/*
 * Re-creates loader 9 on the apps activity, which also acts as the loader's callbacks; it is meant
 * to be posted to the UI thread.
 */
package app.listeners;

public class AppsLoaderInitRunnable implements Runnable {

    public final AppsRefreshDialogListener listener;

    public AppsLoaderInitRunnable(AppsRefreshDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getLoaderManager().initLoader(9, null, listener.activity);
    }
}
