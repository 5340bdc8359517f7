package scantasks;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

/** Finds leftover thumbnail folders (.thumbnails) with the files in each. */
public class TrashScanTask extends ScanTask {
    public TrashScanTask(CleanerScanCallback callback) {
        super(callback);
    }

    @Override
    void scan(File dir, ArrayList<CleanerChildItem> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (!child.isDirectory()) {
                continue;
            }
            if (child.getName().equals(".thumbnails")) {
                CleanerChildItem folder = item(child, 0);
                File[] files = child.listFiles();
                for (File file : files == null ? new File[0] : files) {
                    CleanerChildItem sub = item(file, sizeOf(file));
                    sub.subItem = true;
                    sub.visible = false;
                    folder.subItems.add(sub);
                    folder.size += sub.size;
                }
                report(folder, found);
            } else if (!child.getName().equals("Android")) {
                scan(child, found);
            }
        }
    }
}
