package app.drive2;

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
        List singletonList = Collections.singletonList(parent == null ? "root" : parent);
        gd.a_2 folder = new gd.a_2();
        folder.a(singletonList);
        folder.a("application/vnd.google-apps.folder");
        folder.b(this.name);
        fd.a_2 service = DriveHelper.getService(this.helper);
        fd.a_2.b_2 files = service.d();
        Wc.c_2 request = files.new a_3(folder);
        service.b();
        gd.a_2 created = (gd.a_2) request.b();
        if (created != null) {
            fileEntry.id = created.e;
            return fileEntry;
        }
        throw new IOException("Null result when requesting file creation.");
    }
}
