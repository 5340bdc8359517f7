/*
 * Plain holder for one document row. Every field is boxed, so any of them, selected included, may
 * be null; the constructor stores each argument as given.
 */
package models;

/** A media-store "files" row: documents, archives and APK files. */
public class DocumentItem {
    public Long id;
    public String name;
    public String path;
    public String date;
    public String extension;
    public Boolean selected;

    public DocumentItem(Long id, String name, String path, String date, String extension, Boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.date = date;
        this.extension = extension;
        this.selected = selected;
    }
}
