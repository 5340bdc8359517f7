/*
 * Sorts FileEntry objects by file length, largest first, by passing the second entry's length
 * first to Long.compare. For lengths 10 and 20 it returns 1, which puts the 20-byte entry ahead.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

public class SizeDescComparator implements Comparator {
    public SizeDescComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        long diff = Long.compare( ((FileEntry)o2).file.length(),  ((FileEntry)o1).file.length());
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
