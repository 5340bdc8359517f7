/*
 * Builds the app's home screen: it fills the internal storage card and, when the
 * SB_MyApplication.multiSelect flag is set, the SD card section with used, free and percent
 * figures, then wires every tile, icon and drawer entry to its own listener object. Each listener
 * receives this activity, and the views and GB figures are kept in public fields. onCreate sets
 * the tile icon tints and onResume sets them again, so the fourth card icon is green each time the
 * screen returns. Three ad methods share AdHelper's static dialog and interstitial and differ only
 * in the listener they attach. hasUsageAccess reports whether the usage-stats app op is allowed.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import at.grabner.circleprogress.CircleProgressView;

import app.utils.FileSizeFormatter;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.listeners.StorageRootClickListener;
import app.listeners.SdCardClickListener;
import app.listeners.GalleryNavClickListener;
import app.listeners.VideoNavClickListener;
import app.listeners.AudioNavClickListener;
import app.listeners.DocumentsDrawerClickListener;
import app.listeners.DownloadDrawerClickListener;
import app.listeners.DocumentDrawerTypeClickListener;
import app.listeners.GooglePhotosDrawerClickListener;
import app.listeners.DrawerMenuListener;
import app.listeners.MainNavListener;
import app.listeners.ExitClickListener;
import app.listeners.MainAdCallback;
import app.listeners.MainStorageCallback;
import app.listeners.MainExitCallback;
import app.listeners.MediaScanListener;
import app.listeners.ProgressAnimationListener;
import app.listeners.MainTintClickListener;
import app.listeners.MainCleanerClickListener;
import listeners.OtherClickListener;
import app.listeners.MainPopupMenuClickListener;
import app.listeners.MainFileManagerClickListener;
import app.listeners.StorageClickListener;
import app.listeners.SearchClickListener;
import app.listeners.DrawerClickListener;

import app.helpers.DialogHelper;

import app.utils.SizeUnit;

import ads.AdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SB_MainActivity_2 extends AppCompatActivity {

    public ProgressBar internalProgressBar;
    public ProgressBar sdProgressBar;
    public CircleProgressView sdCircleProgress, internalCircleProgress;
    public TextView internalTotalText, internalUsedText, internalFreeText;
    public TextView sdTotalText, sdUsedText, sdFreeText, sdPercentText, internalPercentText, statusText;
    public LinearLayout sdLayout, sdCardLayout, tintLayout, otherLayout,popupMenuLayout;
    public LinearLayout documentsNavLayout, photosNavLayout, downloadNavLayout, documentTypeNavLayout, audioNavLayout, videoNavLayout, galleryNavLayout;
    public LinearLayout drawerMenuLayout, exitLayout,cleanerLayout, adContainer;

    public ImageView sdWarningIcon, cardIcon1, cardIcon2,cardIcon3,cardIcon4, sdIcon, internalIcon, menuIcon, mainNavIcon;
    public DrawerLayout drawerLayout;
    public CardView internalCard, sdCard;
    /**
     * Sizes are in gigabytes and are computed once in onCreate; the two SD values keep their
     * default 0f when the flag is false.
     */
    public float internalTotalGb, sdTotalGb,internalUsedGb,sdUsedGb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // getPackageInfo for the app's own package normally succeeds; if it throws, the trace is
        // printed and the layout's default version text stays.
        TextView versionTextView = findViewById(R.id.txt_version);
        try {
            versionTextView.setText("Version : " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        internalProgressBar = findViewById(R.id.internalProgressBar);
        sdProgressBar = findViewById(R.id.sdProgressBar);

        internalCard = findViewById(R.id.internal_storage_text);
        sdCard = findViewById(R.id.sdcard_storage_text);
        sdIcon = findViewById(R.id.sdCardIcon);
        internalIcon = findViewById(R.id.internalStorageIcon);
        drawerLayout = findViewById(R.id.main_activity);
        galleryNavLayout = findViewById(R.id.gallery_drawer_layout);
        videoNavLayout = findViewById(R.id.video_drawer_layout);
        audioNavLayout = findViewById(R.id.music_drawer_layout);
        documentsNavLayout = findViewById(R.id.documents_drawer_layout);
        downloadNavLayout = findViewById(R.id.download_drawer_layout);
        documentTypeNavLayout = findViewById(R.id.doc_types_drawer_layout);
        photosNavLayout = findViewById(R.id.photos_drawer_layout);
        drawerMenuLayout = findViewById(R.id.drawer_menu);
        exitLayout = findViewById(R.id.drawer_menu17);
        internalCircleProgress = findViewById(R.id.internalCircleProgress);
        sdCircleProgress = findViewById(R.id.sdCircleProgress);
        internalTotalText = findViewById(R.id.internal_total);
        sdTotalText = findViewById(R.id.SdCard_total);
        sdLayout = findViewById(R.id.sdCard_layout);
        sdCardLayout = findViewById(R.id.polayout);
        sdFreeText = findViewById(R.id.core);
        sdUsedText = findViewById(R.id.SdCard_series);
        sdPercentText = findViewById(R.id.sdStoragePercent);
        sdWarningIcon = findViewById(R.id.sdCardIconWarning);
        internalUsedText = findViewById(R.id.usedStorage);
        internalFreeText = findViewById(R.id.freeStorage);
        internalPercentText = findViewById(R.id.internalStoragePercentage);
        statusText = findViewById(R.id.sdCardStatus);
        mainNavIcon = findViewById(R.id.mainActivityNavIcon);
        menuIcon = findViewById(R.id.menuIcon1);
        tintLayout = findViewById(R.id.tint_btn);
        cleanerLayout = findViewById(R.id.clean_btn);
        otherLayout = findViewById(R.id.other_btn);
        adContainer = findViewById(R.id.adContainer);
        popupMenuLayout = findViewById(R.id.screenshots_btn);
        cardIcon1 = findViewById(R.id.cardIcon1);
        cardIcon2 = findViewById(R.id.cardIcon2);
        cardIcon3 = findViewById(R.id.cardIcon3);
        cardIcon4 = findViewById(R.id.cardIcon4);

        // The ad is placed into adContainer, so that view must be looked up first.
        AdHelper.showAd(SB_MainActivity_2.this, adContainer);

        menuIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_600)));
        // A null tint list removes any tint, so the icon shows the drawable's own colors.
        mainNavIcon.setImageTintList(null);

        mainNavIcon.setOnClickListener(new MainNavListener(SB_MainActivity_2.this));

        // This sets the same text and icon as the else branch below, so "No SD-Card" appears
        // whenever the flag is false.
        if (!SB_MyApplication.multiSelect) {
            statusText.setText("No SD-Card");
            sdWarningIcon.setVisibility(View.VISIBLE);
        }

        // Used and free sizes are read from the data directory path, but the total comes from
        // getTotalSize(), which takes no path.
        File internalStorage = Environment.getDataDirectory();
        internalTotalGb = FileSizeFormatter.getTotalSize();
        internalUsedGb = FileSizeFormatter.getUsedSize(internalStorage.getPath(), SizeUnit.GB);
        float internalFreeGb = FileSizeFormatter.getFreeSize(internalStorage.getPath(), SizeUnit.GB);
        // The cast truncates. For example, 24.3 GB used of 64.0 GB gives 2430 / 64 = 37.97, shown
        // as 37%.
        int internalPercent = (int) ((internalUsedGb * 100) / internalTotalGb);

        // The bar and percent text animate over 1500 ms, and the circle below over 1000 ms, so the
        // two finish at different times.
        animateProgress(0, internalPercent, internalPercentText, internalProgressBar);
        // String.format without a Locale uses the default locale, so the decimal separator can be
        // a comma, as in "24,3".
        internalUsedText.setText(String.format("%.1f", internalUsedGb) + "/"
                + String.format("%.1f", internalTotalGb) + " GB");
        internalFreeText.setText(String.format("%.1f", internalFreeGb) + " GB Free");
        internalCircleProgress.setMaxValue(100);
        internalCircleProgress.setValueAnimated(internalPercent, 1000);
        internalTotalText.setText(String.format("%.1f", internalUsedGb) + " GB /"
                + String.format("%.1f", internalTotalGb) + " GB");

        // The SD card views are filled only when multiSelect (SD card present) is true. Otherwise the SD section is
        // hidden, and its texts and bar are set to zero placeholders.
        if (SB_MyApplication.multiSelect) {
            // The scan is asynchronous and reports to MediaScanListener; the size figures below
            // are read at once without waiting for it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                    new File(SB_MainActivity.sdCardPath).toString()
            }, null, new MediaScanListener(SB_MainActivity_2.this));
            sdUsedGb = FileSizeFormatter.getUsedSize(SB_MainActivity.sdCardPath, SizeUnit.GB);
            float sdFreeGb = FileSizeFormatter.getFreeSize(SB_MainActivity.sdCardPath, SizeUnit.GB);
            // The SD total is derived as used plus free rather than read directly. For example,
            // 10.5 used and 19.2 free give 29.7 GB total and (int)(1050 / 29.7) = 35%.
            sdTotalGb = sdUsedGb + sdFreeGb;
            int sdPercent = (int) ((sdUsedGb * 100) / sdTotalGb);
            animateProgress(0, sdPercent, sdPercentText, sdProgressBar);
            sdUsedText.setText(String.format("%.1f", sdUsedGb) + "/"
                    + String.format("%.1f", sdTotalGb) + " GB");
            sdFreeText.setText(String.format("%.1f", sdFreeGb) + " GB Free");
            sdCircleProgress.setMaxValue(100);
            sdCircleProgress.setValueAnimated(sdPercent, 1000);
            sdTotalText.setText(String.format("%.1f", sdUsedGb) + " GB /"
                    + String.format("%.1f", sdTotalGb) + " GB");

        } else {
            sdLayout.setVisibility(View.GONE);
            statusText.setText("No SD-Card");
            sdUsedText.setText("0/0 GB");
            sdPercentText.setText("0%");
            sdFreeText.setText("00 GB Free");
            sdProgressBar.setProgress(0);
        }
        // Tints are cleared on all four card icons before cardIcon4 alone is set green; onResume
        // repeats the same two steps.
        clearIconTints();

        cardIcon4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_600)));
        tintLayout.setOnClickListener(new MainTintClickListener(SB_MainActivity_2.this));
        cleanerLayout.setOnClickListener(new MainCleanerClickListener(SB_MainActivity_2.this));
        otherLayout.setOnClickListener(new OtherClickListener(SB_MainActivity_2.this));
        popupMenuLayout.setOnClickListener(new MainPopupMenuClickListener(SB_MainActivity_2.this));
        sdCardLayout.setOnClickListener(new MainFileManagerClickListener(SB_MainActivity_2.this));
        sdLayout.setOnClickListener(new StorageClickListener(SB_MainActivity_2.this));
        internalIcon.setOnClickListener(new SearchClickListener(SB_MainActivity_2.this));
        sdIcon.setOnClickListener(new DrawerClickListener(SB_MainActivity_2.this));
        internalCard.setOnClickListener(new StorageRootClickListener(SB_MainActivity_2.this));
        sdCard.setOnClickListener(new SdCardClickListener(SB_MainActivity_2.this));
        galleryNavLayout.setOnClickListener(new GalleryNavClickListener(SB_MainActivity_2.this));
        videoNavLayout.setOnClickListener(new VideoNavClickListener(SB_MainActivity_2.this));
        audioNavLayout.setOnClickListener(new AudioNavClickListener(SB_MainActivity_2.this));
        documentsNavLayout.setOnClickListener(new DocumentsDrawerClickListener(SB_MainActivity_2.this));
        downloadNavLayout.setOnClickListener(new DownloadDrawerClickListener(SB_MainActivity_2.this));
        documentTypeNavLayout.setOnClickListener(new DocumentDrawerTypeClickListener(SB_MainActivity_2.this));
        photosNavLayout.setOnClickListener(new GooglePhotosDrawerClickListener(SB_MainActivity_2.this));
        drawerMenuLayout.setOnClickListener(new DrawerMenuListener(SB_MainActivity_2.this));
        exitLayout.setOnClickListener(new ExitClickListener(SB_MainActivity_2.this));


    }

    /**
     * Replaces AdHelper's shared progressDialog and interstitial with new ones, starts loading,
     * and then attaches MainStorageCallback. Whatever happens after the load is up to that
     * listener.
     */
    public void showFirstAd() {
        AdHelper.progressDialog = new ProgressDialog(SB_MainActivity_2.this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(SB_MainActivity_2.this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new MainStorageCallback(SB_MainActivity_2.this));
    }

    /**
     * Same steps as showFirstAd, but the listener attached is MainExitCallback. Each call
     * overwrites the shared static references, so a dialog from an earlier call is no longer
     * reachable through AdHelper.
     */
    public void showSecondAd() {
        AdHelper.progressDialog = new ProgressDialog(SB_MainActivity_2.this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(SB_MainActivity_2.this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new MainExitCallback(SB_MainActivity_2.this));
    }

    /**
     * Same steps as showFirstAd, but the listener attached is MainAdCallback.
     */
    public void showThirdAd() {
        AdHelper.progressDialog = new ProgressDialog(SB_MainActivity_2.this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();
        AdHelper.interstitial = new InterstitialAd(SB_MainActivity_2.this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new MainAdCallback(SB_MainActivity_2.this));
    }

    /**
     * Static entry point that delegates to the given activity's hasUsageAccess.
     */
    public static boolean canReadUsageStats(SB_MainActivity_2 activity) {
        return activity.hasUsageAccess();
    }

    // Whether the user has granted this app access to usage statistics.
    public final boolean hasUsageAccess() {
        // The "appops" string is the value of Context.APP_OPS_SERVICE. The op is checked for this
        // app's own uid and package name.
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService("appops");
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED
            // all return false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, access is reported as not granted.
            return false;
        }
    }

    /**
     * Setting each tint list to null lets the four card icons show their drawables' own colors
     * again.
     */
    public void clearIconTints() {
        cardIcon3.setImageTintList(null);
        cardIcon4.setImageTintList(null);
        cardIcon1.setImageTintList(null);
        cardIcon2.setImageTintList(null);
    }


    /**
     * Animates an int from start to end over 1500 ms. On each frame, ProgressAnimationListener
     * receives the current value along with the bar and text it was built with. onCreate always
     * passes 0 as the start, so the bars fill from empty.
     */
    public final void animateProgress(int start, int end, TextView text, ProgressBar bar) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1500);
        animator.addUpdateListener(new ProgressAnimationListener(SB_MainActivity_2.this, bar, text));
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        clearIconTints();
        // The order matters: clearIconTints also nulls cardIcon4, so the green tint must be
        // applied after it.
        cardIcon4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_600)));
    }

}
