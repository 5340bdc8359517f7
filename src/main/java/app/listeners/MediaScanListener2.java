/*
 * Scan-completion listener whose constructor ignores its callback argument and whose
 * onScanCompleted does nothing.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener2(ImageDeleteCallback2 imageDeleteCallback) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
