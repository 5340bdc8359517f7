/*
 * Sorts FileEntry items by name in descending order, ignoring case, by swapping the operands, so
 * "b.txt" comes before "A.txt".
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

import app.model.FileEntry;

public class DirectoryNameDescComparator implements Comparator {

    public DirectoryNameDescComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object object, Object object2) {
        FileEntry lhs = (FileEntry) object;
        FileEntry rhs = (FileEntry) object2;
        return rhs.name.compareToIgnoreCase(lhs.name);
    }
}
