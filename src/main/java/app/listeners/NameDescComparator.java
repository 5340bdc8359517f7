/*
 * Orders FileEntry items by name, Z to A, ignoring case, by swapping the operands, so "Banana"
 * comes before "apple". The activity argument is unused.
 */
package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

public class NameDescComparator implements Comparator {
    public NameDescComparator(SB_SearchActivity searchActivity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        FileEntry fileEntry = (FileEntry) o;
        FileEntry fileEntry2 = (FileEntry) o2;
        return fileEntry2.name.compareToIgnoreCase(fileEntry.name);
    }
}
