package app.fileops;

import app.utils.FileSizeFormatter;

import android.content.Context;

import java.io.File;


public class FileOperations {
    /** Deletes a folder tree; entries that cannot be read or deleted are skipped. */
    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /** Renames the target in place, also on the SD card; the rename fallback of the shortcut screen. */
    public static boolean copyFile(Context context, File target, String newName) {
        return FileSizeFormatter.renameFile(context, target, newName);
    }
}
