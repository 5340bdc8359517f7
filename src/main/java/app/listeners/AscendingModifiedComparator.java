/*
 * Orders media items oldest first by the last-modified time of their file. The activity passed to
 * the constructor is ignored, and any element that is not a MediaItem fails the cast.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

public class AscendingModifiedComparator implements Comparator {
    public AscendingModifiedComparator(SB_ImageViewrActivity1 activity) {
    }

    @Override
    public int compare(Object one, Object two) {
        // Long.compare is used instead of subtracting, because the difference of two timestamps
        // could overflow an int result.
        return Long.compare(((MediaItem) one).file.lastModified(), ((MediaItem) two).file.lastModified());
    }
}
