/*
 * Sorts FileEntry objects by file length, smallest first. Long.compare already yields -1, 0 or 1,
 * and the ternary keeps that sign as an int.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

public class SizeComparator2 implements Comparator {
    public SizeComparator2(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        long diff = Long.compare(((FileEntry)o1).file.length(),  ((FileEntry)o2).file.length());
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
