/*
 * Scan callback for the audio list activity. Each scanned path is only printed. When the scan
 * finishes, loader 8 is torn down, the selected paths are reset, and AudioScanFinishRunnable is
 * posted to the UI thread to load the list again.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

import java.util.ArrayList;

public class AudioMediaScanListener implements MediaScanCallback {
    public final SB_AudioListActivity activity;

    public AudioMediaScanListener(SB_AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public void onScanned(String string, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> " + string);
    }

    @Override
    public void onScanFinished(String[] strings) {
        // Destroying the loader first makes the later initLoader(8) build a new loader instead of
        // handing back the old results.
        this.activity.getLoaderManager().destroyLoader(8);
        SB_AudioListActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new AudioScanFinishRunnable(this));
    }
}
