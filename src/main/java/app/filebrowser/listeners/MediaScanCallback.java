package app.filebrowser.listeners;

import android.net.Uri;

import app.media.MediaScanCallback;

import java.util.ArrayList;

public class MediaScanCallback implements MediaScanCallback {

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
        // Scanned paths are reset first. The refresh then goes through runOnUiThread, so it runs
        // on the UI thread whichever thread reports completion.
        browser.setScannedPaths(new ArrayList<>());
        browser.getHostActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
