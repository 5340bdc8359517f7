package scantasks;

import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

/**
 * Finds the cache folders on shared storage (Android/data/<package>/cache) that apps no longer
 * installed left behind; an installed app's cache is listed under Cache by TrashScanTask.
 */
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
        PackageManager packageManager = SB_MyApplication.instance.getPackageManager();
        for (File app : apps) {
            try {
                packageManager.getApplicationInfo(app.getName(), 0);
                continue;
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // a leftover, listed here
            }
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
