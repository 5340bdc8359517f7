package scantasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

/**
 * Finds the external cache folder of each installed app when they lie under the scanned storage's
 * Android/data: the folders that the clean empties. Elsewhere TrashScanTask lists them.
 */
public class CacheScanTask extends ScanTask {
    public CacheScanTask(CleanerScanCallback callback) {
        super(callback);
    }

    @Override
    void scan(File root, ArrayList<CleanerChildItem> found) {
        for (Map.Entry<String, File> app : appCaches(root, true).entrySet()) {
            File cache = app.getValue();
            long size = sizeOf(cache);
            if (cache.isDirectory() && size > 0) {
                CleanerChildItem item = item(cache, size);
                item.name = app.getKey();
                item.packageName = app.getKey();
                report(item, found);
            }
        }
    }
}
