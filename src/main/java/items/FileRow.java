/*
 * Drive row holding display fields. equals compares all six fields, while the hash uses id alone.
 */
package items;

import java.util.Objects;

/** A Drive file or folder with the details the list shows. */
public class FileRow extends FolderListItem {
    public String id;
    public String name;
    public Integer icon;
    public String mimeType;
    public String size;
    public String lastUpdate;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FileRow)) {
            return false;
        }
        FileRow row = (FileRow) other;
        return Objects.equals(id, row.id) && Objects.equals(name, row.name) && Objects.equals(icon, row.icon)
                && Objects.equals(mimeType, row.mimeType) && Objects.equals(size, row.size)
                && Objects.equals(lastUpdate, row.lastUpdate);
    }

    @Override
    public int hashCode() {
        // Rows equal under equals have equal ids, so they share a hash; rows that differ only in
        // other fields collide.
        return Objects.hashCode(id);
    }
}
