package scantasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

/** A cleaner scan of shared storage that reports each entry it finds, then the whole list. */
abstract class ScanTask extends AsyncTask<Void, CleanerChildItem, ArrayList<CleanerChildItem>> {
    private final CleanerScanCallback callback;

    ScanTask(CleanerScanCallback callback) {
        this.callback = callback;
    }

    abstract void scan(File root, ArrayList<CleanerChildItem> found);

    @Override
    protected void onPreExecute() {
        callback.onBegin();
    }

    @Override
    protected ArrayList<CleanerChildItem> doInBackground(Void... voids) {
        ArrayList<CleanerChildItem> found = new ArrayList<>();
        try {
            scan(Environment.getExternalStorageDirectory(), found);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return found;
    }

    void report(CleanerChildItem item, ArrayList<CleanerChildItem> found) {
        found.add(item);
        publishProgress(item);
    }

    @Override
    protected void onProgressUpdate(CleanerChildItem... items) {
        callback.dispatchProgress(items[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<CleanerChildItem> found) {
        callback.dispatchFinish(found);
    }

    static CleanerChildItem item(File file, long size) {
        CleanerChildItem item = new CleanerChildItem();
        item.name = file.getName();
        item.label = file.getAbsolutePath();
        item.path = file.getAbsolutePath();
        item.size = size;
        return item;
    }

    /**
     * The external cache folder of each installed app by package name, derived from this app's own
     * cache folder as the clean (CleanerTask) does. underData names the scan that lists them: true
     * for the one that takes them when they lie under root's Android/data; the other gets none.
     */
    static LinkedHashMap<String, File> appCaches(File root, boolean underData) {
        LinkedHashMap<String, File> caches = new LinkedHashMap<>();
        Context context = SB_MyApplication.instance;
        File own = context.getExternalCacheDir();
        if (own == null || own.getPath().startsWith(new File(root, "Android/data").getPath()) != underData) {
            return caches;
        }
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0x100)) {
            caches.put(app.packageName, new File(own.getAbsolutePath().replace(context.getPackageName(), app.packageName)));
        }
        return caches;
    }

    static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
