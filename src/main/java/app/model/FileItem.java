/*
 * Subclass of FileEntry that only adds a constructor. It fills every field from its arguments and
 * copies path into filePath, dateText into formattedDate and isDirectory into directory, so each
 * pair starts out equal.
 */
package app.model;

import java.io.File;
import java.util.Date;

public class FileItem extends FileEntry {
    public FileItem(String name, String path, String dateText, boolean isFile, boolean isDirectory, boolean selected,
                    long size, Date date, boolean isHidden, File file) {
        this.name = name;
        this.path = path;
        this.filePath = path;
        this.dateText = dateText;
        this.formattedDate = dateText;
        this.isFile = isFile;
        this.isDirectory = isDirectory;
        this.directory = isDirectory;
        this.selected = selected;
        this.size = size;
        this.date = date;
        this.isHidden = isHidden;
        this.file = file;
    }
}
