/*
 * Receives media scanner events for the archives screen: each scanned path is printed to standard
 * output, and when the whole scan ends the list is reloaded.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;

import java.util.ArrayList;

public class ArchivesMediaScanListener implements MediaScanCallback {
    final SB_ArchivesListActivity activity;

    public ArchivesMediaScanListener(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileScanned(String mediaPath, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + mediaPath);
    }

    @Override
    public void onScanFinished(String[] paths) {
        // The loader with id 6 is destroyed and the selection cleared before
        // ArchivesLoaderRunnable calls initLoader, so a new loader is built; runOnUiThread puts
        // that call on the main thread whichever thread delivered this callback.
        activity.getLoaderManager().destroyLoader(6);
        SB_ArchivesListActivity.setSelectedPaths(this.activity, new ArrayList<>());
        activity.runOnUiThread(new ArchivesLoaderRunnable(this));
    }
}
