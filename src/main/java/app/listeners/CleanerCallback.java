/*
 * Passes cleaner scan events on to SB_CleanerActivity. Begin, each found item and finish each
 * become a message with its own what code on the activity's handler. On finish, the scanned
 * entries are also sorted into the activity's category map by the file suffix of each entry's
 * first child: the children are moved into the matching category and the size is added to it.
 */
package app.listeners;

import android.os.Message;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

import java.util.ArrayList;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;
import app.cleaner.CleanerScanCallback;

public class CleanerCallback implements CleanerScanCallback {


    public final SB_CleanerActivity activity;


    public CleanerCallback(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    // loaded all cleaner items
    @Override
    public void onScanFinished(ArrayList<CleanerChildItem> list) {


        try {
            // The finish message is sent before the loop below has added anything to the
            // categories.
            SB_CleanerActivity.getHandler(activity).obtainMessage(4131).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (CleanerChildItem cleanerChildItem : list) {

                // Check is apk, log or temp file
                boolean isTemp = false, isApk = false, isLog = false;
                // Only the first child's path decides the category for the whole entry, and the
                // suffix tests are case-sensitive, so "A.APK" matches none of them.
                String path = cleanerChildItem.children.get(0).path;

                if (path.endsWith(".apk")) {
                    isApk = true;
                } else if (path.endsWith(".log")) {
                    isLog = true;
                } else {
                    if (path.endsWith(".tmp") || path.endsWith(".temp")) {
                        isTemp = true;
                    }
                }

                try {
                    // Key 0 is used for entries that match no suffix. For example, "/x/notes.txt"
                    // stays at k = 0, while "/x/cache.temp" gives k = 3.
                    int k = 0;
                    if (isTemp) {
                        k = 3;
                    } else if (isApk) {
                        k = 2;
                    } else if (isLog) {
                        k = 4;
                    }

                    CleanerCategory category = (CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(k);
                    (category).children.addAll(cleanerChildItem.children);
                    // size is added, so a category fed by several entries holds the total of
                    // their sizes.
                    category.size += cleanerChildItem.size;
                } catch (Exception e) {
                    // An exception while filing one entry is printed, and the loop goes on with
                    // the next entry.
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            // An exception outside the inner try, such as an entry with no children failing at
            // get(0), ends the loop for every remaining entry.
            e.printStackTrace();
        }
    }

    // found an item for cleaner
    @Override
    public void onItemFound(CleanerChildItem cleanerChildItem) {
        try {
            Message message = SB_CleanerActivity.getHandler(activity).obtainMessage(4130);
            message.obj = cleanerChildItem;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // started cleaner
    @Override
    public void onBegin() {
        // Unlike the other two callbacks, this send has no try around it, so a failure here
        // reaches the caller.
        SB_CleanerActivity.getHandler(activity).obtainMessage(4129).sendToTarget();
    }
}
