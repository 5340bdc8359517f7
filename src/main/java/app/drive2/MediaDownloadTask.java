package app.drive2;

import dd.p_2;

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
        fd.a_2 service = DriveHelper.getService(this.helper);
        fd.a_2.b_2 files = service.d();
        String fileId = this.mediaId;
        Wc.c_2 request = files.new c_2(fileId);
        service.b();
        Vc.a_2 downloader = request.k;
        if (downloader == null) {
            p_2.a(request.c().b(), fileOutputStream, true);
        } else {
            Yc.g_2 url = request.a();
            Yc.l_2 httpHeaders = request.g;
            fc.b_2.b(downloader.e == Vc.a_2.a_3.NOT_STARTED);
            url.put("", "media");
            long downloaded = 0;
            if (downloader.b) {
                downloader.e = Vc.a_2.a_3.MEDIA_IN_PROGRESS;
                Yc.l_2 responseHeaders = downloader.a(downloader.g, url, httpHeaders, fileOutputStream).h.c;
                downloaded = responseHeaders.a(responseHeaders.c).longValue();
                downloader.d = downloaded;
            } else {
                // Fetch chunk by chunk until the reported content length is reached
                while (true) {
                    long lastBytePos = (downloader.f + downloader.c) - 1;
                    long limit = downloader.g;
                    if (limit != -1) {
                        lastBytePos = Math.min(limit, lastBytePos);
                    }
                    Yc.l_2 responseHeaders = downloader.a(lastBytePos, url, httpHeaders, fileOutputStream).h.c;
                    String bytes = responseHeaders.a(responseHeaders.d);
                    long nextByteIndex = bytes == null ? 0L : 1 + Long.valueOf(bytes.substring(bytes.indexOf(45) + 1, bytes.indexOf(47))).longValue();
                    if (bytes != null && downloader.d == 0) {
                        downloader.d = Long.valueOf(bytes.substring(bytes.indexOf(47) + 1)).longValue();
                    }
                    downloaded = downloader.d;
                    if (downloaded <= nextByteIndex) {
                        break;
                    }
                    downloader.f = nextByteIndex;
                    downloader.e = Vc.a_2.a_3.MEDIA_IN_PROGRESS;
                }
            }
            downloader.f = downloaded;
            downloader.e = Vc.a_2.a_3.MEDIA_COMPLETE;
        }
        return null;
    }

    public MediaDownloadTask(DriveHelper driveHelper, File file, String mediaId) {
        this.helper = driveHelper;
        this.file = file;
        this.mediaId = mediaId;
    }
}
