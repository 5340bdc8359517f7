/*
 * Orders media items alphabetically by name, ignoring case, so "apple" sorts before "Banana". The
 * activity passed to the constructor is unused.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

public class AscendingNameComparator implements Comparator {
    public AscendingNameComparator(SB_ImageViewrActivity1 activity) {
    }

    @Override
    public int compare(Object one, Object two) {
        return ((MediaItem) one).name.compareToIgnoreCase(((MediaItem) two).name);
    }
}
