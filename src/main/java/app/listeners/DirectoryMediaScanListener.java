/*
 * Media scan callback for the directory screen: it prints each scanned path, and once the whole
 * scan finishes it replaces the activity's changed-path list with an empty one.
 */
package app.listeners;

import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.ArrayList;

import app.media.MediaScanCallback;

public class DirectoryMediaScanListener implements MediaScanCallback {

    public final SB_DirectoryActivity activity;

    public DirectoryMediaScanListener(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String path, Uri uri) {
        System.out.println("Update Media ====>>>> " + path);
    }

    @Override
    public void onScanFinished(String[] paths) {
        SB_DirectoryActivity.setChangedPaths(activity, new ArrayList<>());
    }
}
