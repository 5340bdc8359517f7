package scantasks;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

/** Finds each app's cache folder on shared storage (Android/data/<package>/cache). */
public class CacheScanTask extends ScanTask {
    public CacheScanTask(CleanerScanCallback callback) {
        super(callback);
    }

    @Override
    void scan(File root, ArrayList<CleanerChildItem> found) {
        File[] apps = new File(root, "Android/data").listFiles();
        if (apps == null) {
            return;
        }
        for (File app : apps) {
            File cache = new File(app, "cache");
            long size = sizeOf(cache);
            if (cache.isDirectory() && size > 0) {
                CleanerChildItem item = item(cache, size);
                item.name = app.getName();
                item.packageName = app.getName();
                report(item, found);
            }
        }
    }
}
