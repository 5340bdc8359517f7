/*
 * Downloads one Drive file's content into a local file as a Callable and returns null. Opening the
 * FileOutputStream creates or truncates the target before any request is made. The finally block
 * closes the stream even when the download throws, which can leave a partial file behind.
 */
package app.drive2;

import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public class MediaDownloadTask implements Callable {
    public final DriveHelper helper;
    public final File file;
    public final String mediaId;

    @Override
    public Object call() throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        try {
            Drive service = DriveHelper.getService(this.helper);
            Drive.Files files = service.files();
            String fileId = this.mediaId;
            files.get(fileId).executeMediaAndDownloadTo(fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
        return null;
    }

    public MediaDownloadTask(DriveHelper driveHelper, File file, String mediaId) {
        this.helper = driveHelper;
        this.file = file;
        this.mediaId = mediaId;
    }
}
