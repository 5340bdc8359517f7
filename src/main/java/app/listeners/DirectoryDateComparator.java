/*
 * Orders FileEntry items by their file's last-modified time, oldest first; a file whose time
 * cannot be read reports 0 and so sorts first.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.util.Comparator;

import app.model.FileEntry;

public class DirectoryDateComparator implements Comparator {

    public DirectoryDateComparator(SB_DirectoryActivity activity) {
    }

    @Override
    public int compare(Object object, Object object2) {
        FileEntry lhs = (FileEntry) object;
        FileEntry rhs = (FileEntry) object2;
        return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
    }
}
