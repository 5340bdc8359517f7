/*
 * Scan callback for the document activity. Per-file notifications are only printed. When the scan
 * finishes, loader 14 is destroyed, the selected paths are cleared, and DocumentScanFinishRunnable
 * is posted to the UI thread to load the list again.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;

import java.util.ArrayList;

public class DocumentMediaScanListener implements MediaScanCallback {
    public final SB_DocumentActivity activity;

    public DocumentMediaScanListener(SB_DocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(String string, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + string);
    }

    @Override
    public void onScanFinished(String[] strings) {
        // The loader is destroyed before the re-init is posted, so initLoader(14) creates a fresh
        // loader instead of returning cached data.
        this.activity.getLoaderManager().destroyLoader(14);
        SB_DocumentActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new DocumentScanFinishRunnable(this));
    }
}
