/*
 * Scan callback for the search activity. It ignores per-file notifications. Once the scan
 * finishes, it replaces deletedArray with an empty list so earlier entries do not carry over.
 */
package app.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.ArrayList;

public class SearchMediaScanListener implements MediaScanCallback {
    public final SB_SearchActivity activity;

    public SearchMediaScanListener(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(String string, Uri uri) {
    }

    @Override
    public void onScanFinished(String[] strings) {
        this.activity.deletedArray = new ArrayList<>();
    }
}
