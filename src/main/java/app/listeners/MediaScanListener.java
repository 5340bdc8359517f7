/*
 * Completion callback for a media scan that takes no action. The constructor keeps nothing and
 * onScanCompleted ignores both the path and the URI it receives.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(SB_MainActivity_2 mainActivity_2) {

    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
