/*
 * Orders FileEntry objects so that directories come before non-directories. Two directories, or
 * two non-directories, compare as equal, so a stable sort keeps their existing order.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

public class FoldersFirstComparator implements Comparator {
    public FoldersFirstComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        FileEntry f1 = (FileEntry)o1;
        FileEntry f2 = (FileEntry)o2;
        if (f1.isDirectory && !f2.isDirectory) {
            return -1;
        } else if (f1.isDirectory || !f2.isDirectory) {
            return 0;
        } else {
            return 1;
        }
    }
}
