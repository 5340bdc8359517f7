/*
 * Home screen of the file browser. It shows internal and SD card usage with animated bars, shows
 * three horizontal strips of recent images from the CAMERA_PATH, DOWNLOAD_PATH and WHATSAPP_PATH
 * folders, and wires the tiles and drawer entries that open the category screens. onCreate binds
 * the views and detects the SD card into the static sdCardPath and SB_MyApplication.multiSelect.
 * Once storage permission is held, it computes sizes, builds the three folder paths and starts
 * loader 1; onRequestPermissionsResult repeats those steps when the grant arrives later.
 * onLoadFinished fills the three lists that the inner adapters read through the activity fields.
 * onClick either starts a screen directly or, on counted clicks, loads an interstitial through one
 * of the AdActivity methods, which all replace AdHelper's static dialog and ad objects.
 */
package filemanager.filebrowser.explorer.es;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.Glide;
import app.nav.AppsListAction;
import app.nav.AudioAction;
import app.nav.AudioLayoutClickListener;
import app.nav.AudioShortcutClickListener;
import app.nav.CleanerClickListener;
import app.nav.DocumentListAction;
import app.nav.DocumentShortcutClickListener;
import app.nav.DownloadAction;
import app.nav.GalleryAction;
import app.nav.GalleryShortcutClickListener;
import app.nav.GooglePhotosAction;
import app.nav.DocumentAction;
import app.nav.MainActivityReturnAction;
import app.nav.MediaScanListener;
import app.nav.OpenMainListener;
import app.nav.OptionsMenuClickListener;
import app.nav.ShortcutPrimaryAction;
import app.nav.ShortcutSecondaryAction;
import app.nav.ShortcutTertiaryAction;
import app.nav.TitleClickListener;
import app.nav.ToolbarTintListener;
import app.nav.VideoAction;
import app.nav.AnimationProgressListener;

import app.nativeads.NativeAdManager;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GooglePhotosActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.prefs.Prefs;

import ads.AdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.helpers.DialogHelper;
import app.utils.FileSizeFormatter;
import app.utils.SizeUnit;
import model.MediaItem;

public class SB_MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Filled by getStorageSizes from FileSizeFormatter.getInternalTotalSpace. It is the
     * denominator of the phone percentage and is shown as the total in the phone_memory_size text.
     */
    public float internal_total_space;
    /**
     * Receives FileSizeFormatter.getUsedSpace in GB for the data directory, not the free amount.
     * It is shown as the first number of the used/total text and drives the percentage.
     */
    public float internal_free_space;
    /**
     * Computed as used plus available SD space rather than read directly, so it is only meaningful
     * after the multiSelect branch of getStorageSizes has run.
     */
    public float sdcard_total_space;
    /**
     * Like internal_free_space, it holds getUsedSpace for sdCardPath in GB. The value shown as
     * free comes from a separate local.
     */
    public float sdcard_free_space;
    public LinearLayout Image_Layout;
    public LinearLayout Video_Layout;
    /**
     * Static counter shared by the camera, download and WHATSAPP_PATH shortcut strips. It lives as
     * long as the process, so it is not reset when this activity is recreated, and it only
     * advances while AdHelper.shouldShowAd returns true.
     */
    public static int shortcut_Click_Count;
    public LinearLayout Audio_Layout;
    public LinearLayout doc_layout;
    public LinearLayout download_layout;
    public LinearLayout Gallery_Layout;

    public LinearLayout AppsLayout;
    public LinearLayout PhotosLayout;


    public LinearLayout ToolsLayout_1;
    public LinearLayout ToolsLayout_2;
    public LinearLayout ToolsLayout_3;
    public LinearLayout ToolsLayout_4;
    public LinearLayout ToolsLayout_5;
    public LinearLayout ToolsLayout_6;
    public LinearLayout ToolsLayout_7;
    public LinearLayout ToolsLayout_8;
    public LinearLayout ToolsLayout_9;

    public RelativeLayout shortcut_camera_Layout;
    public RelativeLayout shortcut_whatsapp_Layout;
    public RelativeLayout shortcut_download_Layout;
    public CardView shortcut_Card_1;
    public CardView shortcut_Card_2;

    public DrawerLayout menu_layout;

    public ImageView searchImg;
    /**
     * Static root of the detected SD card, or null when FileSizeFormatter.detectSdCardPath finds
     * none. onClick, getStorageSizes and onRequestPermissionsResult all read it, so it must be
     * assigned in onCreate before any of them run.
     */
    public static String sdCardPath;
    public ImageView menuImg;
    public TextView app_Version_Title;

    public ImageView gallary_image, photos_image;


    // Shortcut

    public ArrayList<MediaItem> arrayOfImages = new ArrayList<>();
    /**
     * This list, the next one and arrayOfImages above are replaced with new lists on every
     * onLoadFinished and hold at most ten entries each. The adapters read these fields through the
     * outer instance on every call, so they see the new lists without being rebuilt.
     */
    public ArrayList<MediaItem> arrayOfWhatsappImages = new ArrayList<>();
    public ArrayList<MediaItem> arrayOfDownloadImages = new ArrayList<>();
    public RecyclerView cameraRecyclerView;
    public RecyclerView whatsappRecyclerView;
    public RecyclerView downloadRecyclerView;
    public SB_MainActivity.CameraAdapter cameraAdapter;

    public SB_MainActivity.WhatsappAdapter whatsappAdapter;
    public SB_MainActivity.DownloadAdapter downloadAdapter;
    /**
     * Together with the two paths below, this stays null until storage permission is confirmed. It
     * is assigned in onCreate or in onRequestPermissionsResult, always before loader 1 is started,
     * so onLoadFinished never compares against a null path.
     */
    public String CAMERA_PATH;
    public String WHATSAPP_PATH;

    public String DOWNLOAD_PATH;


    public TextView sdCardSize, phone_memory_size, sdCard_Avl_Memory, phone_memory, phone_Avl_Memory, sdCard_memory_size, sdCard_Name;
    public ProgressBar sdcard_progressBar, phone_Memory_ProgressBar;
    public ImageView sdCards_no_Img;

    /**
     * Static counter shared by all eight category click groups in onClick. A click in one group
     * advances the count seen by the others, and it survives activity recreation for the life of
     * the process.
     */
    public static int adClickCount = 0;


    public LinearLayout SdImages_Layout, SdVideos_Layout, SdAudio_Layout, SdDoc_Layout;
    public ImageView SdImage_img, SdVideo_img, SdAudio_img, SdDoc_img;


    /**
     * Builds the whole screen. The banner is loaded first, then every view is bound and the SD
     * card is detected, and only after that is storage permission checked. Sizes and the image
     * loader depend on that permission, so they start here only when it is already granted.
     * Otherwise they are deferred to onRequestPermissionsResult. Click listeners are attached
     * last, after every field they touch has been bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        // The banner container is looked up and handed to AdHelper before any other view work, so
        // the ad request starts as early as possible.
        AdHelper.loadBanner(this, bannerContainer);


        TextView versionTxt = (TextView) findViewById(R.id.versionTxt);


        // Reads this app's own versionName for the versionTxt label. On NameNotFoundException the
        // label keeps whatever text the layout gave it.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionTxt.setText("Version : " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Image_Layout = (LinearLayout) findViewById(R.id.Image_Layout);
        Video_Layout = (LinearLayout) findViewById(R.id.Video_Layout);
        Audio_Layout = (LinearLayout) findViewById(R.id.Audio_Layout);
        doc_layout = (LinearLayout) findViewById(R.id.doc_layout);
        download_layout = (LinearLayout) findViewById(R.id.download_layout);
        Gallery_Layout = (LinearLayout) findViewById(R.id.Gallery_Layout);

        AppsLayout = (LinearLayout) findViewById(R.id.AppsLayout);
        PhotosLayout = (LinearLayout) findViewById(R.id.PhotosLayout);


        SdImages_Layout = (LinearLayout) findViewById(R.id.SdImages_Layout);
        SdVideos_Layout = (LinearLayout) findViewById(R.id.SdVideos_Layout);
        SdAudio_Layout = (LinearLayout) findViewById(R.id.SdAudio_Layout);
        SdDoc_Layout = (LinearLayout) findViewById(R.id.SdDoc_Layout);

        SdImage_img = (ImageView) findViewById(R.id.SdImage_img);
        SdVideo_img = (ImageView) findViewById(R.id.SdVideo_img);
        SdAudio_img = (ImageView) findViewById(R.id.SdAudio_img);
        SdDoc_img = (ImageView) findViewById(R.id.SdDoc_img);


        gallary_image = (ImageView) findViewById(R.id.gallary_img);
        photos_image = (ImageView) findViewById(R.id.photos_img);

        app_Version_Title = (TextView) findViewById(R.id.app_Version_Title);
        app_Version_Title.setOnClickListener(new TitleClickListener(this));

        // The gallery icon gets the selected_bg tint and the photos icon has its tint cleared, so
        // only the gallery icon starts highlighted.
        gallary_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.selected_bg)));
        photos_image.setImageTintList(null);


        photos_image.setOnClickListener(new OpenMainListener(this));


        ToolsLayout_1 = (LinearLayout) findViewById(R.id.ToolsLayout_1);
        ToolsLayout_2 = (LinearLayout) findViewById(R.id.ToolsLayout_2);
        ToolsLayout_3 = (LinearLayout) findViewById(R.id.ToolsLayout_3);
        ToolsLayout_4 = (LinearLayout) findViewById(R.id.ToolsLayout_4);
        ToolsLayout_5 = (LinearLayout) findViewById(R.id.ToolsLayout_5);
        ToolsLayout_6 = (LinearLayout) findViewById(R.id.ToolsLayout_6);
        ToolsLayout_7 = (LinearLayout) findViewById(R.id.ToolsLayout_7);
        ToolsLayout_8 = (LinearLayout) findViewById(R.id.ToolsLayout_8);
        ToolsLayout_9 = (LinearLayout) findViewById(R.id.ToolsLayout_9);


        shortcut_camera_Layout = (RelativeLayout) findViewById(R.id.shortcut_camera_Layout);
        shortcut_download_Layout = (RelativeLayout) findViewById(R.id.shortcut_download_Layout);
        shortcut_whatsapp_Layout = (RelativeLayout) findViewById(R.id.shortcut_whatsapp_Layout);
        shortcut_Card_1 = (CardView) findViewById(R.id.shortcut_Card_1);
        shortcut_Card_2 = (CardView) findViewById(R.id.shortcut_Card_2);
        menu_layout = (DrawerLayout) findViewById(R.id.menu_layout);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        menuImg = (ImageView) findViewById(R.id.menuImg);
        sdCards_no_Img = (ImageView) findViewById(R.id.sdCards_no_Img);


        phone_Memory_ProgressBar = (ProgressBar) findViewById(R.id.phone_Memory_ProgressBar);
        phone_memory = (TextView) findViewById(R.id.phone_memory);
        phone_memory_size = (TextView) findViewById(R.id.phone_memory_size);
        phone_Avl_Memory = (TextView) findViewById(R.id.phone_Avl_Memory);
        sdcard_progressBar = (ProgressBar) findViewById(R.id.sdcard_progressBar);
        sdCardSize = (TextView) findViewById(R.id.sdCard_SIze);
        sdCard_memory_size = (TextView) findViewById(R.id.sdCard_memory_size);
        sdCard_Avl_Memory = (TextView) findViewById(R.id.sdCard_Avl_Memory);
        sdCard_Name = (TextView) findViewById(R.id.sdCard_Name);


        // The adapters are created before the loader can deliver results. onLoadFinished calls
        // notifyDataSetChanged on all three and needs them to be non-null.
        cameraAdapter = new SB_MainActivity.CameraAdapter();
        whatsappAdapter = new SB_MainActivity.WhatsappAdapter();
        downloadAdapter = new SB_MainActivity.DownloadAdapter();
        cameraRecyclerView = findViewById(R.id.cameraRecyclerView);
        // Each strip scrolls sideways, and its items are square thumbnails sized in the holder
        // constructors.
        cameraRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        cameraRecyclerView.setAdapter(cameraAdapter);

        downloadRecyclerView = findViewById(R.id.downloadRecyclerView);
        downloadRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        downloadRecyclerView.setAdapter(downloadAdapter);

        whatsappRecyclerView = findViewById(R.id.whatsappRecyclerView);
        whatsappRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        whatsappRecyclerView.setAdapter(whatsappAdapter);


        // detectSdCardPath decides whether an SD card exists. A null result turns off every
        // SD-specific path in this class through multiSelect.
        sdCardPath = FileSizeFormatter.detectSdCardPath(SB_MainActivity.this);

        // multiSelect is a static on SB_MyApplication that this class uses as the has-SD-card
        // flag. It is true exactly when sdCardPath is non-null. It must be set before
        // getStorageSizes, which branches on it.
        SB_MyApplication.multiSelect = !(sdCardPath == null);

        // Without an SD card, the name label and the no-card image are switched on here.
        // getStorageSizes later fills the rest of the empty SD texts.
        if (!SB_MyApplication.multiSelect) {

            sdCard_Name.setText("No SD-Card");
            sdCards_no_Img.setVisibility(View.VISIBLE);
        }

        // NativeAdManager receives the activity to load a native ad and show an interstitial
        // during start-up, independently of the click counters.
        NativeAdManager.loadNativeAd(this);
        NativeAdManager.showInterstitial(this);
        boolean locationAccepted;
        // From Android M, storage access needs runtime grants, and both write and read must be
        // granted for the work below to run. One missing permission triggers a request for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            locationAccepted = (ContextCompat.checkSelfPermission(SB_MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(SB_MainActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!locationAccepted) {
                // The request is asynchronous. Sizes, paths and the loader are then set up in
                // onRequestPermissionsResult, so the shortcut paths stay null until the user
                // answers.
                requestStoragePermission();
            } else {


                // getStorageSizes runs after multiSelect has been assigned above, so it chooses
                // the SD branch correctly.
                getStorageSizes();

                // java.io.File drops the trailing separator when it normalises the path. For
                // example, with an external directory of /storage/emulated/0, the result is
                // /storage/emulated/0/DCIM/Camera. That form matches the parent folder string that
                // onLoadFinished compares against.
                CAMERA_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/Camera/").getAbsolutePath();
                WHATSAPP_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/Whatsapp Images/").getAbsolutePath();
                DOWNLOAD_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Download/").getAbsolutePath();

                // Loader id 1 is started only after the three paths exist. onCreateLoader ignores
                // the id and always builds the same MediaStore image query.
                getLoaderManager().initLoader(1, null, SB_MainActivity.this);
            }
        } else {


            // Below Android M, storage permissions are granted at install time, so the same set-up
            // runs without a check.
            getStorageSizes();


            CAMERA_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/Camera/").getAbsolutePath();
            WHATSAPP_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/Whatsapp Images/").getAbsolutePath();
            DOWNLOAD_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Download/").getAbsolutePath();

            getLoaderManager().initLoader(1, null, SB_MainActivity.this);
        }


        // All four bottom icons lose their tint, and then only SdDoc_img is tinted, which leaves
        // it as the single highlighted icon.
        ResetImageColor();
        SdDoc_img.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.selected_bg)));


        // The four bottom tabs use separate listener objects built with this activity, while the
        // other clickable views below share this class's onClick.
        SdImages_Layout.setOnClickListener(new ToolbarTintListener(this));


        SdVideos_Layout.setOnClickListener(new CleanerClickListener(this));

        SdAudio_Layout.setOnClickListener(new AudioLayoutClickListener(this));


        SdDoc_Layout.setOnClickListener(new OptionsMenuClickListener(this));

        // Every view registered with this activity must have a case in onClick. A view id without
        // a case falls out of the switch and does nothing.
        Image_Layout.setOnClickListener(this);
        Video_Layout.setOnClickListener(this);
        Audio_Layout.setOnClickListener(this);
        doc_layout.setOnClickListener(this);
        download_layout.setOnClickListener(this);
        Gallery_Layout.setOnClickListener(this);
        AppsLayout.setOnClickListener(this);
        PhotosLayout.setOnClickListener(this);


        shortcut_Card_1.setOnClickListener(this);
        searchImg.setOnClickListener(this);
        menuImg.setOnClickListener(this);
        shortcut_Card_2.setOnClickListener(this);

        ToolsLayout_1.setOnClickListener(this);
        ToolsLayout_2.setOnClickListener(this);
        ToolsLayout_3.setOnClickListener(this);
        ToolsLayout_4.setOnClickListener(this);
        ToolsLayout_5.setOnClickListener(this);
        ToolsLayout_6.setOnClickListener(this);
        ToolsLayout_7.setOnClickListener(this);
        ToolsLayout_8.setOnClickListener(this);
        ToolsLayout_9.setOnClickListener(this);


        shortcut_camera_Layout.setOnClickListener(this);
        shortcut_download_Layout.setOnClickListener(this);
        shortcut_whatsapp_Layout.setOnClickListener(this);
    }

    /**
     * The ad methods below all follow the same steps. Each one shows a LoadingAd progress dialog,
     * replaces the static AdHelper.interstitial with a new one, loads a request built by
     * DialogHelper for AdHelper.adUnitId, and attaches a listener built with this activity. They
     * differ only in the listener class.
     */
    public void InternalDocAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        // AdHelper.interstitial and AdHelper.progressDialog are static, so calling any of these
        // methods again overwrites the references held from the previous call.
        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        // The listener is attached after loadAd has been called on the same InterstitialAd
        // instance.
        AdHelper.interstitial.setAdListener(new MainActivityReturnAction(this));
    }

    /**
     * Reached from onClick for Gallery_Layout and ToolsLayout_6 when the shared counter hits a
     * multiple of three. Its listener is DocumentListAction.
     */
    public void extDocAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new DocumentListAction(this));
    }

    /**
     * Ad path for Video_Layout and ToolsLayout_2, with VideoAction as the listener.
     */
    public void VideoAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new VideoAction(this));
    }

    /**
     * Ad path for the camera shortcut strip, used on even values of shortcut_Click_Count, with
     * ShortcutTertiaryAction as the listener.
     */
    public void CameraShortcutAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new ShortcutTertiaryAction(this));
    }

    /**
     * Ad path for the WHATSAPP_PATH shortcut strip on even shortcut counts, with
     * ShortcutPrimaryAction as the listener.
     */
    public void whatsappShortcutAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new ShortcutPrimaryAction(this));
    }

    /**
     * Ad path for the download shortcut strip on even shortcut counts, with
     * ShortcutSecondaryAction as the listener.
     */
    public void downloadShortcutAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new ShortcutSecondaryAction(this));
    }

    /**
     * Ad path for Audio_Layout and ToolsLayout_3, with AudioAction as the listener.
     */
    public void isAudioAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new AudioAction(this));
    }

    /**
     * Ad path for Image_Layout and ToolsLayout_1, with GalleryAction as the listener.
     */
    public void GalleryAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new GalleryAction(this));
    }

    /**
     * Ad path for download_layout and ToolsLayout_5, with DownloadAction as the listener.
     */
    public void downloadAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new DownloadAction(this));
    }

    /**
     * Ad path for AppsLayout and ToolsLayout_7, which on the direct path open
     * SB_GooglePhotosActivity. The listener is GooglePhotosAction.
     */
    public void PhotosAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new GooglePhotosAction(this));
    }

    /**
     * Ad path for PhotosLayout and ToolsLayout_8, which on the direct path open
     * SB_SB_AppsListActivity. The listener is AppsListAction.
     */
    public void AppsAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new AppsListAction(this));
    }

    /**
     * Ad path for doc_layout and ToolsLayout_4, with DocumentAction as the listener.
     */
    public void InterstitialAdActivity() {
        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();

        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new DocumentAction(this));
    }


    /**
     * Walks the newest-first image cursor once and sorts rows into three strips by exact parent
     * folder, keeping up to ten per folder. A single row is checked against all three folders, and
     * the scan stops as soon as every list is full. If one folder has fewer than ten images, the
     * whole cursor is read.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // Per-strip cap. With the cursor sorted by DATE_ADDED descending, the first ten matches
        // for a folder are its ten most recently added images.
        int nbFiles = 10;
        // Fresh lists are built on every delivery, for example after the loader reloads, so
        // earlier results are not appended to.
        arrayOfImages = new ArrayList<>();
        arrayOfWhatsappImages = new ArrayList<>();
        arrayOfDownloadImages = new ArrayList<>();
        try {

            // On an empty cursor, moveToFirst returns false but the do-while body still runs once.
            // The read at that position fails inside the inner try and is caught, and moveToNext
            // then ends the loop with all lists empty.
            data.moveToFirst();
            do {
                // Early exit only when all three lists are full. For example, with camera at 10,
                // download at 10 and WHATSAPP_PATH at 4, scanning continues for the last list.
                if (arrayOfImages.size() >= nbFiles && arrayOfWhatsappImages.size() >= nbFiles && arrayOfDownloadImages.size() >= nbFiles) {
                    break;
                }

                try {
                    // Once a list is full, its block is skipped, so later rows can still fill the
                    // other lists.
                    if (arrayOfImages.size() < nbFiles) {
                        String data_01 = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        File file = new File(data_01);
                        String folder = file.getParentFile().getAbsolutePath();
                        // The comparison is case-insensitive and is made against the direct parent
                        // only. An image in DCIM/Camera/sub has a different parent and is not
                        // counted, while a folder spelled dcim/camera would match.
                        if (CAMERA_PATH.equalsIgnoreCase(folder)) {
                            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                            MediaItem folder1 = new MediaItem(id, file.getName(), file.getAbsolutePath());
                            arrayOfImages.add(folder1);
                        }
                    }

                    // Same steps as the camera block, against WHATSAPP_PATH. The row's DATA column
                    // is read again rather than reused.
                    if (arrayOfWhatsappImages.size() < nbFiles) {
                        String data_02 = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        File file = new File(data_02);
                        String folder = file.getParentFile().getAbsolutePath();
                        if (WHATSAPP_PATH.equalsIgnoreCase(folder)) {
                            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            MediaItem folder1 = new MediaItem(id, file.getName(), file.getAbsolutePath());
                            arrayOfWhatsappImages.add(folder1);
                        }
                    }


                    // Same steps against DOWNLOAD_PATH. A row can match at most one of the three
                    // folders, because the paths differ.
                    if (arrayOfDownloadImages.size() < nbFiles) {
                        String data_03 = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        File file = new File(data_03);
                        String folder = file.getParentFile().getAbsolutePath();
                        if (DOWNLOAD_PATH.equalsIgnoreCase(folder)) {
                            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            MediaItem folder1 = new MediaItem(id, file.getName(), file.getAbsolutePath());
                            arrayOfDownloadImages.add(folder1);
                        }
                    }
                } catch (Exception e) {
                    // A failure on one row, such as a missing column or a path with no parent,
                    // skips just that row and the loop moves on.
                    e.printStackTrace();
                }
            } while (data.moveToNext());
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException escapes the inner handler to here. Whatever lists were
            // built so far are still shown below.
            e.printStackTrace();
        }
        // All three strips are refreshed wholesale, since the lists were replaced rather than
        // edited item by item.
        cameraAdapter.notifyDataSetChanged();
        whatsappAdapter.notifyDataSetChanged();
        downloadAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is released on reset. The lists keep their last contents until the next
     * onLoadFinished replaces them.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
    }

    /**
     * Adapter for the camera strip. It holds no list of its own and reads arrayOfImages from the
     * enclosing activity on every call.
     */
    public class CameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Reference to the enclosing activity, passed along implicitly when the listener is built
         * from this adapter.
         */
        public final SB_MainActivity activity = SB_MainActivity.this;

        class ThumbnailHolder extends RecyclerView.ViewHolder {
            public RelativeLayout container;
            public ImageView thumbnail;

            public ThumbnailHolder(View view) {
                super(view);
                // The size is one sixth of the screen width after subtracting dpToPx(10), using
                // integer division. For example, on a 1080 px wide screen where dpToPx(10) returns
                // 30, each thumbnail is (1080 - 30) / 6 = 175 px square.
                int widthThimb = (view.getResources().getDisplayMetrics().widthPixels - SB_MyApplication.dpToPx(10)) / 6;
                this.container = (RelativeLayout) view.findViewById(R.id.thumb_container);
                this.thumbnail = (ImageView) view.findViewById(R.id.thumb_image);
                this.container.getLayoutParams().width = widthThimb;
                this.container.getLayoutParams().height = widthThimb;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // card_img must contain thumb_container as a RelativeLayout and thumb_image, which the
            // holder constructor looks up and resizes.
            View v = DialogHelper.inflate(parent, R.layout.card_img, parent, false);
            RecyclerView.ViewHolder viewHolder = new CameraAdapter.ThumbnailHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CameraAdapter.ThumbnailHolder thumbNail = (CameraAdapter.ThumbnailHolder) holder;
            // Glide is given the application context, so these loads follow the application's
            // lifetime rather than this activity's.
            Glide.with(SB_MainActivity.this.getApplicationContext()).load(arrayOfImages.get(position).path).into(thumbNail.thumbnail);
            // The listener is built from the adapter alone. The bound position and item are not
            // passed to it.
            thumbNail.itemView.setOnClickListener(new GalleryShortcutClickListener(this));


        }

        @Override
        public int getItemCount() {
            // Tracks the current arrayOfImages, which is at most ten items long after a load.
            return arrayOfImages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // There is a single view type, so every holder this adapter creates is a
            // ThumbnailHolder, and the cast in onBindViewHolder always holds.
            return 0;
        }
    }

    /**
     * Same structure as CameraAdapter, but backed by arrayOfWhatsappImages.
     */
    public class WhatsappAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final SB_MainActivity activity = SB_MainActivity.this;

        class ThumbnailHolder extends RecyclerView.ViewHolder {
            public RelativeLayout container;
            public ImageView thumbnail;

            public ThumbnailHolder(View view) {
                super(view);
                int widthThimb = (view.getResources().getDisplayMetrics().widthPixels - SB_MyApplication.dpToPx(10)) / 6;
                this.container = (RelativeLayout) view.findViewById(R.id.thumb_container);
                this.thumbnail = (ImageView) view.findViewById(R.id.thumb_image);
                this.container.getLayoutParams().width = widthThimb;
                this.container.getLayoutParams().height = widthThimb;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = DialogHelper.inflate(parent, R.layout.card_img, parent, false);
            RecyclerView.ViewHolder viewHolder = new SB_MainActivity.WhatsappAdapter.ThumbnailHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SB_MainActivity.WhatsappAdapter.ThumbnailHolder thumbNail = (SB_MainActivity.WhatsappAdapter.ThumbnailHolder) holder;
            Glide.with(SB_MainActivity.this.getApplicationContext()).load(arrayOfWhatsappImages.get(position).path).into(thumbNail.thumbnail);
            // The listener is built from this adapter only, with no position attached.
            thumbNail.itemView.setOnClickListener(new AudioShortcutClickListener(this));
        }

        @Override
        public int getItemCount() {
            return arrayOfWhatsappImages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    /**
     * Same structure as CameraAdapter, but backed by arrayOfDownloadImages.
     */
    public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final SB_MainActivity activity = SB_MainActivity.this;

        class ThumbnailHolder extends RecyclerView.ViewHolder {
            public RelativeLayout container;
            public ImageView thumbnail;

            public ThumbnailHolder(View view) {
                super(view);
                int widthThimb = (view.getResources().getDisplayMetrics().widthPixels - SB_MyApplication.dpToPx(10)) / 6;
                this.container = (RelativeLayout) view.findViewById(R.id.thumb_container);
                this.thumbnail = (ImageView) view.findViewById(R.id.thumb_image);
                this.container.getLayoutParams().width = widthThimb;
                this.container.getLayoutParams().height = widthThimb;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = DialogHelper.inflate(parent, R.layout.card_img, parent, false);
            RecyclerView.ViewHolder viewHolder = new SB_MainActivity.DownloadAdapter.ThumbnailHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SB_MainActivity.DownloadAdapter.ThumbnailHolder thumbNail = (SB_MainActivity.DownloadAdapter.ThumbnailHolder) holder;
            Glide.with(SB_MainActivity.this.getApplicationContext()).load(arrayOfDownloadImages.get(position).path).into(thumbNail.thumbnail);
            // The listener is built from this adapter only, with no position attached.
            thumbNail.itemView.setOnClickListener(new DocumentShortcutClickListener(this));

        }

        @Override
        public int getItemCount() {
            return arrayOfDownloadImages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    /**
     * Handles the result of the document-tree picker. A picked tree is accepted only if it is the
     * root of a non-primary volume under the external storage documents provider. An accepted URI
     * is stored in Prefs and granted persistently. Any other pick shows a toast and reopens the
     * picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        Uri treeUri;
        // A cancelled picker returns a result other than RESULT_OK, so nothing is saved and the
        // picker is not reopened.
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            // Get Uri from Storage Access Framework.
            treeUri = resultData.getData();

            // Request code 2 matches the code used in openDocumentTree and in the picker launches
            // in onRequestPermissionsResult.
            if (requestCode == 2) {
                Uri uri = resultData.getData();

                boolean success = false;

                treeUri = resultData.getData();
                // Only the root of a removable volume is accepted
                if (isExternalStorageUri(treeUri)) {
                    // For example, a tree id of SDCARD1: ends with a colon and is accepted, while
                    // SDCARD1:DCIM is a subfolder and is rejected. A tree id containing primary is
                    // rejected even at its root.
                    success = DocumentsContract.getTreeDocumentId(treeUri).endsWith(":") && !isPrimaryStorageUri(treeUri);
                }

                if (success) {
                    Context context = getApplicationContext();

                    // The picked URI string is saved under key_sdcard_uri, and then the path
                    // reported by getSavedSdCardPath is saved as sd_card_path.
                    Prefs.put(context.getString(R.string.key_sdcard_uri), uri == null ? null : uri.toString());
                    Prefs.put("sd_card_path", FileSizeFormatter.getSavedSdCardPath(context));

                    // The persistable grant keeps read and write access to the tree across
                    // restarts. onRequestPermissionsResult later tries to take the same grant
                    // again.
                    getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Toast.makeText(getApplicationContext(), R.string.sdcard_saved, Toast.LENGTH_SHORT).show();

                } else {


                    Toast.makeText(getApplicationContext(), "Wrong Folder Selected, Please select root of SD Card", Toast.LENGTH_SHORT).show();
                    // Reopening the picker repeats the loop until the user picks a volume root or
                    // cancels.
                    openDocumentTree(this);
                }
            }
        }
    }

    /**
     * True only on KitKat or later, for an external storage documents URI whose tree id contains
     * primary.
     */
    public boolean isPrimaryStorageUri(Uri uri) {
        boolean locationAccepted =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                        isExternalStorageUri(uri) &&
                        DocumentsContract.getTreeDocumentId(uri).contains("primary");

        return locationAccepted;
    }

    /**
     * Compares the URI authority with the external storage documents provider. A URI with a null
     * authority returns false.
     */
    public boolean isExternalStorageUri(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Launches the tree picker with request code 2 through the given activity. Below KitKat, the
     * intent is never sent.
     */
    public void openDocumentTree(Activity activity) {
        Intent intent;
        final int REQ_CODE = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, REQ_CODE);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case ends with return, so exactly one branch runs per click. Category tiles and
        // their drawer twins share a case, so both routes behave the same.
        switch (v.getId()) {

            // multiSelect implies a non-null sdCardPath, so the directory screen always gets a
            // real root here.
            case R.id.shortcut_Card_1:
                if (SB_MyApplication.multiSelect) {
                    Intent i = new Intent(getApplicationContext(), SB_DirectoryActivity.class);
                    i.putExtra("getRootpath", sdCardPath);
                    startActivity(i);
                } else {
                    DialogHelper.showToast(this, "No Sd-Card", 0);
                }
                return;


            // The internal storage card always passes this fixed root path, whatever
            // getExternalStorageDirectory reports.
            case R.id.shortcut_Card_2:
                Intent intentCard1 = new Intent(getApplicationContext(), SB_DirectoryActivity.class);
                intentCard1.putExtra("getRootpath", "/storage/emulated/0/");
                startActivity(intentCard1);
                return;

            case R.id.menuImg:
                // The same gravity value is used in every openDrawer and closeDrawer call here, so
                // they all target the same drawer.
                menu_layout.openDrawer(8388611);
                return;
            case R.id.searchImg:
                // The drawer is closed before search starts, so it is not left open when the user
                // comes back.
                menu_layout.closeDrawer(8388611);
                startActivity(new Intent(getApplicationContext(), SB_SearchActivity.class));
                return;

            // Every third click goes through an interstitial ad
            case R.id.Image_Layout:
            case R.id.ToolsLayout_1:
                if (AdHelper.shouldShowAd(this)) {
                    // The counter is shared by all eight groups. For example, clicking Image, then
                    // Video, then Audio makes the Audio click the third, so it goes through
                    // isAudioAdActivity instead.
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        GalleryAdActivity();
                    } else {
                        // Only the direct path closes the drawer. The ad path leaves it as it is.
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_GalleryActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_GalleryActivity.class);
                    startActivity(intent);
                }
                return;

            case R.id.Video_Layout:
            case R.id.ToolsLayout_2:
                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        VideoAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_VideoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_VideoActivity.class);
                    startActivity(intent);
                }
                return;

            case R.id.Audio_Layout:
            case R.id.ToolsLayout_3:
                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        isAudioAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_AudioActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_AudioActivity.class);
                    startActivity(intent);
                }

                return;

            case R.id.doc_layout:
            case R.id.ToolsLayout_4:
                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        InterstitialAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_DocumentActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_DocumentActivity.class);
                    startActivity(intent);
                }

                return;

            case R.id.download_layout:
            case R.id.ToolsLayout_5:
                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        downloadAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_DownloadActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_DownloadActivity.class);
                    startActivity(intent);
                }


                return;

            case R.id.Gallery_Layout:
            case R.id.ToolsLayout_6:
                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        extDocAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_DocumentActivity.class);
                        // This tile opens the same document screen as doc_layout, but with doctype
                        // set to false.
                        startActivity(intent.putExtra("doctype", false));
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_DocumentActivity.class);
                    startActivity(intent.putExtra("doctype", false));
                }
                return;

            case R.id.AppsLayout:
            case R.id.ToolsLayout_7:

                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        // On the ad path, this case calls PhotosAdActivity, matching
                        // SB_GooglePhotosActivity on the direct path.
                        PhotosAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_GooglePhotosActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_GooglePhotosActivity.class);
                    startActivity(intent);
                }
                return;

            case R.id.PhotosLayout:
            case R.id.ToolsLayout_8:

                if (AdHelper.shouldShowAd(this)) {
                    adClickCount++;
                    if (adClickCount % 3 == 0) {
                        // On the ad path, this case calls AppsAdActivity, matching
                        // SB_SB_AppsListActivity on the direct path.
                        AppsAdActivity();
                    } else {
                        menu_layout.closeDrawer(8388611);
                        intent = new Intent(getApplicationContext(), SB_SB_AppsListActivity.class);
                        startActivity(intent);
                    }
                } else {
                    menu_layout.closeDrawer(8388611);
                    intent = new Intent(getApplicationContext(), SB_SB_AppsListActivity.class);
                    startActivity(intent);
                }

                return;

            // The exit entry never goes through an ad and does not touch either counter.
            case R.id.ToolsLayout_9:
                menu_layout.closeDrawer(8388611);
                startActivity(new Intent(this, SB_ExitActivity.class));
                return;

            // Every second shortcut click goes through an interstitial ad
            case R.id.shortcut_camera_Layout:
                if (AdHelper.shouldShowAd(this)) {
                    // The shortcut counter is separate from adClickCount and shared by the three
                    // strips. For example, camera then download makes the download click the
                    // second, so downloadShortcutAdActivity runs.
                    shortcut_Click_Count++;
                    if (shortcut_Click_Count % 2 == 0) {
                        CameraShortcutAdActivity();
                    } else {
                        intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                        // Each shortcut passes its folder path under ShorcutPath. Before storage
                        // permission is granted, that path is still null.
                        startActivity(intent.putExtra("ShorcutPath", CAMERA_PATH));
                    }
                } else {
                    intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                    startActivity(intent.putExtra("ShorcutPath", CAMERA_PATH));
                }

                return;
            case R.id.shortcut_download_Layout:
                if (AdHelper.shouldShowAd(this)) {
                    shortcut_Click_Count++;
                    if (shortcut_Click_Count % 2 == 0) {
                        downloadShortcutAdActivity();
                    } else {
                        intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                        startActivity(intent.putExtra("ShorcutPath", DOWNLOAD_PATH));
                    }
                } else {
                    intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                    startActivity(intent.putExtra("ShorcutPath", DOWNLOAD_PATH));
                }


                return;
            case R.id.shortcut_whatsapp_Layout:
                if (AdHelper.shouldShowAd(this)) {
                    shortcut_Click_Count++;
                    if (shortcut_Click_Count % 2 == 0) {
                        whatsappShortcutAdActivity();
                    } else {
                        intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                        startActivity(intent.putExtra("ShorcutPath", WHATSAPP_PATH));
                    }
                } else {
                    intent = new Intent(getApplicationContext(), SB_ShorcuteActivity.class);
                    startActivity(intent.putExtra("ShorcutPath", WHATSAPP_PATH));
                }

                return;

        }
    }

    /**
     * Static entry point that takes the activity explicitly and defers to isUsageAccessGranted.
     */
    public static boolean hasUsageAccess(SB_MainActivity activity) {
        return activity.isUsageAccessGranted();
    }

    /**
     * Reports whether the usage-stats app-op is allowed for this app's own uid and package. Only
     * MODE_ALLOWED counts as granted, so a default or ignored mode returns false.
     */
    public final boolean isUsageAccessGranted() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            // mode starts at 0, which is the value of AppOpsManager.MODE_ALLOWED, so below KitKat
            // the method returns true without asking the system.
            int mode = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be resolved, usage access is reported as not
            // granted.
            return false;
        }
    }


    /**
     * Computes used, free and total space in GB for internal storage and, when multiSelect is
     * true, for the SD card. It starts the bar animations and writes the size texts. It must run
     * after multiSelect is set, and after the progress bars and text views are bound.
     */
    public final void getStorageSizes() {
        // The data directory is the volume measured for the phone figures.
        File path = Environment.getDataDirectory();

        internal_total_space = FileSizeFormatter.getInternalTotalSpace();

        internal_free_space = FileSizeFormatter.getUsedSpace(path.getPath(), SizeUnit.GB);

        float free_space = FileSizeFormatter.getFreeSpace(path.getPath(), SizeUnit.GB);


        // Percentage of used over total, truncated. For example, 40.0 used of 64.0 gives 62.5,
        // which becomes 62. A zero total gives NaN (becomes 0) when nothing is used, or Infinity
        // (becomes Integer.MAX_VALUE) otherwise.
        int percentage = (int) (internal_free_space * 100.0F / internal_total_space);
        animateStorageBar(0, percentage, phone_memory, phone_Memory_ProgressBar);

        // String.format uses the default locale, so the decimal separator follows the device
        // language. 40.0 can appear as 40,0.
        String used_memory_Formatted = String.format("%.1f", internal_free_space);
        String total_memory_Formatted = String.format("%.1f", internal_total_space);

        String free_memory_Formatted = String.format("%.1f", free_space);

        phone_memory_size.setText(used_memory_Formatted + "/" + total_memory_Formatted + " GB");
        phone_Avl_Memory.setText(free_memory_Formatted + " GB Free");


        /* Calculate SD Card Size */
        if (SB_MyApplication.multiSelect) {

            // The media scan is requested on the SD root with MediaScanListener as callback. The
            // scan is asynchronous, so the sizes below are read without waiting for it.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{new File(sdCardPath).toString()},
                    null,
                    new MediaScanListener(this));

            sdcard_free_space = FileSizeFormatter.getUsedSpace(sdCardPath, SizeUnit.GB);


            float sdcard_avaialable_space = FileSizeFormatter.getFreeSpace(sdCardPath, SizeUnit.GB);

            // The total is derived from the two reads. For example, 10.0 used plus 22.0 free gives
            // 32.0 total and (int) 31.25 = 31 percent.
            sdcard_total_space = sdcard_free_space + sdcard_avaialable_space;

            int sdPercentage = (int) (sdcard_free_space * 100.0F / sdcard_total_space);
            animateStorageBar(0, sdPercentage, sdCardSize, sdcard_progressBar);

            String sdcard_free_space_Formatted = String.format("%.1f", sdcard_free_space);
            String total_sdcard_space_Formatted = String.format("%.1f", sdcard_total_space);

            String sdCard_Avl_Memory_Formatted = String.format("%.1f", sdcard_avaialable_space);

            sdCard_memory_size.setText(sdcard_free_space_Formatted + "/" + total_sdcard_space_Formatted + " GB");
            sdCard_Avl_Memory.setText(sdCard_Avl_Memory_Formatted + " GB Free");


        } else {
            // With no SD card, fixed zero texts are written and the bar is set to 0 directly,
            // without starting an animation.
            sdCard_Name.setText("No SD-Card");
            sdCard_memory_size.setText("0/0 GB");
            sdCardSize.setText("0%");
            sdCard_Avl_Memory.setText("00 GB Free");
            sdcard_progressBar.setProgress(0);
        }

    }


    /**
     * Clears the tint on all four bottom-tab icons, so a caller can then tint exactly one of them.
     */
    public void ResetImageColor() {
        SdAudio_img.setImageTintList(null);
        SdDoc_img.setImageTintList(null);
        SdImage_img.setImageTintList(null);
        SdVideo_img.setImageTintList(null);

    }

    /**
     * Asks for write and read storage together under request code 505, which
     * onRequestPermissionsResult matches. grantResults then follows the same order: write first,
     * read second.
     */
    public void requestStoragePermission() {
        // This Function Request the Storage Permission

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 505);


    }

    /**
     * Each time the activity returns to the foreground, the tab highlight is reset to SdDoc_img
     * alone. Any exception from the tint calls is printed and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            ResetImageColor();
            SdDoc_img.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.selected_bg)));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the loader that onLoadFinished reads: every image row in external MediaStore, all
     * columns, no filter. The loader id and bundle are not used.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        SB_MyApplication.getSortOrder(this);
        // Newest-first order is what lets onLoadFinished stop after ten matches per folder and
        // still hold the most recent images.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String[] selectionArgs = null;
        // A null projection returns every column, which includes the DATA and _ID columns read in
        // onLoadFinished.
        String[] projection = null;
        return new CursorLoader(this, uri, projection, selection, selectionArgs, sortOrder);
    }


    /**
     * Handles the answer to request 505. When both permissions are granted, it measures storage,
     * tries to restore a persisted SD card grant or reopens the tree picker, and then builds the
     * folder paths and starts loader 1. Any other request code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 505) {
            boolean locationAccepted;
            // An interrupted request can deliver an empty array. Requiring at least two entries
            // keeps the index reads in range and treats that case as a denial.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Sizes are computed here as well, because onCreate skipped them while permission
                // was missing.
                getStorageSizes();


                // Keep the persisted SD card grant, or ask the user to pick the SD card root again
                if (sdCardPath != null) {

                    // Restoring the SD grant is only tried on Lollipop and later. A null saved
                    // path skips it entirely, and no picker is opened in that case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String savedSdCardPath = FileSizeFormatter.getSavedSdCardPath(this);
                        if (savedSdCardPath != null) {
                            Uri sdUri = FileSizeFormatter.getSavedSdCardUri(this);
                            if (sdUri != null) {
                                File file = new File(savedSdCardPath);
                                String dirname = file.getName();
                                String path = sdUri.toString();
                                // The saved URI is trusted only if its string contains the last
                                // component of the saved path. For example, a saved path
                                // /storage/SDCARD1 gives SDCARD1, and the URI must contain that
                                // text.
                                if (path.contains(dirname)) {
                                    try {
                                        getContentResolver().takePersistableUriPermission(sdUri,
                                                Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    } catch (Exception e) {
                                        // If retaking the grant fails, the user is sent to the
                                        // tree picker with request code 2 to choose the root
                                        // again.
                                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                        startActivityForResult(intent, 2);
                                    }
                                } else {
                                    // On a mismatch, the whole Prefs store is cleared and
                                    // destroyed before the saved path is read again below.
                                    Prefs.store.clear();
                                    Prefs.store.destroy();
                                    // The roots URI is built from whatever getSavedSdCardPath
                                    // returns after the clear. A null result goes straight to the
                                    // picker.
                                    Uri uri = DocumentsContract.buildRootsUri(FileSizeFormatter.getSavedSdCardPath(this));
                                    if (uri == null) {
                                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                        startActivityForResult(intent, 2);
                                    } else {
                                        try {
                                            getContentResolver().takePersistableUriPermission(uri,
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        } catch (Exception e) {
                                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                            startActivityForResult(intent, 2);
                                        }
                                    }
                                }
                            } else {
                                // A saved path without a saved URI also sends the user to the
                                // picker.
                                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                startActivityForResult(intent, 2);
                            }
                        }


                    }


                }


                locationAccepted = true;
            } else {
                locationAccepted = false;
            }
            // A denial triggers an immediate request again while the system still shows the
            // prompt, so it repeats until the user grants both permissions or declines further prompts.
            if (!locationAccepted) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    requestStoragePermission();
            } else {
                // The paths are built the same way as in onCreate, so the folder comparisons in
                // onLoadFinished match. They are assigned before the loader starts.
                CAMERA_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/Camera/").getAbsolutePath();
                WHATSAPP_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/Whatsapp Images/").getAbsolutePath();
                DOWNLOAD_PATH = new java.io.File(Environment.getExternalStorageDirectory(), "Download/").getAbsolutePath();


                // If loader 1 already exists, initLoader reuses it and delivers its existing data
                // rather than starting a second query.
                getLoaderManager().initLoader(1, null, SB_MainActivity.this);
            }
        } else {
            // Only request 505 is handled here. Every other code is left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Animates an int from value to percentage over 1500 ms. Callers here always start at 0.
     */
    public final void animateStorageBar(final int value, int percentage, final TextView memory, final ProgressBar progressBar) {
        ValueAnimator animator = ValueAnimator.ofInt(value, percentage);
        animator.setDuration(1500L);
        // Each animation frame goes to AnimationProgressListener, built with this activity, the
        // target bar and its percentage text view.
        animator.addUpdateListener(new AnimationProgressListener(this, progressBar, memory));
        animator.start();
    }
}
