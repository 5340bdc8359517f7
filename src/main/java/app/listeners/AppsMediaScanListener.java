/*
 * Media scan callback for the apps list: it prints each scanned path and, once the whole scan
 * ends, clears the selection and reloads the list on the UI thread through
 * MediaScanLoaderInitRunnable.
 */
package app.listeners;

import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

import java.util.ArrayList;

import app.media.MediaScanCallback;

public class AppsMediaScanListener implements MediaScanCallback {

    public final SB_SB_AppsListActivity activity;

    public AppsMediaScanListener(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String path, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + path);
    }

    @Override
    public void onScanFinished(String[] paths) {
        // Loader 9 is destroyed first so that the later initLoader builds a new loader instead of
        // reusing the old one and its data.
        activity.getLoaderManager().destroyLoader(9);
        activity.selectedPaths = new ArrayList<>();
        activity.runOnUiThread(new MediaScanLoaderInitRunnable(this));
    }
}
