/*
 * Orders FileEntry items by file length, largest first, by passing the arguments to Long.compare
 * in swapped order; the activity argument is ignored.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class FileSizeDescComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        FileEntry fileEntry1 = (FileEntry) o;
        FileEntry fileEntry2 = (FileEntry) o1;
        // File.length() returns 0 for a missing file, so such entries sort last.
        return Long.compare(fileEntry2.file.length(), fileEntry1.file.length());
    }

    public FileSizeDescComparator(SB_SearchActivity activity) {}
}
