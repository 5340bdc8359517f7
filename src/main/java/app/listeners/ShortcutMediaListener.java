/*
 * Media scan listener for SB_ShorcuteActivity. Each scanned path is only printed to standard
 * output. When the whole scan completes, loader 5 is destroyed, the selection is cleared and
 * ShortcutLoaderStarter is posted to the UI thread to create the loader again.
 */
package app.listeners;

import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;

import java.util.ArrayList;

import app.media.MediaScanCallback;

public class ShortcutMediaListener implements MediaScanCallback {

    public final SB_ShorcuteActivity activity;

    public ShortcutMediaListener(SB_ShorcuteActivity activity) {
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
        // Destroying first makes the later initLoader start a fresh load, since initLoader keeps
        // an existing loader with the same id.
        this.activity.getLoaderManager().destroyLoader(5);
        SB_ShorcuteActivity.setSelectedPaths(this.activity, new ArrayList<>());
        this.activity.runOnUiThread(new ShortcutLoaderStarter(this));
    }
}
