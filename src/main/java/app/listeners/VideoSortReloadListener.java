/*
 * Reloads the video list after a sort choice: loader 3 is destroyed and the path list emptied
 * before VideoReloadRunnable is posted.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

import java.util.ArrayList;

public class VideoSortReloadListener implements SortDialogFragment.SortSelectedCallback {

    public final SB_VideoActivity activity;

    public VideoSortReloadListener(SB_VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        // The loader must be destroyed first, because initLoader on a live id would reuse the old
        // loader and its results.
        activity.getLoaderManager()
                .destroyLoader(3);
        SB_VideoActivity.setSelectedPaths(activity, new ArrayList());
        activity.runOnUiThread(new VideoReloadRunnable(this));
    }
}
