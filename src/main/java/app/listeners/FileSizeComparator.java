/*
 * Compares MediaItem sizes with the operands swapped, so a 20-byte item sorts before a 10-byte
 * one. File.length is 0 for a missing file, so such items go last. The activity argument is not
 * kept.
 */
package app.listeners;

import model.MediaItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.util.Comparator;

/** Orders media items by file size, largest first. */
public class FileSizeComparator implements Comparator {
    public FileSizeComparator(SB_ImageViewrActivity1 imageViewrActivity) {
    }

    @Override
    public int compare(Object o, Object o2) {
        MediaItem fileEntry = (MediaItem) o;
        MediaItem fileEntry2 = (MediaItem) o2;
        return Long.compare(fileEntry2.file.length(), fileEntry.file.length());
    }
}
