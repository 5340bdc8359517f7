package app.drive2;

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
        if (this.fileId != null) {
            fd.a_2 service = DriveHelper.getService(this.helper);
            fd.a_2.b_2 files = service.d();
            String id = this.fileId;
            Wc.c_2 request = files.new b_3(id);
            service.b();
            request.b();
        }
        return null;
    }
}
