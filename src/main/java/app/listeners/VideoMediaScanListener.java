/*
 * Media-scan callback for the video list. Each scanned path is printed. When a scan batch
 * completes, loader 7 is destroyed, the activity's selected-path list is replaced with an empty
 * one, and VideoLoaderStarter is posted to the UI thread to start loader 7 again.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;

import java.util.ArrayList;

public class VideoMediaScanListener implements MediaScanCallback {
    public final SB_VideoListActivity activity;

    public VideoMediaScanListener(SB_VideoListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String path, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + path);
    }

    @Override
    public void onMediaScanRefresh(String[] strings) {
        // Without this destroy, initLoader would reuse the existing loader with id 7 and its old
        // data instead of creating a new one.
        activity.getLoaderManager().destroyLoader(7);
        SB_VideoListActivity.setSelectedPaths(activity, new ArrayList<String>());
        activity.runOnUiThread(new VideoLoaderStarter(VideoMediaScanListener.this));
    }
}
