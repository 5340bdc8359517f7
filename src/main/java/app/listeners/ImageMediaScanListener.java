/*
 * Media-scan callback for the image viewer. Each scanned path is printed. When a scan batch
 * completes, loader 10 is destroyed, the activity's path list is replaced with an empty one, and
 * AppsLoaderStarter is posted to the UI thread to start the same loader id again.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

import java.util.ArrayList;

public class ImageMediaScanListener implements MediaScanCallback {
    public final SB_ImageViewrActivity activity;

    public ImageMediaScanListener(SB_ImageViewrActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String path, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + path);
    }

    @Override
    public void onMediaScanRefresh(String[] strings) {
        // initLoader reuses a loader that already exists under the same id, so destroying it first
        // makes the restart load fresh data.
        activity.getLoaderManager().destroyLoader(10);
        SB_ImageViewrActivity.setPathList(activity, new ArrayList<String>());
        // initLoader is posted through runOnUiThread, so the loader restart runs on the UI thread
        // even when this callback arrives on another thread.
        activity.runOnUiThread(new AppsLoaderStarter(ImageMediaScanListener.this));
    }
}
