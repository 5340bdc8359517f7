package app.drive2;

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
        fd.a_2 service = DriveHelper.getService(this.helper);
        fd.a_2.b_2 files = service.d();
        Wc.c_2 request = files.new d_2();
        service.b();
        String query = "'" + parent + "' in parents";
        gd.b_2 fileList = (gd.b_2) request.b();
        for (int i = 0; i < fileList.d.size(); i++) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.id = fileList.d.get(i).e;
            fileEntry.setName(fileList.d.get(i).f());
            if (fileList.d.get(i).g() != null) {
                fileEntry.size = fileList.d.get(i).g().longValue();
            }
            if (fileList.d.get(i).e() != null) {
                fileEntry.metadata = fileList.d.get(i).e();
            }
            if (fileList.d.get(i).b() != null) {
                fileList.d.get(i).b();
            }
            if (fileList.d.get(i).h() != null) {
                fileList.d.get(i).h();
            }
            if (fileList.d.get(i).c() != null) {
                fileEntry.mimeType = fileList.d.get(i).c();
            }
            arrayList.add(fileEntry);
        }
        return arrayList;
    }
}
