/*
 * Shows the images that share a folder with one starting image as swipeable, zoomable pages, with
 * set-as, share, details and confirm-dialog actions on the visible page. onCreate reads the
 * starting path and position from the intent and starts loader 20. Loader 20 returns every
 * external MediaStore image in provider order. onLoadFinished keeps the rows from the starting
 * folder, sorts them in memory with a comparator chosen by the saved sort code, and then finds the
 * starting index. The button handlers read the images list at the pager's current item, and set-as
 * first loads an interstitial when one is due.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.helpers.DialogHelper;

import androidx.fragment.app.FragmentManager;

import model.MediaItem;

import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.listeners.DescendingNameComparator;
import app.listeners.AscendingNameComparator;
import app.listeners.AscendingModifiedComparator;
import app.listeners.DescendingModifiedComparator;
import app.listeners.SizeComparator;
import app.listeners.FileSizeComparator;
import app.listeners.ImageSetAsAction;
import app.listeners.ImageDeleteCallback;
import app.listeners.MediaScanListener3;

import com.alexvasilkov.gestures.Settings;
import com.bumptech.glide.Glide;

import app.dialogs.ConfirmDialog;
import app.dialogs.FileInfoDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * The activity is both the loader callback and the click listener, so the buttons act on the
 * sorted list from the most recent load.
 */
public class SB_ImageViewrActivity1 extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {


    public LinearLayout setAsButton;
    public ViewPager imagePager;
    /**
     * Each load replaces this list and sorts it in place before the adapter is built, so pager
     * indexes match sorted positions.
     */
    public ArrayList<MediaItem> images = new ArrayList<>();
    public ImageAdapter adapter;
    /**
     * Starts as the intent extra, defaulting to 0. After sorting it is overwritten only when a
     * listed path matches currentImagePath.
     */
    public int currentPosition = 0;
    public String currentImagePath;
    public LinearLayout detailsButton;
    public LinearLayout shareButton;
    public LinearLayout dialogButton;
    public ImageView backButton;
    /**
     * Parent folder of the starting image. Only images with this parent path, compared ignoring
     * case, are kept.
     */
    public String currentFolderPath;

    /**
     * Created once in onCreate, paired with a MediaScanListener3 that receives this activity.
     */
    public FileOperationHelper adView;

    /**
     * Left empty, so images and the adapter keep the last loaded list after a reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sb_activity_image_viewer);


        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner);


        AdHelper.showBanner(this, frameLayout);
        setAsButton = (LinearLayout) findViewById(R.id.set_as_button);
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        detailsButton = (LinearLayout) findViewById(R.id.details_button);
        shareButton = (LinearLayout) findViewById(R.id.share_button);
        dialogButton = (LinearLayout) findViewById(R.id.dialog_button);
        backButton = (ImageView) findViewById(R.id.back_button);
        // The intent must carry "currentImagePath", because its parent folder decides which images
        // appear. Example: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM".
        currentImagePath = getIntent().getStringExtra("currentImagePath");
        currentPosition = getIntent().getIntExtra("currentposition", 0);
        currentFolderPath = new File(currentImagePath).getParentFile().getAbsolutePath();

        // Load all gallery images
        getLoaderManager().initLoader(20, null, this);

        adView = new FileOperationHelper(SB_ImageViewrActivity1.this, new MediaScanListener3(SB_ImageViewrActivity1.this));

        // All five controls share onClick, which dispatches on the view id.
        setAsButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        dialogButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Set-as, share and details index images at the current item, so they do nothing on an
        // empty list. Back and the dialog button still run.
        if (images.isEmpty() && (v.getId() == R.id.set_as_button || v.getId() == R.id.share_button || v.getId() == R.id.details_button)) return;
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.set_as_button:

                // set image to wallpaper
                String path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (images.get(imagePager.getCurrentItem())).id;

                // When an interstitial is due, only loadAd runs and no chooser starts from this
                // branch.
                if (AdHelper.isInterstitialDue(SB_ImageViewrActivity1.this)){

                    loadAd();

                }else{

                    // ACTION_ATTACH_DATA with an image type lets the chooser offer apps that
                    // accept the image. The "mimeType" extra repeats the type.
                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(Uri.parse(path), "image/*");
                    intent.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(intent, "Set as:"));

                }

                break;
            case R.id.share_button:

                    // Sends the same content-URI form through EXTRA_STREAM, so receivers get the
                    // MediaStore row rather than a file path.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    String pathImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (images.get(imagePager.getCurrentItem())).id;
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathImage));
                    startActivity(Intent.createChooser(share, "Share image using"));
                break;
            case R.id.details_button:

                    // The dialog receives the file path of the visible page.
                    FileInfoDialog dialog = new FileInfoDialog(images.get(imagePager.getCurrentItem()).path);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    dialog.dismissed = false;
                    dialog.shownByMe = true;
                    DialogHelper.showFragment(fragmentManager, 0, dialog, "", 1);
                break;
            case R.id.dialog_button:

                    // Uses ImageDeleteCallback bound to this activity, shown inside a
                    // ConfirmDialog through DialogHelper like the details dialog.
                    ImageDeleteCallback imageDeleteCallback2 = new ImageDeleteCallback(SB_ImageViewrActivity1.this);
                    ConfirmDialog confirmDialog = new ConfirmDialog(imageDeleteCallback2);
                    FragmentManager manager = getSupportFragmentManager();
                    confirmDialog.dismissed = false;
                    confirmDialog.shownByMe = true;
                    DialogHelper.showFragment(manager, 0, confirmDialog, "", 1);
                break;
        }

    }

    /**
     * Replaces the static progress dialog and interstitial in AdHelper on each call. The
     * ImageSetAsAction listener attached at the end receives the ad's events.
     */
    public void loadAd() {

        AdHelper.progressDialog = new ProgressDialog(this);
        AdHelper.progressDialog.setMessage("LoadingAd...");
        AdHelper.progressDialog.show();


        AdHelper.interstitial = new InterstitialAd(this);
        // Create ad request
        AdRequest adRequest = DialogHelper.buildAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
        // Begin loading your interstitial
        AdHelper.interstitial.loadAd(adRequest);

        AdHelper.interstitial.setAdListener(new ImageSetAsAction(SB_ImageViewrActivity1.this));


    }


    /**
     * Read and replaced through the static accessors below. setPathList returns the same list it
     * installs.
     */
    public  ArrayList<String> pathList = new  ArrayList<>();
    public static ArrayList getPathList(SB_ImageViewrActivity1 imageViewrActivity) {

        return imageViewrActivity.pathList;

    }

    public static  ArrayList setPathList(SB_ImageViewrActivity1 imageViewrActivity, ArrayList pathList1) {

                imageViewrActivity.pathList = pathList1;

        return pathList1;

    }


    /**
     * Only id 20 gets a cursor; other ids get null. The query has no selection and no sort order,
     * because ordering happens in memory after filtering.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Load all gallery images
        if(id == 20) {
                return new CursorLoader(SB_ImageViewrActivity1.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        }

        return null;
    }

    /**
     * Runs on each delivery of loader 20, rebuilding, sorting and re-adapting the list every time.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Store to buffer
        if(loader.getId() == 20) {
            // Keep the page being viewed when the loader delivers again
            if (adapter != null && !images.isEmpty()) {
                // The visible page's path is read from the old list, so a reload returns to the
                // same file after sorting.
                currentPosition = imagePager.getCurrentItem();
                currentImagePath = images.get(currentPosition).path;
            }
            // Reinit
            images = new ArrayList<MediaItem>();

            // Catch error

            try {
                // Go to first item
                cursor.moveToFirst();

                // With an empty cursor, the first read throws inside the inner try and moveToNext
                // returns false, leaving the list empty.
                do {
                    // A failing row is printed and skipped; the loop keeps advancing.
                    try {
                        // Can use Cursor
                        File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

                        // Check path
                        String imageFolderFile = file.getParentFile().getAbsolutePath();
                        // In a do-while, continue goes to moveToNext, so rows from other folders
                        // are skipped without ending the loop.
                        if(!currentFolderPath.equalsIgnoreCase(imageFolderFile)) {
                            continue;
                        }

                        // The File is passed as a fourth argument, alongside the row id, name and
                        // absolute path.
                        MediaItem item = new MediaItem(
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                                file.getName(),
                                file.getAbsolutePath(),file);

                        // Add to array list
                        images.add(item);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } while (cursor.moveToNext());

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


            // Sort order saved by the app; other values leave the list unsorted
            int sortOrder = SB_MyApplication.getSortOrder(this);
            // Only rows from the folder are compared. Codes 0 to 5 each choose one comparator, and
            // every comparator is built with this activity.
            switch (sortOrder) {
                case 0:
                    Collections.sort(images, new DescendingNameComparator(this) );
                    break;
                case 1:
                    Collections.sort(images, new AscendingNameComparator(this) );
                    break;
                case 2:
                    Collections.sort(images, new AscendingModifiedComparator(this) );
                    break;
                case 3:
                    Collections.sort(images, new DescendingModifiedComparator(this) );
                    break;
                case 4:
                    Collections.sort(images, new SizeComparator(this) );
                    break;
                case 5:
                    Collections.sort(images, new FileSizeComparator(this) );
                    break;
            }



            // The position is searched after sorting, since the sort moves items. Example: sorted
            // [x, current, y] gives position 1. There is no break, so the last case-insensitive
            // match wins. If nothing matches, the earlier value stays.
            for(int i = 0; i < images.size(); i++) {
                if(currentImagePath.equalsIgnoreCase(images.get(i).path)) {
                    currentPosition = i;
                }
            }

            // Create image adapter
            adapter = new ImageAdapter();

            // A fresh adapter rebinds every page from the sorted list before the pager moves to
            // currentPosition.
            imagePager.setAdapter(adapter);
            imagePager.setCurrentItem(currentPosition);
        }
    }

    // Adapter for view pager
    class ImageAdapter extends RecyclePagerAdapter<RecyclePagerAdapter.ViewHolder> {

        public ImageAdapter() {}

        /**
         * Each bind loads the item's file path through Glide into the holder's GestureImageView.
         */
        @Override
        public void onBindViewHolder(RecyclePagerAdapter.ViewHolder holderBase, int position) {
            // Holder
            final ImageViewHolder holder = (ImageViewHolder)holderBase;

            // Image
            MediaItem currentItem = images.get(position);

            Glide.with(SB_ImageViewrActivity1.this)
                    // Absolute path to image
                    .load(currentItem.path)
                    // Image view to load bitmap
                    .into(holder.imageView);
        }


        /**
         * Zoom settings are applied once per holder at creation, so recycled holders keep them.
         */
        @Override
        public RecyclePagerAdapter.ViewHolder  onCreateViewHolder(ViewGroup parent) {
            // Crete view holder
            ImageViewHolder holder = new ImageViewHolder(parent);

            Settings attacher = holder.imageView.getController().getSettings();

            // Set max zoom level
            attacher.setMaxZoom(6.0f);

            // Set allow zoom out beyond 1.0f and allow over scroll
            attacher.setOverzoomFactor(Settings.OVERZOOM_FACTOR);

            // Overscroll of 32 in both directions, computed with the parent's context.
            attacher.setOverscrollDistance(parent.getContext(), 32f, 32f);

            // Set double tap zoom level
            attacher.setDoubleTapZoom(3.0f);

            // Link the zoom controller to the pager
            holder.imageView.getController().enableScrollInViewPager(imagePager);

            return holder;
        }

        @Override
        public int getCount() {
            // The page count follows whichever list the images field holds right now.
            return images.size();
        }

        /**
         * Clearing the Glide request keeps a late load off a reused view, and dropping the
         * drawable releases the old image.
         */
        @Override
        public void onRecycleViewHolder(RecyclePagerAdapter.ViewHolder holderBase) {
            // Recycle
            ImageViewHolder holder = (ImageViewHolder)holderBase;
            ImageView imageView = holder.imageView;

            Glide.with(imageView)
                    .clear(imageView);
            imageView.setImageDrawable(null);
        }

        /**
         * Each holder wraps a new GestureImageView made from the parent's context.
         */
        class ImageViewHolder extends RecyclePagerAdapter.ViewHolder {
            /**
             * itemView is the GestureImageView made in the constructor, so this cast always holds.
             */
            public final GestureImageView imageView = (GestureImageView)this.itemView;

            public ImageViewHolder(ViewGroup parent) {
                super(new GestureImageView(parent.getContext()));
            }
        }
    }
}
