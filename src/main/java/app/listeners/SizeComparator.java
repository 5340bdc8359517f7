/*
 * Orders media items smallest file first by byte length. File.length returns 0 for a missing file,
 * so such items sort to the front.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

public class SizeComparator implements Comparator {
    public SizeComparator(SB_ImageViewrActivity1 activity) {
    }

    @Override
    public int compare(Object one, Object two) {
        return Long.compare(((MediaItem) one).file.length(), ((MediaItem) two).file.length());
    }
}
