/*
 * After a new sort order is chosen in the video list, destroys loader 7, gives the activity a
 * fresh empty selected-paths list, and posts a LoaderStarter built from this callback to the UI
 * thread. Destroying first means a later initLoader for id 7 builds a new loader instead of
 * reusing the old one.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;

import java.util.ArrayList;

public class VideoListSortReloadCallback implements SortDialogFragment.SortSelectedCallback {
    public final SB_VideoListActivity activity;

    public VideoListSortReloadCallback(SB_VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        activity.getLoaderManager().destroyLoader(7);
        SB_VideoListActivity.setSelectedPaths(activity, new ArrayList<String>());
        activity.runOnUiThread(new LoaderStarter(this));
    }

}
