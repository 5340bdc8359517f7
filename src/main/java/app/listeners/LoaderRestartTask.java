/*
 * Restarts loader 4 of the renaming activity with no arguments and the activity as callbacks;
 * FileRenameListener posts it to the UI thread.
 */
package app.listeners;

public class LoaderRestartTask implements Runnable {

    public final FileRenameListener listener;

    public LoaderRestartTask(FileRenameListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getLoaderManager().restartLoader(4, null, listener.activity);
    }
}
