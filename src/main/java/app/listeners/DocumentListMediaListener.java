/*
 * Media scan listener for the document list. Each scanned path is only printed to standard output.
 * Once the whole scan completes, loader 4 is destroyed, the selection is cleared and
 * LoaderInitRunnable is posted to the UI thread.
 */
package app.listeners;

import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

import java.util.ArrayList;

import app.media.MediaScanCallback;

public class DocumentListMediaListener implements MediaScanCallback {
    public final SB_DocumentListActivity activity;

    public DocumentListMediaListener(SB_DocumentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String path, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("====>>>> MediaScan ===>>> ");
        sb.append(path);
        System.out.println(sb.toString());
    }

    @Override
    public void onScanCompleted(String[] paths) {
        // Destroying loader 4 first means a later initLoader with that id starts a new loader
        // rather than keeping this one.
        this.activity.getLoaderManager().destroyLoader(4);
        SB_DocumentListActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new LoaderInitRunnable(this));
    }
}
