package items;

import java.util.Objects;

/** The row that leads back to the parent folder. */
public class BackItem extends FolderListItem {
    public String title;
    public Integer icon;

    @Override
    public boolean equals(Object other) {
        return other instanceof BackItem && Objects.equals(title, ((BackItem) other).title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
