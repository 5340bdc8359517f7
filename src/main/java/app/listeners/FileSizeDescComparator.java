package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

/**
 * Same as the ascending comparator with the arguments swapped, so the largest files come first.
 */
public class FileSizeDescComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        FileEntries.FileEntry fileEntry1 = (FileEntries.FileEntry) o;
        FileEntries.FileEntry fileEntry2 = (FileEntries.FileEntry) o1;
        return Long.compare(((FileEntries.FileEntry) fileEntry2).file.length(), ((FileEntries.FileEntry) fileEntry1).file.length());
    }

    /**
     * The activity argument is not used.
     */
    public FileSizeDescComparator(SB_SearchActivity activity) {}
}
