/*
 * Reacts to a choice in the sort dialog. It destroys document loader 14, clears the selected paths
 * and posts DocumentLoaderInitRunnable to the UI thread so the list loads again.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;

import java.util.ArrayList;

public class DocumentSortReloadCallback implements SortDialogFragment.SortSelectedCallback {
    public final SB_DocumentActivity activity;

    public DocumentSortReloadCallback(SB_DocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        this.activity.getLoaderManager().destroyLoader(14);
        SB_DocumentActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new DocumentLoaderInitRunnable(this));
    }
}
