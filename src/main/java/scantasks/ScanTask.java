package scantasks;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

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
