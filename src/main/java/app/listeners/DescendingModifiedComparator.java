/*
 * Orders media items newest first by last-modified time, by swapping the arguments to
 * Long.compare. The activity argument is unused.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

public class DescendingModifiedComparator implements Comparator {
    public DescendingModifiedComparator(SB_ImageViewrActivity1 activity) {
    }

    @Override
    public int compare(Object one, Object two) {
        return Long.compare(((MediaItem) two).file.lastModified(), ((MediaItem) one).file.lastModified());
    }
}
