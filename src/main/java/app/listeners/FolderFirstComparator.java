package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

/**
 * Orders directories before files. Two folders or two files compare equal, so a stable sort keeps
 * their prior order.
 */
public class FolderFirstComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Throws ClassCastException unless both arguments are FileEntry objects.
        FileEntries.FileEntry fle = (FileEntries.FileEntry)lhs;
        FileEntries.FileEntry fre = (FileEntries.FileEntry)rhs;
        if(fle.directory && !fre.directory)
            return -1;
        else if(!fle.directory && fre.directory)
            return 1;
        else
            return 0;
    }

    public FolderFirstComparator(SB_SearchActivity activity) {
    }
}
