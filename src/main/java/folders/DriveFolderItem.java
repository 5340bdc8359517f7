package folders;

/** One folder of the Drive breadcrumb; the root has a null id. */
public class DriveFolderItem {
    public final String id;
    public final String folderId;
    public final String name;

    public DriveFolderItem(String id, String name) {
        this.id = id;
        this.folderId = id;
        this.name = name;
    }
}
