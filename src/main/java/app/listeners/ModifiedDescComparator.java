/*
 * Orders FileEntry items by last-modified time, newest first, by swapping the operands of
 * Long.compare. Entries with a missing file read as 0 and sort last. The activity argument is
 * unused.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class ModifiedDescComparator implements Comparator {
    public ModifiedDescComparator(SB_SearchActivity searchActivity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        FileEntry fileEntry = (FileEntry) o;
        FileEntry fileEntry2 = (FileEntry) o2;
        return Long.compare(fileEntry2.file.lastModified(), fileEntry.file.lastModified());
    }
}
