/*
 * Orders FileEntry items by last-modified time, oldest first, using Long.compare.
 * File.lastModified is 0 for a missing file, so such entries sort first. The activity argument is
 * unused.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class ModifiedAscComparator implements Comparator {
    public ModifiedAscComparator(SB_SearchActivity searchActivity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        FileEntry fileEntry = (FileEntry) o;
        FileEntry fileEntry2 = (FileEntry) o2;
        return Long.compare(fileEntry.file.lastModified(), fileEntry2.file.lastModified());
    }
}
