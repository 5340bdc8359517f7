package scantasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

/**
 * Finds the external cache folder of each installed app, with the files in each: the folders that
 * the clean empties (CleanerTask derives them from this app's own cache folder the same way).
 * Those under the scanned storage's Android/data are CacheScanTask's, listed once, there.
 */
public class TrashScanTask extends ScanTask {
    public TrashScanTask(CleanerScanCallback callback) {
        super(callback);
    }

    @Override
    void scan(File root, ArrayList<CleanerChildItem> found) {
        for (Map.Entry<String, File> app : appCaches(root, false).entrySet()) {
            File cache = app.getValue();
            File[] files = cache.listFiles();
            if (files == null || files.length == 0) {
                continue;
            }
            CleanerChildItem folder = item(cache, 0);
            folder.name = app.getKey();
            for (File file : files) {
                CleanerChildItem sub = item(file, sizeOf(file));
                sub.subItem = true;
                sub.visible = false;
                folder.subItems.add(sub);
                folder.size += sub.size;
            }
            report(folder, found);
        }
    }
}
