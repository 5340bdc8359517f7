package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

import java.util.Comparator;

/**
 * Orders FileEntries.FileEntry items by file length, smallest first. Any other element type throws
 * ClassCastException.
 */
public class FileSizeAscComparator implements Comparator {
        @Override
        public int compare(Object o, Object o1) {
            FileEntries.FileEntry fileEntry1 = (FileEntries.FileEntry) o;
            FileEntries.FileEntry fileEntry2 = (FileEntries.FileEntry) o1;
            // File.length() returns 0 for a missing file, so such entries sort first.
            return Long.compare(((FileEntries.FileEntry) fileEntry1).file.length(), ((FileEntries.FileEntry) fileEntry2).file.length());
        }

        /**
         * The activity argument is not used.
         */
        public FileSizeAscComparator(SB_SearchActivity activity) {}
    }
