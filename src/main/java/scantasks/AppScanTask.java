/*
 * Walks a root folder recursively and groups files by suffix into three entries: APK, log and
 * temporary. Each entry holds child items and a running size. A kind with no match stays null and
 * is not reported; item and report come from ScanTask.
 */
package scantasks;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

/** Finds APK, log and temporary files, one entry per kind holding its files. */
public class AppScanTask extends ScanTask {
    private static final String[][] KINDS = {{".apk"}, {".log"}, {".tmp", ".temp"}};

    public AppScanTask(CleanerScanCallback callback) {
        super(callback);
    }

    @Override
    void scan(File root, ArrayList<CleanerChildItem> found) {
        CleanerChildItem[] entries = new CleanerChildItem[KINDS.length];
        collect(root, entries);
        for (CleanerChildItem entry : entries) {
            if (entry != null) {
                report(entry, found);
            }
        }
    }

    private void collect(File dir, CleanerChildItem[] entries) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, entries);
                continue;
            }
            // No suffix in KINDS ends with another, so each file joins at most one entry.
            for (int k = 0; k < KINDS.length; k++) {
                for (String suffix : KINDS[k]) {
                    if (child.getName().endsWith(suffix)) {
                        if (entries[k] == null) {
                            entries[k] = item(child, 0);
                            // Named from the first suffix matched, so the third kind reads "TMP
                            // files" or "TEMP files" depending on which file came first.
                            entries[k].name = suffix.substring(1).toUpperCase() + " files";
                        }
                        entries[k].children.add(item(child, child.length()));
                        entries[k].size += child.length();
                    }
                }
            }
        }
    }
}
