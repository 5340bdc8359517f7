package app.listeners;

/**
 * Posted by DocumentSortReloadCallback after loader 14 is destroyed, so initLoader starts a new
 * load.
 */
public class DocumentLoaderInitRunnable implements Runnable {
    public final DocumentSortReloadCallback callback;

    public DocumentLoaderInitRunnable(DocumentSortReloadCallback sortSelectedCallback) {
        this.callback = sortSelectedCallback;
    }

    @Override
    public void run() {
        this.callback.activity.getLoaderManager().initLoader(14, null, this.callback.activity);
    }
}
