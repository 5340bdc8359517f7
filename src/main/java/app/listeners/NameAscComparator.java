/*
 * Orders FileEntry items by name, A to Z, ignoring case, so "apple" comes before "Banana". The
 * constructor's activity argument is unused.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class NameAscComparator implements Comparator {
    public NameAscComparator(SB_SearchActivity searchActivity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        FileEntry fileEntry = (FileEntry) o;
        FileEntry fileEntry2 = (FileEntry) o2;
        return fileEntry.name.compareToIgnoreCase(fileEntry2.name);
    }
}
