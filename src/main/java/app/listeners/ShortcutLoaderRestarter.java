/*
 * Creates loader 5 again on the activity held by a ShortcutDialogListener, passing that activity
 * as the loader callbacks.
 */
package app.listeners;

public class ShortcutLoaderRestarter implements Runnable {

    public final ShortcutDialogListener listener;

    public ShortcutLoaderRestarter(ShortcutDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.getLoaderManager().initLoader(5, null, this.listener.activity);
    }
}
