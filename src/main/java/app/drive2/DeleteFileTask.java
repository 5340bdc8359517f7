/*
 * Deletes one Drive file by id as a Callable and always returns null.
 */
package app.drive2;

import com.google.api.services.drive.Drive;
import java.io.IOException;
import java.util.concurrent.Callable;

public class DeleteFileTask implements Callable {
    public final DriveHelper helper;
    public final String fileId;
    
    public DeleteFileTask(DriveHelper driveHelper, String fileId) {
        this.helper = driveHelper;
        this.fileId = fileId;
    }

    @Override
    public Object call() throws IOException {
        // A null id skips the request entirely, so the call returns without contacting Drive.
        if (this.fileId != null) {
            Drive service = DriveHelper.getService(this.helper);
            Drive.Files files = service.files();
            String id = this.fileId;
            Drive.Files.Delete request = files.delete(id);
                request.execute();
        }
        return null;
    }
}
