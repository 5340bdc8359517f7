/*
 * Runs a junk scan and cleanup screen that keeps its results in five categories, shown in an
 * expandable list. Three background scans and a delayed runnable report back through listener
 * objects, which set the done flags via the static setters. publishResults shows the total once
 * the app, cache and residual flags are all set. Cleanup runs CleanerTask on a separate thread,
 * and showCleanupComplete zeroes every category once the running, done and trash flags are all
 * true. A banner ad is shown on create, and showLoadingAd loads an interstitial behind a progress
 * dialog.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.DialogHelper;

import app.utils.FileSizeFormatter;

import filemanager.filebrowser.explorer.es.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.listeners.CleanerButtonListener;
import app.listeners.CleanerCallback;
import app.listeners.CleanerChildClickListener;
import app.listeners.CleanerDialogCallback;
import app.listeners.CleanerExpandableAdapter;
import app.listeners.CleanerHandler;
import app.listeners.CleanerRunnable;
import app.listeners.CleanerScanListener;
import app.listeners.CleanerSortedScanListener;
import app.listeners.CleanerTask;
import app.listeners.CloseClickListener;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;

import scantasks.AppScanTask;
import scantasks.CacheScanTask;
import scantasks.TrashScanTask;

import ads.AdHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class SB_CleanerActivity extends AppCompatActivity {

    /**
     * Expandable adapter over categoryMap, refreshed after scans report and after cleanup
     * completes.
     */
    public BaseExpandableListAdapter adapter;
    public TextView sizeText;
    public TextView foundText;
    public TextView cleanButton;
    /**
     * Progress flags written by scan and clean callbacks through the static setters;
     * publishResults and showCleanupComplete read them to decide whether to update the screen.
     */
    public boolean cacheScanDone = false;
    public boolean cleanDone = false;
    public boolean appScanDone = false;
    public Handler handler;
    public boolean cleanRunning = false;
    public boolean residualScanDone = false;
    public boolean trashScanDone = false;
    public boolean resultsPending = false;
    public LottieAnimationView animationView;
    public ImageView backButton;

    /**
     * Categories keyed 0 to 4, created in onCreate; size totals and child lists are read from this
     * map.
     */
    public HashMap<Integer, CleanerCategory> categoryMap = null;

    /**
     * Runs CleanerTask on a new plain thread, off the UI thread.
     */
    public final void startCleanupThread() {
        new Thread(new CleanerTask(this)).start();
    }

    /**
     * Starts the cache, trash and app scans together, each with its own listener, then posts
     * CleanerRunnable 3000 ms later on a Handler bound to the calling thread's looper.
     */
    public final void startScanTasks() {
        new CacheScanTask(new CleanerScanListener(this)).execute(new Void[0]);
        new TrashScanTask(new CleanerSortedScanListener(this)).execute(new Void[0]);
        new AppScanTask(new CleanerCallback(this)).execute(new Void[0]);
        new Handler().postDelayed(new CleanerRunnable(this), 3000);
    }

    public static void publishResults(SB_CleanerActivity activity) {
        // Totals are shown only after the app, cache and residual scans have all reported; the
        // clean button is enabled and the list refreshed on every call regardless.
        if (activity.appScanDone && activity.cacheScanDone && activity.residualScanDone) {
            try {
                CleanerCategory cleanerCategory = activity.categoryMap.get(Integer.valueOf(1));
                ArrayList<CleanerChildItem> arrayList = cleanerCategory.children;
                // Flattens category 1 so each child is followed by its subItems; for example, [A
                // with a1, a2; B with none] becomes [A, a1, a2, B].
                cleanerCategory.children = new ArrayList<>();

                for (CleanerChildItem cleanerChildItem : arrayList) {
                    cleanerCategory.children.add(cleanerChildItem);
                    if (cleanerChildItem.subItems != null) {
                        cleanerCategory.children.addAll(cleanerChildItem.subItems);
                    }
                }

                long totalSize = activity.computeTotalSize();

                String readableSize = FileSizeFormatter.formatFileSize(activity, totalSize);
                activity.sizeText.setText(readableSize);
                activity.foundText.setText("Found:" + readableSize);
                // Gravity value 17 is Gravity.CENTER.
                activity.foundText.setGravity(17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.cleanButton.setEnabled(true);

        try {
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds up the size of every category in categoryMap.
     */
    public final long computeTotalSize() {
        long result = 0;
        for (CleanerCategory category : categoryMap.values()) {
            result += category.size;
        }

        return result;
    }

    public static void showCleanupComplete(SB_CleanerActivity activity) {
        // Acts only when cleaning has started and finished and the trash scan is done; it then
        // sets every category to zero size and null children, and shows a formatted zero.
        if (activity.cleanRunning && activity.cleanDone && activity.trashScanDone) {
            activity.foundText.setText("Cleanup complete");
            activity.sizeText.setText(FileSizeFormatter.formatFileSize(activity, 0));
            Iterator it = activity.categoryMap.values().iterator();
            while (it.hasNext()) {
                CleanerCategory cleanerCategory = (CleanerCategory) it.next();
                cleanerCategory.size = 0;
                cleanerCategory.children = null;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_killapp);

        AdHelper.showBanner(this, (FrameLayout) findViewById(R.id.bannerContainer));

        this.animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        // A repeat count of -1 loops the animation without end; its images load from the named
        // assets folder.
        this.animationView.setRepeatCount(-1);
        this.animationView.setImageAssetsFolder("clean_killprogress/");
        this.animationView.setAnimation("clean_kill_app.json");

        this.backButton = (ImageView) findViewById(R.id.back_fs);
        this.sizeText = (TextView) findViewById(R.id.appType);
        this.foundText = (TextView) findViewById(R.id.killText);

        // CleanerHandler receives this activity; other classes reach it through getHandler.
        this.handler = new CleanerHandler(this);

        this.cleanButton = (TextView) findViewById(R.id.an_clean);
        this.resultsPending = false;

        this.cacheScanDone = false;
        this.cleanDone = false;
        this.appScanDone = false;
        this.cleanRunning = false;
        this.categoryMap = new HashMap();

        // Each category starts with an empty child list, so publishResults and the adapter can
        // iterate before any scan reports; key 1 is the category that publishResults flattens.
        CleanerCategory cachedDataCategory = new CleanerCategory();
        cachedDataCategory.title = getString(R.string.cache_category_title);
        cachedDataCategory.children = new ArrayList<>();
        this.categoryMap.put(1, cachedDataCategory);

        CleanerCategory junkFilesCategory = new CleanerCategory();
        junkFilesCategory.title = getString(R.string.title_cleaner_really_residual);
        junkFilesCategory.children = new ArrayList<>();
        this.categoryMap.put(0, junkFilesCategory);

        CleanerCategory apkFilesCategory = new CleanerCategory();
        apkFilesCategory.title = getString(R.string.main_clean_apk_clean);
        apkFilesCategory.children = new ArrayList<>();
        this.categoryMap.put(2, apkFilesCategory);

        CleanerCategory emptyFoldersCategory = new CleanerCategory();
        emptyFoldersCategory.title = getString(R.string.main_empty_folder_clean);
        emptyFoldersCategory.children = new ArrayList<>();
        this.categoryMap.put(3, emptyFoldersCategory);

        CleanerCategory largeFilesCategory = new CleanerCategory();
        largeFilesCategory.title = getString(R.string.main_large_file_clean);
        largeFilesCategory.children = new ArrayList<>();
        this.categoryMap.put(4, largeFilesCategory);

        this.cleanButton.setEnabled(true);
        this.cleanButton.setOnClickListener(new CleanerButtonListener(this));

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Gravity value 19 is Gravity.CENTER_VERTICAL combined with Gravity.LEFT.
        this.foundText.setGravity(19);
        // Removes the default group and child indicators and the dividers between rows.
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        expandableListView.setDividerHeight(0);
        expandableListView.setOnChildClickListener(new CleanerChildClickListener(this));

        adapter = new CleanerExpandableAdapter(this);

        expandableListView.setAdapter(adapter);
        this.backButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Puts a progress dialog into AdHelper's static slot, then creates an interstitial, loads a
     * request built for AdHelper.adUnitId, and attaches CleanerDialogCallback as its listener.
     */
    public void showLoadingAd() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest interstitialAdRequest = DialogHelper.createAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(interstitialAdRequest);
        AdHelper.interstitial.setAdListener(new CleanerDialogCallback(this));
    }

    /**
     * Static accessors let listener classes reach this activity's state; each setter returns the
     * value it stored.
     */
    public static long getTotalSize(SB_CleanerActivity activity) {
        return activity.computeTotalSize();
    }

    public static boolean setResultsPending(SB_CleanerActivity activity, boolean resultsPending) {
        activity.resultsPending = resultsPending;
        return resultsPending;
    }

    public static boolean isResultsPending(SB_CleanerActivity activity) {
        return activity.resultsPending;
    }

    public static boolean setCacheScanDone(SB_CleanerActivity activity, boolean cacheScanDone) {
        activity.cacheScanDone = cacheScanDone;
        return cacheScanDone;
    }

    public static void runScanTasks(SB_CleanerActivity activity) {
        activity.startScanTasks();
    }

    public static boolean setCleanDone(SB_CleanerActivity activity, boolean cleanDone) {
        activity.cleanDone = cleanDone;
        return cleanDone;
    }

    public static void runCleanupThread(SB_CleanerActivity activity) {
        activity.startCleanupThread();
    }

    public static boolean setAppScanDone(SB_CleanerActivity activity, boolean appScanDone) {
        activity.appScanDone = appScanDone;
        return appScanDone;
    }

    public static BaseExpandableListAdapter getAdapter(SB_CleanerActivity activity) {
        return activity.adapter;
    }

    public static boolean setCleanRunning(SB_CleanerActivity activity, boolean cleanRunning) {
        activity.cleanRunning = cleanRunning;
        return cleanRunning;
    }

    public static HashMap getCategoryMap(SB_CleanerActivity activity) {
        return activity.categoryMap;
    }

    public static boolean setResidualScanDone(SB_CleanerActivity activity, boolean residualScanDone) {
        activity.residualScanDone = residualScanDone;
        return residualScanDone;
    }

    public static Handler getHandler(SB_CleanerActivity activity) {
        return activity.handler;
    }

    public static boolean setTrashScanDone(SB_CleanerActivity activity, boolean trashScanDone) {
        activity.trashScanDone = trashScanDone;
        return trashScanDone;
    }

    public static TextView getCleanButton(SB_CleanerActivity activity) {
        return activity.cleanButton;
    }

    public static class ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
    }
}
