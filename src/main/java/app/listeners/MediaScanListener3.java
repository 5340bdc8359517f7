/*
 * Completion hook for a media scan started from the second image viewer. Each scanned path is only
 * printed. When the whole scan finishes, it destroys loader 20, gives the activity an empty path
 * list and posts a LoaderStarter built from this listener to the UI thread.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.ArrayList;

public class MediaScanListener3 implements MediaScanCallback {
    public final SB_ImageViewrActivity1 activity;

    public MediaScanListener3(SB_ImageViewrActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScanned(String s, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " +s);
    }

    @Override
    public void onScanCompleted(String[] strings) {
        activity.getLoaderManager().destroyLoader(20);
        SB_ImageViewrActivity1.setPathList(activity, new ArrayList<String>());
        activity.runOnUiThread(new LoaderStarter(this));
    }
}
