package app.drive2;

import java.io.IOException;
import java.util.concurrent.Callable;

public class CreateFileTask implements Callable {
    public final DriveHelper helper;
    public final gd.a_2 file;
    public final Yc.b_2 content;
    
    public CreateFileTask(DriveHelper driveHelper, gd.a_2 file, Yc.b_2 content) {
        this.helper = driveHelper;
        this.file = file;
        this.content = content;
    }

    @Override
    public Object call() throws IOException {
        fd.a_2 service = DriveHelper.getService(this.helper);
        fd.a_2.b_2 files = service.d();
        gd.a_2 metadata = this.file;
        Yc.b_2 mediaContent = this.content;
        Wc.c_2 request = files.new a_3(metadata, mediaContent);
        service.b();
        gd.a_2 created = (gd.a_2) request.b();
        FileEntry fileEntry = new FileEntry();
        fileEntry.id = created.e;
        fileEntry.setName(created.f());
        return fileEntry;
    }
}
