package app.media;

import android.net.Uri;

/**
 * Told of each file that the media scanner has indexed after a change, then once when all are
 * done. Implementors override one per-file and one finish method, under the name they use.
 */
public interface MediaScanCallback {
    default void onMediaScanned(String path, Uri uri) {}

    default void onScanned(String path, Uri uri) {}

    default void onFileScanned(String path, Uri uri) {}

    default void onScanCompleted(String path, Uri uri) {}

    default void onScanFinished(String[] paths) {}

    default void onScanComplete(String[] paths) {}

    default void onScanCompleted(String[] paths) {}

    default void onMediaScanRefresh(String[] paths) {}

    default void dispatchScanned(String path, Uri uri) {
        onMediaScanned(path, uri);
        onScanned(path, uri);
        onFileScanned(path, uri);
        onScanCompleted(path, uri);
    }

    default void dispatchFinished(String[] paths) {
        onScanFinished(paths);
        onScanComplete(paths);
        onScanCompleted(paths);
        onMediaScanRefresh(paths);
    }
}
