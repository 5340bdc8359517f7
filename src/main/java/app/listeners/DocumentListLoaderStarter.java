/*
 * Second half of the document list reload: it creates loader 4 again, with the activity as its
 * callbacks, after the caller has destroyed it.
 */
package app.listeners;

public class DocumentListLoaderStarter implements Runnable {

    public final DocumentListDialogCallback listener;


    public DocumentListLoaderStarter(DocumentListDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.getLoaderManager().initLoader(4, null, this.listener.activity);
    }
}
