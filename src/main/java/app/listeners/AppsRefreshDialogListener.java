/*
 * Handles a sort choice for the apps list by discarding loader 9 and the selected paths, then
 * reloading through AppsLoaderInitRunnable on the UI thread.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

import java.util.ArrayList;

public class AppsRefreshDialogListener implements SortDialogFragment.SortSelectedCallback {

    public final SB_SB_AppsListActivity activity;

    public AppsRefreshDialogListener(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        // The loader is destroyed before re-init so that a new one is built.
        activity.getLoaderManager().destroyLoader(9);
        activity.selectedPaths = new ArrayList<>();
        activity.runOnUiThread(new AppsLoaderInitRunnable(this));
    }
}
