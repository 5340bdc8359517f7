/*
 * Sorts FileEntry items by name in ascending order, ignoring case, so "A.txt" comes before "b.txt"
 * and "a.txt" ties with "A.txt".
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

import app.model.FileEntry;

public class DirectoryNameComparator implements Comparator {

    public DirectoryNameComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object object, Object object2) {
        FileEntry lhs = (FileEntry) object;
        FileEntry rhs = (FileEntry) object2;
        return lhs.name.compareToIgnoreCase(rhs.name);
    }
}
