package scantasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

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
        Context context = SB_MyApplication.instance;
        File own = context.getExternalCacheDir();
        // the caches all sit beside this app's own; under the scanned Android/data they are listed there
        if (own == null || own.getPath().startsWith(new File(root, "Android/data").getPath())) {
            return;
        }
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0x100)) {
            File cache = new File(own.getAbsolutePath().replace(context.getPackageName(), app.packageName));
            File[] files = cache.listFiles();
            if (files == null || files.length == 0) {
                continue;
            }
            CleanerChildItem folder = item(cache, 0);
            folder.name = app.packageName;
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
