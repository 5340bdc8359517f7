/*
 * Plain holder for a Drive item's id, name, size and MIME type, plus its modified time kept in
 * metadata.
 */
package app.drive2;

import com.google.api.client.util.DateTime;

public class FileEntry {
    public String id;
    public String name;
    public DateTime metadata;
    public long size;
    public String mimeType;

    public void setName(String name) {
        this.name = name;
    }
}
