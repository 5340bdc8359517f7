/*
 * Reloads the gallery when a sort option is chosen: loader 2 is torn down and the activity's path
 * list emptied before GalleryLoaderRunnable is posted.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;

import java.util.ArrayList;

public class GallerySortReloadListener implements SortDialogFragment.SortSelectedCallback {

    public final SB_GalleryActivity activity;

    public GallerySortReloadListener(SB_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        // The loader must be destroyed first, because initLoader on a live id would reuse the old
        // loader and its data.
        activity.getLoaderManager()
                .destroyLoader(2);
        SB_GalleryActivity.setSelectedPaths(activity, new ArrayList());
        activity.runOnUiThread(new GalleryLoaderRunnable(this));
    }
}
