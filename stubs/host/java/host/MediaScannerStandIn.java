/*
 * Stand-in for the device's media scanner service, part of the Android host. Robolectric's own
 * shadow of MediaScannerConnection only records the paths; this one also answers each path on the
 * main looper, as the device does once the file is indexed: with the file's row in the media store
 * stand-in (which indexes storage on every query), or null when the file is gone. Set for every
 * test in robolectric.properties.
 */
package host;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null || callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            main.post(() -> callback.onScanCompleted(path, rowOf(context, path)));
        }
    }

    private static Uri rowOf(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor row = context.getContentResolver().query(files, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
            return row != null && row.moveToFirst() ? ContentUris.withAppendedId(files, row.getLong(0)) : null;
        }
    }
}
