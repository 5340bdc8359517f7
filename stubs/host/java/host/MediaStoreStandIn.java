/*
 * Stand-in for the device's media provider (authority "media"), which is part of the Android host
 * and absent under Robolectric. Each query indexes the files that are on external storage at that
 * moment into an in-memory SQLite table, then runs the app's projection, selection, arguments and
 * sort order on the view for the URI asked (images, video, audio with is_music, or all files).
 * A delete by id or by selection removes the matching files. The host class and the tests
 * register it with Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers queries and deletes from a fresh in-memory SQLite index of external storage built on
 * every call, with each path keeping its id for the life of this provider; unlike the device's
 * media provider, insert returns null, update changes nothing and getType returns null.
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT,"
            + " bucket_display_name TEXT, bucket_id INTEGER, date_added INTEGER, date_modified INTEGER,"
            + " datetaken INTEGER, mime_type TEXT, _size INTEGER, is_music INTEGER, duration INTEGER,"
            + " artist TEXT, album TEXT, album_id INTEGER, media_type INTEGER, parent INTEGER";
    private static final Map<String, String> MIME = new HashMap<>();

    static {
        for (String e : new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp"}) MIME.put(e, "image/" + (e.equals("jpg") ? "jpeg" : e));
        for (String e : new String[]{"mp4", "mkv", "3gp", "webm", "avi"}) MIME.put(e, "video/" + e);
        for (String e : new String[]{"mp3", "wav", "ogg", "m4a", "aac", "flac"}) MIME.put(e, "audio/" + (e.equals("mp3") ? "mpeg" : e));
        MIME.put("pdf", "application/pdf");
        MIME.put("txt", "text/plain");
        MIME.put("zip", "application/zip");
        MIME.put("rar", "application/x-rar-compressed");
        MIME.put("apk", "application/vnd.android.package-archive");
    }

    /** Ids stay the same for a path across queries, as the real store keeps them. */
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "";
        String mime = MIME.get(ext);
        return mime != null ? mime : URLConnection.guessContentTypeFromName(name);
    }

    private long idOf(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
        }
        return id;
    }

    private void index(SQLiteDatabase db, File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            String mime = file.isDirectory() ? null : mimeOf(file);
            int type = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
            String name = file.getName();
            ContentValues row = new ContentValues();
            row.put("_id", idOf(file.getAbsolutePath()));
            row.put("_data", file.getAbsolutePath());
            row.put("title", name.contains(".") && !file.isDirectory() ? name.substring(0, name.lastIndexOf('.')) : name);
            row.put("_display_name", name);
            row.put("bucket_display_name", dir.getName());
            row.put("bucket_id", dir.getAbsolutePath().hashCode());
            // date_added is taken from the file's modification time, not from when the file
            // entered the store as on a device.
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            row.put("mime_type", mime);
            row.put("_size", file.isDirectory() ? 0 : file.length());
            row.put("is_music", type == 2 ? 1 : 0);
            // Duration is always 0, where the device's store reads it from the media file itself.
            row.put("duration", 0);
            row.put("artist", "<unknown>");
            row.put("album", dir.getName());
            row.put("album_id", dir.getAbsolutePath().hashCode());
            row.put("media_type", type);
            row.put("parent", idOf(dir.getAbsolutePath()));
            db.insert("files", null, row);
            if (file.isDirectory()) {
                index(db, file);
            }
        }
    }

    /** The table for the URI (images, video, audio or files) over a fresh index of storage. */
    private SQLiteDatabase open(Uri uri, String[] tableOut) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        index(db, Environment.getExternalStorageDirectory());
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        String filter = kind.equals("images") ? "media_type = 1" : kind.equals("video") ? "media_type = 3"
                : kind.equals("audio") ? "media_type = 2" : "1";
        db.execSQL("CREATE VIEW media AS SELECT * FROM files WHERE " + filter);
        String last = uri.getLastPathSegment();
        tableOut[0] = last != null && last.matches("\\d+") ? "(SELECT * FROM media WHERE _id = " + last + ")" : "media";
        return db;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] table = new String[1];
        SQLiteDatabase db = open(uri, table);
        return db.query(table[0], projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] table = new String[1];
        SQLiteDatabase db = open(uri, table);
        int deleted = 0;
        try (Cursor cursor = db.query(table[0], new String[]{"_data"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                if (new File(cursor.getString(0)).delete()) {
                    deleted++;
                }
            }
        }
        db.close();
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
