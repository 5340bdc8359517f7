/*
 * Turns byte counts into text, reads total, used and free space through StatFs, and copies, moves,
 * deletes, renames and creates files. Each file operation tries java.io.File first. If that fails,
 * it walks the path below the detected removable-volume root inside the tree URI saved in Prefs,
 * which needs a non-null context, a saved grant and a path under that root. Batch methods loop
 * over a copy of the path list and return the paths created or deleted. Many public methods only
 * forward to another.
 */
package app.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.prefs.Prefs;
import filemanager.filebrowser.explorer.es.R;

/**
 * Size text, storage figures, and file operations that also reach the SD card through the tree
 * grant saved under key_sdcard_uri (plain java.io.File wherever that is enough).
 */
public class FileSizeFormatter {
    private static final String TAG = "FileSizeFormatter";

    // ---- size text ----

    /** One decimal in binary units: "0 B", "532 B", "12.3 KB", "1.2 MB". */
    public static String formatSize(long bytes) {
        // Below 1024 the raw count is shown without decimals, so 532 gives "532 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing once before the loop makes index 0 mean KB. Each further division moves up one
        // unit and stops at TB, where larger values just grow. For example, 1,258,291 bytes gives
        // 1228.8 here, then 1.2 with unit 1, printed as "1.2 MB".
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String format(long bytes) {
        return formatSize(bytes);
    }

    public static String formatSize(Context context, long bytes) {
        // Leaves units and rounding to the platform formatter, so its text can differ from
        // formatSize(long).
        return Formatter.formatFileSize(context, bytes);
    }

    public static String formatFileSize(Context context, long bytes) {
        return formatSize(context, bytes);
    }

    // ---- storage ----

    public static float getInternalTotalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes() / (float) SizeUnit.GB.bytes;
    }

    public static float getTotalSize() {
        return getInternalTotalSpace();
    }

    public static float getUsedSpace(String path, SizeUnit unit) {
        StatFs stat = new StatFs(path);
        // Used means total minus what is available to the app, so reserved blocks count as used.
        return (stat.getTotalBytes() - stat.getAvailableBytes()) / (float) unit.bytes;
    }

    public static float getUsedSize(String path, SizeUnit unit) {
        return getUsedSpace(path, unit);
    }

    public static float getFreeSpace(String path, SizeUnit unit) {
        return new StatFs(path).getAvailableBytes() / (float) unit.bytes;
    }

    public static float getFreeSize(String path, SizeUnit unit) {
        return getFreeSpace(path, unit);
    }

    /** Root of a mounted removable volume, or null when there is none. */
    public static String detectSdCardPath(Context context) {
        // Index 0 is the primary shared storage, so the search starts at 1 and takes the first
        // mounted removable volume. The null check is there because entries can be null for
        // volumes that aren't available.
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
                String path = dirs[i].getAbsolutePath();
                // The app-specific folder lies under the volume root, so
                // /storage/card/Android/data/pkg/files is cut to /storage/card. Without the marker
                // the whole path is returned.
                int cut = path.indexOf("/Android/");
                return cut > 0 ? path.substring(0, cut) : path;
            }
        }
        return null;
    }

    public static String getSecondaryStoragePath(Context context) {
        return detectSdCardPath(context);
    }

    public static Uri getSavedSdCardUri(Context context) {
        // Null when Prefs has no store or nothing is saved under the key.
        String saved = Prefs.get(context.getString(R.string.key_sdcard_uri));
        return saved == null ? null : Uri.parse(saved);
    }

    /** The saved SD-card path, or else the card that detectSdCardPath finds. */
    public static String getSavedSdCardPath(Context context) {
        String saved = Prefs.get("sd_card_path");
        return saved != null ? saved : detectSdCardPath(context);
    }

    // ---- SD-card aware file operations ----

    /** The document for the file under the saved SD grant, created when asked; null otherwise. */
    private static DocumentFile document(Context context, File file, boolean directory, boolean create) {
        if (context == null) {
            return null;
        }
        Uri tree = getSavedSdCardUri(context);
        String sd = detectSdCardPath(context);
        // A missing grant, a missing card or a path outside the card root gives null, so callers
        // keep their java.io result.
        if (tree == null || sd == null || !file.getAbsolutePath().startsWith(sd)) {
            return null;
        }
        DocumentFile doc = DocumentFile.fromTreeUri(context, tree);
        // The part below the card root, for example /Music/a.mp3. Its leading slash yields an
        // empty first part, which the loop skips.
        String relative = file.getAbsolutePath().substring(sd.length());
        String[] parts = relative.split("/");
        for (int i = 0; i < parts.length && doc != null; i++) {
            if (parts[i].isEmpty()) {
                continue;
            }
            DocumentFile next = doc.findFile(parts[i]);
            // Missing parts are created only when create is set: the last part becomes a binary
            // file unless directory is true, and every earlier part becomes a folder. Otherwise a
            // missing part makes doc null, which ends the loop and is returned.
            if (next == null && create) {
                boolean last = i == parts.length - 1;
                next = last && !directory ? doc.createFile("application/octet-stream", parts[i]) : doc.createDirectory(parts[i]);
            }
            doc = next;
        }
        return doc;
    }

    private static OutputStream openOutput(Context context, File target) throws IOException {
        // A plain stream is tried first. On IOException the document is found or created and
        // opened through the content resolver, and the first error is rethrown when no document
        // can be had.
        try {
            return new java.io.FileOutputStream(target);
        } catch (IOException e) {
            DocumentFile doc = document(context, target, false, true);
            if (doc == null) {
                throw e;
            }
            return context.getContentResolver().openOutputStream(doc.getUri());
        }
    }

    private static void copyInto(Context context, File src, File dest) throws IOException {
        // Adding the separator to both sides keeps a sibling such as /a/bc from matching /a/b. It
        // still catches dest equal to src or inside it, which would otherwise copy forever.
        if ((dest.getAbsolutePath() + File.separator).startsWith(src.getAbsolutePath() + File.separator)) {
            throw new IOException("cannot copy " + src + " into itself");
        }
        if (src.isDirectory()) {
            // An existing destination folder is reused; otherwise mkdirs is tried, then a folder
            // in the SD tree.
            if (!dest.exists() && !dest.mkdirs() && document(context, dest, true, true) == null) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyInto(context, child, new File(dest, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = openOutput(context, dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean copyFile(Context context, File src, File destDir) {
        try {
            // The copy keeps the source's name inside destDir; any IOException is logged and
            // reported as false.
            copyInto(context, src, new File(destDir, src.getName()));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy failed: " + src, e);
            return false;
        }
    }

    public static boolean copyDirectory(Context context, File srcDir, File destDir) {
        return copyFile(context, srcDir, destDir);
    }

    public static boolean moveFile(Context context, File src, File destDir) {
        File target = new File(destDir, src.getName());
        // A rename moves the item in one step. When it fails, the item is copied and the source
        // deleted, and the delete runs only after a successful copy.
        return src.renameTo(target) || (copyFile(context, src, destDir) && deleteDirectory(context, src));
    }

    public static boolean deleteFile(Context context, File file) {
        if (file.delete()) {
            return true;
        }
        // The document route runs only after a plain delete fails, and gives false outside the
        // card.
        DocumentFile doc = document(context, file, file.isDirectory(), false);
        return doc != null && doc.delete();
    }

    public static boolean deleteFile(Context context, String path) {
        return deleteFile(context, new File(path));
    }

    public static boolean deleteByPath(Context context, String path) {
        return delete(context, path);
    }

    public static boolean delete(Context context, String path) {
        return deleteDirectory(context, new File(path));
    }

    public static boolean deleteDirectory(Context context, File dir) {
        // Children go first because a folder must be empty to delete. Their results are ignored,
        // so the return value reports only whether dir itself went.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(context, child);
            }
        }
        return deleteFile(context, dir);
    }

    public static boolean mkdir(Context context, File folder) {
        // isDirectory makes an existing folder count as success, since mkdirs returns false when
        // nothing was created.
        return folder.mkdirs() || folder.isDirectory() || document(context, folder, true, true) != null;
    }

    public static boolean createFolder(Context context, File folder) {
        return mkdir(context, folder);
    }

    public static boolean createDirectory(Context context, File folder) {
        return mkdir(context, folder);
    }

    public static boolean renameFile(Context context, File target, String newName) {
        // The renamed item stays in the same parent; on failure its SD document is renamed
        // instead.
        if (target.renameTo(new File(target.getParentFile(), newName))) {
            return true;
        }
        DocumentFile doc = document(context, target, target.isDirectory(), false);
        return doc != null && doc.renameTo(newName);
    }

    private static void collect(File file, ArrayList<String> out) {
        // The path itself comes first, then each descendant depth-first, so a copied folder yields
        // its own path and every path inside it.
        out.add(file.getAbsolutePath());
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, out);
            }
        }
    }

    /** Copies each path (recursively) into destDir; returns the paths created. */
    public static ArrayList<String> copyFiles(Context context, List<String> paths, String destDir) {
        return transfer(context, paths, destDir, false);
    }

    /** Copies or moves each existing path into destDir; returns every path now under the results. */
    private static ArrayList<String> transfer(Context context, List<String> paths, String destDir, boolean move) {
        ArrayList<String> created = new ArrayList<>();
        for (String path : new ArrayList<>(paths)) {
            File src = new File(path);
            // Missing sources are skipped. Only a successful transfer adds its target and the
            // contents read from disk afterwards.
            if (src.exists() && (move ? moveFile(context, src, new File(destDir)) : copyFile(context, src, new File(destDir)))) {
                collect(new File(destDir, src.getName()), created);
            }
        }
        return created;
    }

    public static ArrayList<String> copyItems(Context context, List<String> paths, String destDir) {
        return copyFiles(context, paths, destDir);
    }

    /** Despite its name a move: its callers are the document folders' move and rename. */
    public static ArrayList<String> copyTo(Context context, List<String> paths, String destDir) {
        return moveFiles(context, paths, destDir);
    }

    public static ArrayList<String> pasteFiles(Context context, List<String> paths, String destDir) {
        return copyFiles(context, paths, destDir);
    }

    /** Moves each path into destDir; returns the new paths. */
    public static ArrayList<String> moveFiles(Context context, List<String> paths, String destDir) {
        return transfer(context, paths, destDir, true);
    }

    public static ArrayList<String> moveItems(Context context, List<String> paths, String destDir) {
        return moveFiles(context, paths, destDir);
    }

    /** Deletes each path recursively, skipping missing ones; returns the paths deleted. */
    public static ArrayList<String> deleteFiles(Context context, List<String> paths) {
        ArrayList<String> deleted = new ArrayList<>();
        for (String path : new ArrayList<>(paths)) {
            File file = new File(path);
            // deleteDirectory takes both files and folders; a path counts only when its top-level
            // delete succeeded.
            if (file.exists() && deleteDirectory(context, file)) {
                deleted.add(path);
            }
        }
        return deleted;
    }

    public static ArrayList<String> deleteAll(Context context, List<String> paths) {
        return deleteFiles(context, paths);
    }

    public static ArrayList<String> filterItems(Context context, List<String> paths) {
        return deleteFiles(context, paths);
    }

    public static void scanPath(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Copies the file or folder to exactly that path. */
    public static void copyFile(File src, File destPath) {
        try {
            // A null context turns off the SD-tree fallback, since document returns null without
            // one; errors are only logged.
            copyInto(null, src, destPath);
        } catch (IOException e) {
            Log.e(TAG, "copy failed: " + src, e);
        }
    }

    public static void copy(File src, File destPath) {
        copyFile(src, destPath);
    }

    // ---- theme attributes ----

    public static boolean resolveBoolean(Context context, int attr, boolean def) {
        TypedValue value = new TypedValue();
        // Nonzero data means true; def is returned when the theme doesn't resolve the attribute.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : def;
    }

    public static int resolveInt(Context context, int attr, int def) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : def;
    }
}
