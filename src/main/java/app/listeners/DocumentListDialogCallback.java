/*
 * Reloads the document list after a sort choice: loader 4 is destroyed and the selection emptied
 * here, then DocumentListLoaderStarter creates the loader again on the UI thread.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

import java.util.ArrayList;

public class DocumentListDialogCallback implements SortDialogFragment.SortSelectedCallback {


    public final SB_DocumentListActivity activity;


    public DocumentListDialogCallback(SB_DocumentListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        // Destroying first matters because initLoader keeps an existing loader with the same id
        // instead of starting a new load.
        this.activity.getLoaderManager().destroyLoader(4);
        SB_DocumentListActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new DocumentListLoaderStarter(this));
    }
}
