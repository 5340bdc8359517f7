/*
 * Shows the videos that MediaStore lists directly inside one folder, as a single-column list or a
 * three-column grid, with a selection mode whose bottom bar drives share, copy, delete, rename and
 * menu actions. onCreate wires the views and starts loader 7, onCreateLoader builds a sorted query
 * over all external videos, and onLoadFinished keeps only rows whose parent directory matches
 * folderPath before refreshing the adapter. The adapter, the dialogs and the listener objects
 * share the activity's videos list, selectionMode flag and selectedPaths list, partly through the
 * static accessors. A null entry in videos is rendered as a native-ad row instead of a video.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.FileItem2;

import app.nativeads.NativeAdManager;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;
import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import app.utils.FileSizeFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.listeners.FileCopyCallback2;
import app.listeners.VideoListMoveCallback;
import app.listeners.VideoListDeleteCallback;
import app.listeners.VideoItemClickListener;
import app.listeners.VideoListSortReloadCallback;
import app.listeners.VideoLongClickListener;
import app.listeners.VideoMediaScanListener;
import app.listeners.VideoMenuItemClickListener;
import app.listeners.VideoRenameCallback;
import app.listeners.VideoSpanSizeLookup;

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;
import app.dialogs.SortDialogFragment;

import ads.AdHelper;
import helpers.FileOperationHelper;

import app.helpers.DialogHelper;

public class SB_VideoListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Folder whose direct children are shown, taken from the "ShorcutPath" intent extra and
     * compared case-insensitively against each video's parent path.
     */
    public String folderPath;
    public RecyclerView recyclerView;

    public VideoAdapter adapter;
    /**
     * Read once in onCreate; the layout manager, the inflated item layout and the view holder's
     * lookups all branch on it, so it must not change while the adapter is attached.
     */
    public boolean isListView;
    public ImageView backButton;
    public SimpleDateFormat dateFormat;
    public TextView titleText;
    public LinearLayout selectionBar;
    public ImageView selectButton;
    public ImageView cancelSelectionButton;
    /**
     * Backing list for the adapter, replaced wholesale on every load; the adapter reads this field
     * each time, so it sees the new list after notifyDataSetChanged.
     */
    public ArrayList<FileItem2> videos = new ArrayList<>();

    public boolean selectionMode = false;
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Static accessors so listener and callback classes holding only an activity reference can
     * read or replace the selection state; each setter returns the value it stored.
     */
    public static ArrayList getSelectedPaths(SB_VideoListActivity activity) {
        return activity.selectedPaths;
    }

    public static ArrayList setSelectedPaths(SB_VideoListActivity activity, ArrayList filePaths) {
        activity.selectedPaths = filePaths;
        return filePaths;
    }

    public static boolean setSelectionMode(SB_VideoListActivity activity, boolean selectionMode) {
        activity.selectionMode = selectionMode;
        return selectionMode;
    }

    public static boolean isSelectionMode(SB_VideoListActivity activity) {
        return activity.selectionMode;
    }

    /**
     * Walks a directory tree depth-first and appends every regular file's absolute path to the
     * shared filePaths field, which it also returns; nested calls add to the same list, so their
     * return value is not needed. Entries from earlier calls stay unless the caller clears
     * filePaths. Example: A holding a.mp4 and subfolder B with b.mp4 adds both files' paths, in
     * listFiles order.
     */
    public ArrayList<String> collectFiles(File selectedFile) {
        if (selectedFile.isDirectory()) {
            try {
                // listFiles can return null for an unreadable directory; the resulting
                // NullPointerException on list.length is caught and printed by the surrounding
                // catch, leaving filePaths unchanged for that branch.
                File[] list = selectedFile.listFiles();
                try {
                    for (int i = 0; i < list.length; i++) {
                        try {
                            if (list[i].isDirectory()) {
                                collectFiles(list[i]);
                            } else
                                filePaths.add(list[i].getAbsolutePath());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            filePaths.add(selectedFile.getAbsolutePath());

        return filePaths;
    }

    /**
     * Deletes each path and records it in selectedPaths whether or not delete() succeeded, since
     * its boolean result is ignored.
     */
    public void deleteFiles(ArrayList<String> listn) {

        for (String list1 : listn) {
            File selectedFile = new File(list1);
            selectedFile.delete();
            selectedPaths.add(selectedFile.getAbsolutePath());
        }

    }

    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;
    public LinearLayout deleteLayout;
    public LinearLayout renameLayout;
    public LinearLayout moreLayout;
    public FileOperationHelper permissionHelper;

    /**
     * Accumulator filled by collectFiles; it is never reset inside this class.
     */
    public ArrayList<String> filePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ads_home);
        AdHelper.loadBanner(SB_VideoListActivity.this, adContainer);

        folderPath = getIntent().getStringExtra("ShorcutPath");
        recyclerView = (RecyclerView) findViewById(R.id.video_recycler_view);
        titleText = (TextView) findViewById(R.id.folder_name_text);
        selectButton = (ImageView) findViewById(R.id.last_changed);
        cancelSelectionButton = (ImageView) findViewById(R.id.select_layout);
        // Falls back to the title "Recent" when the "Foldername" extra is missing or empty.
        if (getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase(""))
            titleText.setText(getIntent().getStringExtra("Foldername"));
        else
            titleText.setText("Recent");

        backButton = (ImageView) findViewById(R.id.back_button);

        adapter = new VideoAdapter();
        recyclerView.setHasFixedSize(true);

        isListView = SB_MyApplication.getViewType(SB_VideoListActivity.this);

        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(SB_VideoListActivity.this);
        }

        // List mode is a one-column GridLayoutManager; grid mode uses three columns with a
        // VideoSpanSizeLookup built from this activity.
        if (isListView)
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        else {
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            VideoSpanSizeLookup lookup = new VideoSpanSizeLookup(this);
            layoutManager.setSpanSizeLookup(lookup);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
        selectionBar = (LinearLayout) findViewById(R.id.tab_layout);
        backButton = (ImageView) findViewById(R.id.back_button);

        // The id 7 must match the checks in onCreateLoader and onLoadFinished; any other id yields
        // an unsorted loader whose results are ignored.
        getLoaderManager().initLoader(7, null, this);

        permissionHelper = new FileOperationHelper(SB_VideoListActivity.this, new VideoMediaScanListener(this));

        firstOptionLayout = (LinearLayout) findViewById(R.id.fileshare_layout);
        secondOptionLayout = (LinearLayout) findViewById(R.id.copy_layout);
        deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        renameLayout = (LinearLayout) findViewById(R.id.rename_layout);
        moreLayout = (LinearLayout) findViewById(R.id.more_layout);

        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        firstOptionLayout.setOnClickListener(this);
        secondOptionLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        cancelSelectionButton.setOnClickListener(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Maps the stored sort order to a MediaStore ORDER BY clause: 0 and 1 sort by title
        // descending and ascending, 2 and 3 by date added, 4 and 5 by size. The projection and
        // selection are null, so every column of every external video is returned and folder
        // filtering happens in onLoadFinished.
        if (id == 7) {
            int sortOrder = SB_MyApplication.getSortOrder(SB_VideoListActivity.this);
            if (sortOrder == 0)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.TITLE + " DESC");
            else if (sortOrder == 1)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.TITLE + " ASC");
            else if (sortOrder == 2)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
            else if (sortOrder == 3)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.DATE_ADDED + " ASC");
            else if (sortOrder == 4)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.SIZE + " DESC");
            else if (sortOrder == 5)
                return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.VideoColumns.SIZE + " ASC");
        }
        // Reached for an unknown sort value or loader id; a null sort order leaves ordering to the
        // provider's default.
        return new CursorLoader(SB_VideoListActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 7) {
            videos = new ArrayList<>();
            try {
                // On an empty cursor moveToFirst returns false, but the do-while still runs once;
                // the read at an invalid position throws and is caught per row, so videos ends up
                // empty.
                cursor.moveToFirst();
                do {
                    try {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                        File folder = new File(path);
                        // Only the direct parent is compared, so videos in subfolders are
                        // excluded. Example: "/storage/emulated/0/Movies/a.mp4" has parent
                        // "/storage/emulated/0/Movies", which matches a folderPath of
                        // "/storage/emulated/0/movies". If folderPath is null, the
                        // NullPointerException is caught for every row and nothing is added.
                        if (folderPath.equalsIgnoreCase(folder.getParentFile().getAbsolutePath())) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                            FileItem2 item = new FileItem2();
                            item.path = path;
                            item.duration = duration;
                            videos.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing to release, because each row's values were copied into FileItem2 objects and no
     * cursor reference is kept.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            // The view with id last_changed (the selectButton field) opens the sort dialog, whose
            // callback reloads the list after a new order is chosen.
            case R.id.last_changed:
                BaseDialogFragment dialog = new SortDialogFragment(new VideoListSortReloadCallback(SB_VideoListActivity.this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialog.mDismissed = false;
                dialog.mShownByMe = true;
                DialogHelper.showDialog(fragmentManager, 0, dialog, "", 1);
                break;
            case R.id.select_layout:
                // Toggles select-all with the view whose id is select_layout: when the selected
                // count equals the list size, it clears everything, leaves selection mode, hides
                // the bar and this button, and shows selectButton again.
                int totalItems = videos.size();
                if (adapter.getSelectedCount() == totalItems) {
                    adapter.clearSelection();
                    setSelectionMode(this, false);
                    adapter.notifyDataSetChanged();
                    cancelSelectionButton.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    selectButton.setVisibility(View.VISIBLE);
                } else {
                    // This branch marks every item selected and swaps the icon but does not set
                    // selectionMode, so check marks render only if selection mode was already on.
                    // A null ad entry throws here and is skipped by the catch.
                    for (int i = 0; i < videos.size(); i++) {
                        try {
                            videos.get(i).selected = true;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    cancelSelectionButton.setImageResource(R.drawable.check);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Copies the adapter's selected paths into a fresh static
            // SB_MyApplication.selectedFiles list and appends them to selectedPaths before opening
            // the folder picker. This case and the next differ only in the sortMode value, the
            // callback, and the int passed to prepareDialog.
            case R.id.fileshare_layout: {
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<String>();
                SB_MyApplication.selectedFiles.addAll((adapter.getSelectedPaths()));
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogs = new FolderPickerDialog(new FileCopyCallback2(SB_VideoListActivity.this));
                FragmentManager fragmentManagers = DialogHelper.prepareDialog("type", 0, dialogs, false, this);
                dialogs.mDismissed = false;
                dialogs.mShownByMe = true;
                DialogHelper.showDialog(fragmentManagers, 0, dialogs, "", 1);
                break;
            }
            case R.id.copy_layout: {
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<String>();
                SB_MyApplication.selectedFiles.addAll((adapter.getSelectedPaths()));
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogs = new FolderPickerDialog(new VideoListMoveCallback(SB_VideoListActivity.this));
                FragmentManager fragmentManagers = DialogHelper.prepareDialog("type", 1, dialogs, false, this);
                dialogs.mDismissed = false;
                dialogs.mShownByMe = true;
                DialogHelper.showDialog(fragmentManagers, 0, dialogs, "", 1);
                break;
            }
            // Only asks for confirmation here; the deletion itself is left to
            // VideoListDeleteCallback.
            case R.id.delete_layout:
                BaseDialogFragment confirmDialog = new ConfirmDialog(new VideoListDeleteCallback(SB_VideoListActivity.this));
                FragmentManager fragmentManager0 = getSupportFragmentManager();
                confirmDialog.mDismissed = false;
                confirmDialog.mShownByMe = true;
                DialogHelper.showDialog(fragmentManager0, 0, confirmDialog, "", 1);
                break;
            case R.id.rename_layout:

                // Renaming needs exactly one selected item; zero or several show a short message
                // instead.
                ArrayList<String> selectPath = adapter.getSelectedPaths();
                if (selectPath.size() == 1) {
                    File oldFile = new File(selectPath.get(0));
                    // newFile starts as the same path as oldFile; both are passed to
                    // VideoRenameCallback.
                    File newFile = new File(oldFile.getAbsolutePath());
                    RenameDialog renameDialog = new RenameDialog(new VideoRenameCallback(SB_VideoListActivity.this, oldFile, newFile));
                    Bundle bundle = new Bundle();
                    String nameWithNoExt;
                    try {
                        // Strips the last extension: "clip.final.mp4" gives "clip.final". With no
                        // dot, lastIndexOf is -1, substring throws, and the full name is used. A
                        // name like ".mp4" gives an empty string.
                        nameWithNoExt = oldFile.getName().substring(0, oldFile.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        nameWithNoExt = oldFile.getName();
                    }
                    bundle.putString("Name", nameWithNoExt);
                    renameDialog.setArguments(bundle);
                    // The dialog is added through a raw transaction with an empty tag. Any
                    // exception, such as commit throwing IllegalStateException after state has
                    // been saved, is swallowed, so the dialog silently does not appear.
                    try {
                        FragmentManager fragmentManager1 = getSupportFragmentManager();
                        renameDialog.mDismissed = false;
                        renameDialog.mShownByMe = true;
                        FragmentTransaction transaction = fragmentManager1.beginTransaction();
                        transaction.add(renameDialog, "");
                        transaction.commit();
                    } catch (Exception e) {

                    }
                } else
                    DialogHelper.showMessage(SB_VideoListActivity.this, "please select only single item!", Toast.LENGTH_SHORT);
                break;
            case R.id.more_layout:

                PopupMenu popup = new PopupMenu(SB_VideoListActivity.this, v);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                // PopupMenu.setForceShowIcon exists only from API 29 (Q), so older devices show
                // the menu without icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popup.setForceShowIcon(true);
                }
                //adding click listener
                popup.setOnMenuItemClickListener(new VideoMenuItemClickListener(SB_VideoListActivity.this));
                //displaying the popup
                popup.show();
                break;
        }
    }

    /**
     * Clears every item's flag and hides the selection bar; unlike the select-all branch in
     * onClick, it leaves the visibility of selectButton and cancelSelectionButton unchanged.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        setSelectionMode(this, false);
        selectionBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * While in selection mode, the first back press only leaves that mode; otherwise it is
     * forwarded to the OnBackPressedDispatcher.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode) {
            exitSelectionMode();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * nameText is looked up only in list mode and stays null in grid mode, which is why
     * onBindViewHolder touches it only when isListView is true.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText;
        public TextView durationText;
        public TextView detailText;
        public ImageView checkIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);

            checkIcon = (ImageView) itemView.findViewById(R.id.selected_photo);
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            durationText = (TextView) itemView.findViewById(R.id.video_file_duration);
            detailText = (TextView) itemView.findViewById(R.id.video_file_details);
            if (isListView)
                nameText = (TextView) itemView.findViewById(R.id.video_file_name);
            else {
                RelativeLayout holderView = (RelativeLayout) itemView.findViewById(R.id.relative_holder);
                double width = (double) (itemView.getResources().getDisplayMetrics().widthPixels - SB_MyApplication.dpToPx(12));
            }
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adLayout;
        public LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.addView);
            adLayout = itemView.findViewById(R.id.adLayout);

            // Sizes each ad row to a third of the screen height minus a 10dp margin. Example: a
            // 2340 px screen with a 30 px margin gives (2340 - 30) / 3 = 770 px.
            final double height = (itemView.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10)) / 3;
            adLayout.getLayoutParams().height = (int) height;
        }
    }


    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Lets code that receives the adapter, such as the click and long-click listeners, reach
         * the enclosing activity.
         */
        public final SB_VideoListActivity activity = SB_VideoListActivity.this;

        /**
         * View-type codes returned by getItemViewType and checked in onCreateViewHolder; they must
         * stay distinct.
         */
        public int videoViewType = 0;
        public int adViewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Ad rows use DialogHelper.inflateLayout, while video rows pick the list or grid item
            // layout from isListView.
            if (i == adViewType) {
                View view = DialogHelper.inflateLayout(viewGroup, R.layout.list_item_ad, viewGroup, false);
                return new AdViewHolder(view);
            } else {
                if (isListView) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item, viewGroup, false);
                    return new VideoViewHolder(view);
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_grid_item, viewGroup, false);
                    return new VideoViewHolder(view);
                }

            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int currentViewType;
            // Recomputes the view type with the same null test as getItemViewType, so the holder
            // cast below matches the holder created for this position.
            if (videos.get(position) == null) {
                currentViewType = adViewType;
            } else {
                currentViewType = videoViewType;
            }
            if (currentViewType == videoViewType) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                FileItem2 item = videos.get(position);
                Glide.with(getApplicationContext()).load(item.path).centerCrop()
                        .into(videoViewHolder.thumbnail);
                if (isListView) {
                    videoViewHolder.nameText.setText(new File(item.path).getName());
                    // The pattern gives a two-digit day, the full month name and a four-digit
                    // year. The detail line joins the formatted file size and the last-modified
                    // time, read from disk on each bind.
                    dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                    videoViewHolder.detailText.setText(FileSizeFormatter.format(new File(item.path).length()) + " | " + dateFormat.format(new File(item.path).lastModified()));
                    if (isSelectionMode(SB_VideoListActivity.this)) {
                        if (item.selected)
                            videoViewHolder.checkIcon.setImageResource(R.drawable.mark_on);
                        else
                            videoViewHolder.checkIcon.setImageResource(R.drawable.mark_off);

                        videoViewHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder.checkIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Formats the millisecond duration as hh:mm:ss by subtracting the whole hours
                    // from the total minutes and the whole minutes from the total seconds.
                    // Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                    // seconds, shown as "01:02:05".
                    videoViewHolder.durationText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(item.duration),
                            TimeUnit.MILLISECONDS.toMinutes(item.duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(item.duration)),
                            TimeUnit.MILLISECONDS.toSeconds(item.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(item.duration))));
                    // Grid items show the check icon only when selected in selection mode, while
                    // list items show mark_on or mark_off on every row during selection.
                    if (isSelectionMode(SB_VideoListActivity.this) && item.selected) {
                        videoViewHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder.checkIcon.setVisibility(View.GONE);
                    }
                }

                // Click listener
                videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, item));

                // Long click listener
                videoViewHolder.itemView.setOnLongClickListener(new VideoLongClickListener(this));
            } else if (currentViewType == adViewType) {
                AdViewHolder holderAd = (AdViewHolder) holder;
                // Ad slots fill their container with the shared native ad from NativeAdManager.
                NativeAdManager.showNativeAd(SB_VideoListActivity.this, holderAd.adContainer, true);
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry in videos is how an ad slot is represented; every other entry is a
            // video row.
            if (videos.get(position) == null) {
                return adViewType;
            } else {
                return videoViewType;
            }

        }

        /**
         * Returns the selected items' paths in list order. A null ad entry throws on .selected, is
         * caught and skipped.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> paths = new ArrayList<String>();
            for (int i = 0; i < videos.size(); i++)
                try {
                    if (videos.get(i).selected)
                        try {
                            paths.add(videos.get(i).path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return paths;
        }

        /**
         * Counts selected items the same way getSelectedPaths does, so the two agree; null entries
         * are skipped through the caught exception.
         */
        public int getSelectedCount() {
            int count = 0;
            for (int i = 0; i < videos.size(); i++)
                try {
                    if (videos.get(i).selected)
                        try {
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return count;
        }

        /**
         * Resets the flag on every non-null item. It does not notify the adapter, so callers must
         * call notifyDataSetChanged themselves.
         */
        public void clearSelection() {
            for (int i = 0; i < videos.size(); i++)
                try {
                    videos.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
