/*
 * Same scan-to-handler bridge as CleanerScanListener, but for the category under key 1 of the
 * activity's category map, using messages 4097, 4098 and 4099 for begin, each item and finish.
 */
package app.listeners;

import android.os.Message;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

import java.util.ArrayList;
import java.util.Collections;

public class CleanerSortedScanListener implements CleanerScanCallback {
    private final SB_CleanerActivity activity;

    public CleanerSortedScanListener(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(ArrayList<CleanerChildItem> arrays) {
        try {
            CleanerCategory category = (CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(1);
            category.children.addAll(arrays);
            // Sorts all children of the category, earlier ones included, by CleanerChildItem's
            // natural order and then reverses the list, leaving it in descending order.
            Collections.sort(category.children);
            Collections.reverse(category.children);
            // Only the newly found items are summed, so the total grows by their sizes alone; for
            // example, items of 100 and 250 add 350.
            for (CleanerChildItem item : arrays) {
                category.size += item.size;
            }
            SB_CleanerActivity.getHandler(this.activity).obtainMessage(4099).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(CleanerChildItem item) {
        Message obtainMessage = SB_CleanerActivity.getHandler(this.activity).obtainMessage(4098);
        obtainMessage.obj = item;
        obtainMessage.sendToTarget();
    }

    @Override
    public void onBegin() {
        SB_CleanerActivity.getHandler(this.activity).obtainMessage(4097).sendToTarget();
    }
}
