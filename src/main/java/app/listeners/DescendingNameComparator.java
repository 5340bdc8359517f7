/*
 * Orders media items by name in reverse alphabetical order, ignoring case, by swapping the
 * compared names. The activity argument is unused.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

public class DescendingNameComparator implements Comparator {
    public DescendingNameComparator(SB_ImageViewrActivity1 activity) {
    }

    @Override
    public int compare(Object one, Object two) {
        return ((MediaItem) two).name.compareToIgnoreCase(((MediaItem) one).name);
    }
}
