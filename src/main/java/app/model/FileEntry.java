/*
 * Plain mutable holder for one listed file or folder. Every field is public and set directly; the
 * getters read only path, isFile, isDirectory and selected. FileItem fills several fields in pairs
 * with the same value.
 */
package app.model;

import java.io.File;
import java.util.Date;

/** One file or folder in the browser, search and download lists. */
public class FileEntry {
    public String name;
    public String path;
    /**
     * FileItem's constructor sets this equal to path, but getPath reads only path.
     */
    public String filePath;
    public String dateText;
    public String formattedDate;
    public boolean isFile;
    public boolean isDirectory;
    public boolean directory;
    public boolean selected;
    public long size;
    public Date date;
    public boolean isHidden;
    public File file;

    public String getPath() {
        return path;
    }

    public boolean isFile() {
        return isFile;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
