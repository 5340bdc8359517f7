package app.folder;

/** Holds the listener through which a folder name reaches the Drive screen. */
public class CreateFolderDialog {
    public interface CreateFolderListener {
        void onCreateFolderRequested(String folderName);
    }
}
