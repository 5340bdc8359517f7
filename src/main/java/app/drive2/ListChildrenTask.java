/*
 * Lists the direct children of one Drive folder as a Callable. It returns an ArrayList of
 * FileEntry in the order Drive sent them. A null parentId lists the root.
 */
package app.drive2;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ListChildrenTask implements Callable {
    public final DriveHelper helper;
    public final String parentId;

    public ListChildrenTask(DriveHelper driveHelper, String parentId) {
        this.helper = driveHelper;
        this.parentId = parentId;
    }

    @Override
    public Object call() throws IOException {
        ArrayList arrayList = new ArrayList();
        String parent = this.parentId;
        if (parent == null) {
            parent = "root";
        }
        Drive service = DriveHelper.getService(this.helper);
        Drive.Files files = service.files();
        Drive.Files.List request = files.list();
        // The query 'id' in parents matches items whose parent list contains the folder, so only
        // direct children come back, not deeper descendants.
        String query = "'" + parent + "' in parents";
        request.setQ(query);
        FileList fileList = request.execute();
        for (int i = 0; i < fileList.getFiles().size(); i++) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.id = fileList.getFiles().get(i).getId();
            fileEntry.setName(fileList.getFiles().get(i).getName());
            // Optional values are copied only when present. A missing size stays 0 and a missing
            // MIME type stays null; a folder, for example, carries no size.
            if (fileList.getFiles().get(i).getSize() != null) {
                fileEntry.size = fileList.getFiles().get(i).getSize().longValue();
            }
            // metadata receives the modified time, or stays null when Drive leaves the time out.
            if (fileList.getFiles().get(i).getModifiedTime() != null) {
                fileEntry.metadata = fileList.getFiles().get(i).getModifiedTime();
            }
            if (fileList.getFiles().get(i).getIconLink() != null) {
                fileList.getFiles().get(i).getIconLink();
            }
            if (fileList.getFiles().get(i).getWebContentLink() != null) {
                fileList.getFiles().get(i).getWebContentLink();
            }
            if (fileList.getFiles().get(i).getMimeType() != null) {
                fileEntry.mimeType = fileList.getFiles().get(i).getMimeType();
            }
            arrayList.add(fileEntry);
        }
        return arrayList;
    }
}
