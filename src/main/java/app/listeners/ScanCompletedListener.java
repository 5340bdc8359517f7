/*
 * Media-scan completion callback whose onScanCompleted does nothing. The ImageDeleteCallback
 * passed to the constructor is not stored.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ImageDeleteCallback imageDeleteCallback) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
