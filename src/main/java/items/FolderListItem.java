package items;

/** A row of the Drive folder list: the back row or a file row. */
public abstract class FolderListItem {
}
