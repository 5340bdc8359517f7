/*
 * Media-scan callback for the audio screen. Each scanned file is only printed to standard output.
 * When the whole scan completes, it destroys loader 13, clears the selected paths and posts
 * AudioLoaderRunnable to the UI thread to load again.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;

import java.util.ArrayList;

public class AudioScanListener implements MediaScanCallback {
    public final SB_AudioActivity activity;
    public AudioScanListener(SB_AudioActivity activity2) {
        this.activity = activity2;
    }
    @Override
    public void onMediaScanned(String file, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> "+file);
    }

    @Override
    public void onScanComplete(String[] files) {
        this.activity.getLoaderManager().destroyLoader(13);
        SB_AudioActivity.setSelectedPaths(this.activity, new ArrayList());
        this.activity.runOnUiThread(new AudioLoaderRunnable(this));
    }
}
