/*
 * Creates loader 5 again on the ShortcutMediaListener's activity, passing that activity as the
 * callbacks; it is posted to the UI thread after a scan completes.
 */
package app.listeners;

public class ShortcutLoaderStarter implements Runnable {

    public final ShortcutMediaListener listener;

    public ShortcutLoaderStarter(ShortcutMediaListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.getLoaderManager().initLoader(5, null, this.listener.activity);
    }
}
