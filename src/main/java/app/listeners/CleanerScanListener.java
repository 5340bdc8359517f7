/*
 * Passes cleaner scan events to the cleaner activity's handler as messages: 4113 on begin, 4114
 * for each item with the item attached, and 4115 when done. On finish the found items are appended
 * to the category stored under key 0 of the activity's category map, and their sizes are added to
 * its total before the done message is sent.
 */
package app.listeners;

import android.os.Message;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

import java.util.ArrayList;

public class CleanerScanListener implements CleanerScanCallback {
    private final SB_CleanerActivity activity;

    public CleanerScanListener(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(ArrayList<CleanerChildItem> arrayList) {
        try {
            CleanerCategory category = (CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(0);
            category.children.addAll(arrayList);
            for (CleanerChildItem item : arrayList) {
                category.size += item.size;
            }
            SB_CleanerActivity.getHandler(this.activity).obtainMessage(4115).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(CleanerChildItem item) {
        Message obtainMessage = SB_CleanerActivity.getHandler(this.activity).obtainMessage(4114);
        obtainMessage.obj = item;
        obtainMessage.sendToTarget();
    }

    @Override
    public void onBegin() {
        SB_CleanerActivity.getHandler(this.activity).obtainMessage(4113).sendToTarget();
    }
}
