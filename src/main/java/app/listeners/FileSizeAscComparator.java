package app.listeners;

import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

/**
 * Orders FileEntry items by file length, smallest first. Any other element type throws
 * ClassCastException.
 */
public class FileSizeAscComparator implements Comparator {
        @Override
        public int compare(Object o, Object o1) {
            FileEntry fileEntry1 = (FileEntry) o;
            FileEntry fileEntry2 = (FileEntry) o1;
            // File.length() returns 0 for a missing file, so such entries sort first.
            return Long.compare(fileEntry1.file.length(), fileEntry2.file.length());
        }

        /**
         * The activity argument is not used.
         */
        public FileSizeAscComparator(SB_SearchActivity activity) {}
    }
