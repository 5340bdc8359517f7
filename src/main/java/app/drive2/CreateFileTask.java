/*
 * Uploads a new file to Google Drive as a Callable, so it can be handed to an executor such as
 * DriveHelper's. call sends the given metadata and media content in one create request. It returns
 * a FileEntry in which only the id and name of the created file are set. A failed request surfaces
 * as IOException.
 */
package app.drive2;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.client.http.AbstractInputStreamContent;
import java.io.IOException;
import java.util.concurrent.Callable;

public class CreateFileTask implements Callable {
    public final DriveHelper helper;
    public final File file;
    public final AbstractInputStreamContent content;
    
    public CreateFileTask(DriveHelper driveHelper, File file, AbstractInputStreamContent content) {
        this.helper = driveHelper;
        this.file = file;
        this.content = content;
    }

    @Override
    public Object call() throws IOException {
        Drive service = DriveHelper.getService(this.helper);
        Drive.Files files = service.files();
        File metadata = this.file;
        AbstractInputStreamContent mediaContent = this.content;
        Drive.Files.Create request = files.create(metadata, mediaContent);
        File created = request.execute();
        FileEntry fileEntry = new FileEntry();
        fileEntry.id = created.getId();
        fileEntry.setName(created.getName());
        return fileEntry;
    }
}
