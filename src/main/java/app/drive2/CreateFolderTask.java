/*
 * Creates a Drive folder under a parent as a Callable and returns a FileEntry in which only the
 * new folder's id is set.
 */
package app.drive2;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class CreateFolderTask implements Callable {
    public final DriveHelper helper;
    public final String parentId;
    public final String name;

    public CreateFolderTask(DriveHelper driveHelper, String parentId, String name) {
        this.helper = driveHelper;
        this.parentId = parentId;
        this.name = name;
    }

    @Override
    public Object call() throws IOException {
        FileEntry fileEntry = new FileEntry();
        String parent = this.parentId;
        // A null parentId places the folder under the Drive root alias.
        List singletonList = Collections.singletonList(parent == null ? "root" : parent);
        File folder = new File();
        folder.setParents(singletonList);
        // Drive treats the item as a folder because of this MIME type; it is the same value as
        // DriveHelper.FOLDER_MIME_TYPE.
        folder.setMimeType("application/vnd.google-apps.folder");
        folder.setName(this.name);
        Drive service = DriveHelper.getService(this.helper);
        Drive.Files files = service.files();
        Drive.Files.Create request = files.create(folder);
        File created = request.execute();
        // A null response becomes an IOException, so callers deal with a single failure type.
        if (created != null) {
            fileEntry.id = created.getId();
            return fileEntry;
        }
        throw new IOException("Null result when requesting file creation.");
    }
}
