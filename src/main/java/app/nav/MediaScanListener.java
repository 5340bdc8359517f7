/*
 * Receives media-scan completion callbacks and takes no action on them. The constructor ignores
 * its activity argument.
 */
package app.nav;

import android.media.MediaScannerConnection;
import android.net.Uri;

import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public MediaScanListener(SB_MainActivity activity) {

  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
  }
}
