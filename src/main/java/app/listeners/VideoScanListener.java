/*
 * Handles media-scan callbacks for the video screen. Each scanned path is printed. On completion,
 * loader 3 is destroyed, the activity's path list emptied, and VideoLoaderRunnable posted to
 * rebuild the loader on the UI thread.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

import java.util.ArrayList;

public class VideoScanListener implements MediaScanCallback {

    public final SB_VideoActivity activity;

    public VideoScanListener(SB_VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String s, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + s);
    }

    @Override
    public void onScanCompleted(String[] strings) {
        activity.getLoaderManager()
                .destroyLoader(3);
        SB_VideoActivity.setSelectedPaths(activity, new ArrayList<>());
        activity.runOnUiThread(new VideoLoaderRunnable(this));
    }

}
