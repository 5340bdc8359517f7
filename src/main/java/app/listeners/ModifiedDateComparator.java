/*
 * Sorts FileEntry objects newest first: the arguments are swapped in Long.compare, so a
 * later-modified entry compares as smaller. A file that does not exist reports lastModified 0 and
 * sorts last.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

public class ModifiedDateComparator implements Comparator {
    public ModifiedDateComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare( ((FileEntry)o2).file.lastModified(),  ((FileEntry)o1).file.lastModified());
    }
}
