/*
 * Receives media scan results for the file browser. A single-file result is only printed; a batch
 * result empties the fragment's selected paths and posts a list refresh.
 */
package app.filebrowser.listeners;

import android.net.Uri;


import java.util.ArrayList;

public class MediaScanCallback implements app.media.MediaScanCallback {

    public final FileBrowserFragment browser;

    public MediaScanCallback(FileBrowserFragment browserFragment) {
        browser = browserFragment;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        System.out.println("====>>>> MediaScan ===>>> "+str);
    }

    @Override
    public void onScanCompleted(String[] strArr) {
        FileBrowserFragment.setSelectedPaths(browser, new ArrayList<>());
        // runOnUiThread moves the refresh onto the UI thread whatever thread reports the scan.
        browser.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
