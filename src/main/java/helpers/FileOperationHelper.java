package helpers;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.MediaScanCallback;

/**
 * The media-scan step after every copy, move, delete, rename or zip: the changed paths are
 * rescanned, then the callback hears of each file and once of the whole list, so that the screen
 * reloads.
 */
public class FileOperationHelper {
    private final Context context;
    private final MediaScanCallback callback;

    public FileOperationHelper(Context context, MediaScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void scan(List<String> paths) {
        final String[] all = new ArrayList<>(paths).toArray(new String[0]);
        if (all.length == 0) {
            callback.dispatchFinished(all);
            return;
        }
        final int[] left = {all.length};
        MediaScannerConnection.scanFile(context, all, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                callback.dispatchScanned(path, uri);
                synchronized (left) {
                    if (--left[0] > 0) {
                        return;
                    }
                }
                callback.dispatchFinished(all);
            }
        });
    }

    public void scan(String path) {
        scan(Collections.singletonList(path));
    }

    public void scanFiles(List<String> paths) {
        scan(paths);
    }

    public void scanPaths(List<String> paths) {
        scan(paths);
    }

    public void setItems(List<String> paths) {
        scan(paths);
    }

    public void updatePaths(List<String> paths) {
        scan(paths);
    }
}
