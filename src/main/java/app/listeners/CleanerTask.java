/*
 * Carries out a whole clean pass and reports each stage to the cleaner activity's handler. It
 * first kills the background processes of the packages in category entry 0, then deletes the
 * external cache folder of each installed app and asks the system to free storage through two
 * hidden PackageManager methods. Next it deletes the files listed under category entries 2, 4 and
 * 3. It ends by posting CleanerDelayedTask through runOnUiThread, which leads on to
 * CleanerFinishTask.
 */
package app.listeners;

import android.app.ActivityManager;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;
import app.fileops.FileOperations;
import app.observers.StorageStatsObserver;
import app.storage.StorageFreeCallback;
import app.storage.StorageFreeNotifyCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class CleanerTask implements Runnable {
    public final SB_CleanerActivity activity;

    public CleanerTask(SB_CleanerActivity cleanerActivity) {
        this.activity = cleanerActivity;
    }

    @Override
    public void run() {
        // Stays 0 unless both reflective calls fail, and it is the only trigger for the "hanged"
        // message below.
        int storageHanged = 0;
        // Children of category entry 0 are treated as running apps, and each child with a
        // non-empty packageName has its background processes killed. Children whose name is null
        // or empty are skipped.
        for (CleanerChildItem cleanerChildItem : ((CleanerCategory) SB_CleanerActivity.getCategoryMap(this.activity).get(0)).children) {
            String packageName = cleanerChildItem.packageName;
            if (packageName != null && !packageName.isEmpty()) {
                ((ActivityManager) SB_MyApplication.instance.getSystemService("activity")).killBackgroundProcesses(packageName);
            }
        }
        // Tells the activity that the process step is done; the activity's handler decides what
        // message 0x1101 does.
        SB_CleanerActivity.getHandler(this.activity).obtainMessage(0x1101).sendToTarget();
        Handler handler = SB_CleanerActivity.getHandler(this.activity);
        ContextWrapper context = SB_MyApplication.instance;
        // getExternalCacheDir returns null when shared storage is unavailable, and then the cache
        // deletion and both free-storage requests are skipped entirely.
        File file = context.getExternalCacheDir();
        if (file != null) {
            PackageManager packageManager = context.getPackageManager();
            // the external cache folder of every installed app sits next to this app's one
            for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0x100)) {
                // Swaps this app's package name for the other app's name inside its own cache
                // path. For example, .../Android/data/filemanager.filebrowser.explorer.es/cache
                // becomes .../Android/data/com.example.app/cache. The loop also meets this app's
                // own package, so its own cache is deleted too.
                String path = file.getAbsolutePath().replace(context.getPackageName(), applicationInfo.packageName);
                File file2 = new File(path);
                // Only folders that exist are deleted, so apps without an external cache are
                // passed over.
                if (file2.exists() && file2.isDirectory()) {
                    FileOperations.deleteRecursive(file2);
                }
            }
            int freeStorageFailed;
            try {
                // getMethod finds only a public method with exactly the parameter types (long,
                // StorageStatsObserver) on the runtime class. If it is absent,
                // NoSuchMethodException is thrown.
                Method method = packageManager.getClass().getMethod("freeStorage", Long.TYPE, StorageStatsObserver.class);
                // Long.MAX_VALUE requests as much space as the call allows, and the callback is
                // given the activity's handler so it can report back.
                method.invoke(packageManager, Long.MAX_VALUE, new StorageFreeCallback(handler));
                // Set to 0 only when invoke returns. Any of the three caught exceptions sets it to
                // 1.
                freeStorageFailed = 0;
            } catch (NoSuchMethodException noSuchMethodException) {
                noSuchMethodException.printStackTrace();
                freeStorageFailed = 1;
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
                freeStorageFailed = 1;
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
                freeStorageFailed = 1;
            }
            // The second hidden call is tried whatever the result of the first.
            try {
                Method method = packageManager.getClass().getMethod("freeStorageAndNotify", Long.TYPE, StorageStatsObserver.class);
                method.invoke(packageManager, Long.MAX_VALUE, new StorageFreeNotifyCallback(handler));
            } catch (NoSuchMethodException noSuchMethodException) {
                noSuchMethodException.printStackTrace();
                // storageHanged only takes the value of freeStorageFailed when this second call
                // fails too. If the first call fails but this one succeeds, storageHanged stays 0.
                storageHanged = freeStorageFailed;
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
                storageHanged = freeStorageFailed;
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
                storageHanged = freeStorageFailed;
            }
            // neither hidden call could be made
            if (storageHanged != 0) {
                // Message 0x1100 carries the boolean "hanged" = true in its data bundle, so the
                // activity can tell this case apart.
                Message message = handler.obtainMessage(0x1100);
                Bundle bundle = new Bundle();
                bundle.putBoolean("hanged", true);
                message.setData(bundle);
                message.sendToTarget();
            }
        }

        // Entries 2, 4 and 3 are merged in that order. Each path is removed with a single
        // File.delete, whose result is ignored, and File.delete fails on a folder that is not
        // empty.
        ArrayList<CleanerChildItem> arrayList = new ArrayList<CleanerChildItem>();
        arrayList.addAll(((CleanerCategory) SB_CleanerActivity.getCategoryMap(this.activity).get(2)).children);
        arrayList.addAll(((CleanerCategory) SB_CleanerActivity.getCategoryMap(this.activity).get(4)).children);
        arrayList.addAll(((CleanerCategory) SB_CleanerActivity.getCategoryMap(this.activity).get(3)).children);
        Handler handler2 = SB_CleanerActivity.getHandler(this.activity);
        for (CleanerChildItem cleanerChildItem : arrayList) {
            File file3 = new File(cleanerChildItem.path);
            if (file3.exists()) {
                file3.delete();
            }
        }

        // Message 0x1102 is sent only after all listed files have been processed, and then the
        // delayed finish chain starts.
        handler2.obtainMessage(0x1102).sendToTarget();
        this.activity.runOnUiThread(new CleanerDelayedTask(this));
    }
}
