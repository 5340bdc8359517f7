/*
 * Orders FileEntry objects so directories come before files, and treats two directories or two
 * files as equal; the constructor ignores its activity argument.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class FolderFirstComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        FileEntry fle = (FileEntry)lhs;
        FileEntry fre = (FileEntry)rhs;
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
