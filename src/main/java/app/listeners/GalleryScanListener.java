/*
 * Reacts to media-scan callbacks for the gallery screen. Each scanned path is only printed. When
 * the whole scan completes, loader 2 is destroyed, the activity's path list is replaced with an
 * empty one, and an ArchivesRestartLoaderRunnable is posted to the UI thread.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;

import java.util.ArrayList;

public class GalleryScanListener implements MediaScanCallback {

    public final SB_GalleryActivity activity;

    public GalleryScanListener(SB_GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String s, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + s);
    }

    @Override
    public void onScanCompleted(String[] strings) {
        activity.getLoaderManager()
                .destroyLoader(2);
        SB_GalleryActivity.setSelectedPaths(activity, new ArrayList<>());
        activity.runOnUiThread(new ArchivesRestartLoaderRunnable(this));
    }

}
