package app.listeners;

/**
 * Posted by DocumentPasteDialogCallback after loader 14 is destroyed, so initLoader starts a new
 * load.
 */
public class DocumentLoaderInitRunnable implements Runnable {
    public final DocumentPasteDialogCallback callback;

    public DocumentLoaderInitRunnable(DocumentPasteDialogCallback sortSelectedCallback) {
        this.callback = sortSelectedCallback;
    }

    @Override
    public void run() {
        this.callback.activity.getLoaderManager().initLoader(14, null, this.callback.activity);
    }
}
