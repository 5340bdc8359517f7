/*
 * Lists the device's video folders by querying the MediaStore video table and grouping each row by
 * its parent directory. onResume starts loader 3, onCreateLoader picks the query's sort order from
 * the stored preference, and onLoadFinished rebuilds the shared folders list and refreshes the
 * adapter. The inner adapter reads that same list, and it draws any null entry as a native ad
 * slot. Selection state lives in each FolderItem's selected flag and in the activity's
 * selectionMode flag. The bottom bar buttons pass the selected paths to dialogs and to listener
 * classes built with this activity.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.FileItem2;
import models.FolderItem;

import app.nativeads.NativeAdManager;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.VideoSortReloadListener;
import app.listeners.VideoPasteDialogListener;
import app.listeners.VideoCopyDialogListener;
import app.listeners.VideoSelectionDialogListener;
import app.listeners.VideoRenameDialogListener;
import app.listeners.VideoMenuListener;
import app.listeners.VideoItemClickListener2;
import app.listeners.VideoLongClickListener2;
import app.listeners.VideoScanListener;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;

public class SB_VideoActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public RecyclerView recyclerView;
    public VideoFolderAdapter adapter;

    /**
     * Set for each cursor row in onLoadFinished when the row's parent directory already has an
     * entry in folders. It is reset to false at the start of each load, so the first row always
     * creates a new folder.
     */
    public boolean found = false;

    /**
     * Backing list for the adapter, one FolderItem per directory. onLoadFinished replaces it with
     * a new list, and null entries are treated as ad slots throughout.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * collectFiles appends to this shared list instead of a fresh one, so results pile up across
     * calls unless the caller clears it first.
     */
    public ArrayList<String> paths = new ArrayList<>();

    public ImageView backButton, sortButton, selectAllButton;
    public boolean selectionMode = false;
    /**
     * Filled by the paste and copy buttons with addAll, so paths from earlier operations stay
     * unless the list is replaced through setSelectedPaths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public LinearLayout pasteButton, copyButton, deleteButton, menuButton, renameButton, bottomBar;
    public FileOperationHelper fileOperationHelper;

    public SimpleDateFormat dateFormat;

    public TextView titleView;
    /**
     * Read once in onCreate. It chooses both the span count and the item layout that the adapter
     * inflates.
     */
    public boolean gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);


        // Loads a banner ad into the container at the top of the screen before the other views are
        // wired up.
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.adViewContainer));
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText("Videos");

        backButton = findViewById(R.id.backButton);
        bottomBar = findViewById(R.id.bottomBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        sortButton = findViewById(R.id.sortButton);
        selectAllButton = findViewById(R.id.selectAllButton);
        // This must be read before the layout manager and the adapter are created, because both
        // depend on it.
        gridView = SB_MyApplication.getViewType(this);

        // Asks for a native ad only when NativeAdManager.nativeAdsEnabled is false.
        if (!NativeAdManager.nativeAdsEnabled)
            NativeAdManager.loadNativeAd(this);

        // When gridView is true the list uses a single column; otherwise it uses five columns per
        // row.
        if (gridView) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        adapter = new VideoFolderAdapter();
        recyclerView.setAdapter(adapter);

        // The helper gets a VideoScanListener bound to this activity, so it can report back after
        // file operations.
        fileOperationHelper = new FileOperationHelper(this, new VideoScanListener(this));


        pasteButton = findViewById(R.id.pasteButton);
        copyButton = findViewById(R.id.copyButton);
        deleteButton = findViewById(R.id.deleteButton);
        renameButton = findViewById(R.id.renameButton);
        menuButton = findViewById(R.id.menuButton);

        // All eight controls send their clicks to onClick, which branches on the view id.
        backButton.setOnClickListener(this);
        pasteButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);

    }

    /**
     * Reads the outer folders field on every call, so it always sees the list most recently
     * installed by onLoadFinished.
     */
    public class VideoFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_VideoActivity activity = SB_VideoActivity.this;

        /**
         * View type codes: 1 for an ad slot (a null entry) and 0 for a folder row.
         */
        public int adType = 1, folderType = 0;

        @Override
        public int getItemViewType(int position) {
            if (folders.get(position) == null)
                return adType;
            else
                return folderType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == adType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.layout_ads, parent, false);
                holder = new AdViewHolder(view);
            } else {
                View view;
                // The same gridView flag that set the span count picks between the grid and list
                // item layouts.
                if (gridView)
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_grid, parent, false);
                else
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_list, parent, false);
                holder = new FolderViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The type is worked out again from folders with the same null test as
            // getItemViewType, so each cast below matches the holder that onCreateViewHolder
            // built.
            int type;
            if (folders.get(position) == null) {
                type = adType;
            } else {
                type = folderType;
            }
            if (type == folderType){
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                FolderItem item = folders.get(position);
                folderViewHolder.nameView.setText(new File(item.path).getName());
                if (gridView){
                    dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                    // The grid text reads like "3 Videos | 07 June 2021". The date is the folder's
                    // own last modified time, read from the file system when the row is bound.
                    folderViewHolder.countView.setText(folders.get(position).count + " Videos | " + dateFormat.format(new File(folders.get(position).path).lastModified()));
                    if (!selectionMode)
                        folderViewHolder.selectIcon.setVisibility(View.GONE);
                    else {
                        // In selection mode the grid always shows the icon, with a checked or
                        // unchecked image depending on the item.
                        if (item.selected)
                            folderViewHolder.selectIcon.setImageResource(R.drawable.check_selected);
                        else
                            folderViewHolder.selectIcon.setImageResource(R.drawable.check_unselected);
                        folderViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    }
                }else {
                    // The list layout shows only the bare video count. Its select icon appears
                    // only for items that are selected while selection mode is on.
                    folderViewHolder.countView.setText(folders.get(position).count + "");
                    if (!selectionMode)
                        folderViewHolder.selectIcon.setVisibility(View.GONE);
                    else if (selectionMode&& item.selected)
                        folderViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    else
                        folderViewHolder.selectIcon.setVisibility(View.GONE);
                }

                // New click and long click listeners are attached on every bind, so they hold the
                // current item, holder and position.
                folderViewHolder.itemView.setOnClickListener(new VideoItemClickListener2(this, item, folderViewHolder, position));
                folderViewHolder.itemView.setOnLongClickListener(new VideoLongClickListener2(this));
            } else if (type == adType) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Ad rows fill their container with the native ad each time they are bound.
                NativeAdManager.showNativeAd(SB_VideoActivity.this, adViewHolder.adContainer, true);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the null ad slots, because they take up positions in the list.
            return folders.size();
        }


        public class FolderViewHolder extends RecyclerView.ViewHolder  {

            public TextView nameView, countView;
            public ImageView menuIcon, selectIcon;

            public FolderViewHolder(@NonNull View view) {
                super(view);

                selectIcon = view.findViewById(R.id.selectIcon);
                RelativeLayout menuLayout = view.findViewById(R.id.menuLayout);
                ImageView infoIcon = view.findViewById(R.id.infoIcon);
                nameView = view.findViewById(R.id.nameView);
                countView = view.findViewById(R.id.countView);

                // In the grid layout the per item menu icon is hidden.
                if (gridView) {
                    this.menuIcon = view.findViewById(R.id.menuIcon);
                    this.menuIcon.setVisibility(View.GONE);
                } else {
                    RelativeLayout layoutContainer = view.findViewById(R.id.menuLayout);
                    int width = view.getResources().getDisplayMetrics().widthPixels;
                    SB_MyApplication.dpToPx(12);
                }

            }


        }


        class AdViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout adLayout;
            public LinearLayout adContainer;
            public AdViewHolder(@NonNull View view) {
                super(view);
                adContainer = view.findViewById(R.id.adContainer);
                adLayout = view.findViewById(R.id.adlayout);
                // The ad row is a third of the screen height minus 10dp. For example, with 2000 px
                // and a density of 3, (2000 - 30) / 3 = 656 px. Integer division happens before
                // the value becomes a double.
                int height = view.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10);
                double adHeight = height / 3;
                adLayout.getLayoutParams().height = (int) adHeight;
            }
        }

        /**
         * Null ad entries throw when their flag is set. The catch skips them, so every real folder
         * is still cleared.
         */
        public void clearSelection() {
            for (int i = 0; i < folders.size(); i++) {
                try {
                    folders.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Counts only non-null entries, so ad slots never add to the count.
         */
        public int getSelectedCount() {
            int count = 0;
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null)
                    if (folders.get(i).selected)
                        count++;
            }
            return count;
        }

        /**
         * Returns directory paths, not video paths. The rename button uses this list.
         */
        public ArrayList<String> getSelectedFolders() {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null)
                    if (folders.get(i).selected) {
                        paths.add(folders.get(i).path);
                    }
            }
            return paths;
        }

        /**
         * Flattens the videos of every selected folder in list order. For example, selected
         * folders holding 3 and 2 videos give 5 paths: the first folder's files, then the
         * second's.
         */
        public ArrayList<String> getSelectedFiles() {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null)
                    if (folders.get(i).selected) {
                        for (int j = 0; j < folders.get(i).files.size(); j++){
                            paths.add(folders.get(i).files.get(j).path);
                        }
                    }
            }
            return paths;
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // Only loader 3 gets a sort order. Stored sort values 0 to 5 map to title, date added and
        // size, each first descending and then ascending.
        if (loaderId == 3) {
            int sortMode = SB_MyApplication.getSortOrder(this);
            if (sortMode == 0) {
                // title desc
                String orderby = MediaStore.Video.Media.TITLE;
                // A null projection and a null selection return every column of every external
                // video row.
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " DESC");
            } else if (sortMode == 1) {
                //title asc
                String orderby = MediaStore.Video.Media.TITLE;
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " ASC");
            } else if (sortMode == 2) {
                //date added desc
                String orderby = MediaStore.Video.Media.DATE_ADDED;
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " DESC");
            } else if (sortMode == 3) {
                //date added asc
                String orderby = MediaStore.Video.Media.DATE_ADDED;
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " ASC");
            } else if (sortMode == 4) {
                //size desc
                String orderby = MediaStore.Video.Media.SIZE;
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " DESC");
            } else if (sortMode == 5) {
                //size asc
                String orderby = MediaStore.Video.Media.SIZE;
                return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderby + " ASC");
            }
        }
        // Reached for any other loader id, or for a sort value outside 0 to 5. The query then runs
        // with the provider's default order.
        return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Folder order follows the first time each directory appears in the sorted cursor. For
        // example, with title descending, the folder holding the top-titled video comes first.
        if (loader.getId() == 3) {
            // A fresh list is filled here. The adapter only picks it up at notifyDataSetChanged
            // below.
            folders = new ArrayList<>();
            found = false;
            try {
                // On an empty cursor the first getString throws. The inner catch handles it,
                // moveToNext returns false, and folders stays empty. A null cursor is caught by
                // the outer catch.
                cursor.moveToFirst();
                do {
                    try {
                        // The DATA column holds the full file path. That path becomes the
                        // FileItem2 path and is also used to find the parent directory.
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                        // A path with no parent makes getName throw. The inner catch then drops
                        // just that row.
                        File f = file.getParentFile();
                        String fName = f.getName();
                        int pos = 0;
                        // Linear search by absolute directory path, so a load costs rows times
                        // folders comparisons.
                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i).path.equals(f.getAbsolutePath())) {
                                found = true;
                                pos = i;
                                break;
                            } else
                                found = false;
                        }
                        if (found) {
                            // The existing file list is copied, extended by one and swapped in,
                            // and count is raised in step with it.
                            ArrayList<FileItem2> vids = new ArrayList<>();
                            FileItem2 v = new FileItem2();
                            v.path = name;
                            vids.addAll(folders.get(pos).files);
                            vids.add(v);
                            folders.get(pos).count++;
                            folders.get(pos).files = vids;
                        } else {
                            // The first video in a directory creates its folder with a count of 1,
                            // and the name is the directory's last path segment.
                            ArrayList<FileItem2> vids = new ArrayList<>();
                            FileItem2 b = new FileItem2();
                            b.path = name;
                            vids.add(b);
                            FolderItem fb = new FolderItem();
                            fb.path = f.getAbsolutePath();
                            fb.name = fName;
                            fb.files = vids;
                            fb.count = 1;
                            folders.add(fb);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // initLoader reuses loader 3 if it already exists. Returning to the screen then
            // delivers the last result rather than building a new loader.
            getLoaderManager().initLoader(3, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // While in selection mode, back leaves selection mode instead of closing the screen.
        if (selectionMode)
            exitSelectionMode();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.sortButton:
                // The sort dialog gets a reload listener bound to this activity. The reordering
                // itself happens in that listener.
                SortDialogFragment sortDialog = new SortDialogFragment(new VideoSortReloadListener(this));
                sortDialog.show(getSupportFragmentManager(), "");
               break;


            case R.id.selectAllButton:
                // If every entry counts as selected, this press deselects all, leaves selection
                // mode and swaps the toolbar back to the sort button. Otherwise it marks all
                // folders selected, and the catch skips null ad slots.
                int selectableCount = folders.size();
                int count = adapter.getSelectedCount();
                if (count == selectableCount) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < folders.size(); i++)
                        try {
                            folders.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    selectAllButton.setImageResource(R.drawable.all_selected);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.pasteButton:
                // Sets the shared sortMode field to 1 and publishes the selected video paths
                // through SB_MyApplication.selectedFiles before opening the picker with type 0.
                // Because the dialog is not cancelable, back and outside touches don't dismiss it.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedFiles());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog pasteDialog = new FolderPickerDialog(new VideoPasteDialogListener(this));
                Bundle pasteArgs = new Bundle();
                pasteArgs.putInt("type", 0);
                pasteDialog.setArguments(pasteArgs);
                pasteDialog.setCancelable(false);
                pasteDialog.show(getSupportFragmentManager(), "");

               break;

            case R.id.copyButton:
                // Same flow as paste, but with sortMode 2 and picker type 1, and the result goes
                // to VideoCopyDialogListener.
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedFiles());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog copyDialog = new FolderPickerDialog(new VideoCopyDialogListener(this));
                Bundle copyArgs = new Bundle();
                copyArgs.putInt("type", 1);
                copyDialog.setArguments(copyArgs);
                copyDialog.setCancelable(false);
                copyDialog.show(getSupportFragmentManager(), "");

                break;

            case R.id.deleteButton:
                // Only asks for confirmation here. What happens on confirm lives in
                // VideoSelectionDialogListener.
                ConfirmDialog confirmDialog = new ConfirmDialog(new VideoSelectionDialogListener(this));
                confirmDialog.show(getSupportFragmentManager(), "");
               break;

            case R.id.menuButton:
                PopupMenu popupMenu = new PopupMenu(this, view);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.bottom_sheet_menu, popupMenu.getMenu());
                // setForceShowIcon is only available from API 29, so older devices show the menu
                // without icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    popupMenu.setForceShowIcon(true);
                popupMenu.setOnMenuItemClickListener(new VideoMenuListener(this));
                popupMenu.show();
                break;

            case R.id.renameButton:
                ArrayList<String> videos = adapter.getSelectedFolders();
                // Rename needs exactly one selected folder. Any other count, including zero, shows
                // a toast instead.
                if (videos.size() == 1) {
                    File file = new File(videos.get(0));
                    File onlyfile = new File(file.getAbsolutePath());
                    RenameDialog nameDialog = new RenameDialog(new VideoRenameDialogListener(this, onlyfile));
                    Bundle bundle = new Bundle();
                    try {
                        // Strips the text after the last dot, so "Clips.old" becomes "Clips". A
                        // name with no dot makes lastIndexOf return -1, substring throws, and the
                        // catch passes the full name.
                        bundle.putString("Name", file.getName().substring(0, file.getName().lastIndexOf(".")));
                    } catch (Exception e) {
                        bundle.putString("Name", file.getName());
                    }
                    nameDialog.setArguments(bundle);
                    // If showing the dialog fails, the exception is swallowed and the click does
                    // nothing.
                    try {
                        nameDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception e) {
                    }
                } else
                    Toast.makeText(this, "please select only single item!", Toast.LENGTH_SHORT).show();
                break;

        }

    }





    /**
     * Recursive walk that adds every file path under root to the shared paths list. For example,
     * a/x.mp4 and a/sub/y.mp4 both get appended. Recursive calls write to the same list, so their
     * return value is not needed. A non-directory root adds only itself. A null listFiles result
     * is caught and adds nothing.
     */
    public ArrayList<String> collectFiles(File root) {
        if (root.isDirectory()) {
            try {
                File FILES[] = root.listFiles();
                try {
                    for (int f = 0; f < FILES.length; f++) {
                        try {
                            if (FILES[f].isDirectory()) {
                                collectFiles(FILES[f]);
                            } else
                                paths.add(FILES[f].getAbsolutePath());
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
            paths.add(root.getAbsolutePath());
        return paths;
    }

    /**
     * Clears every selection flag and hides the bottom bar. The select-all and sort buttons keep
     * whatever visibility they had.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        bottomBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * These static helpers read or write the given activity's fields. The setters return the value
     * they stored.
     */
    public static ArrayList<String> getSelectedPaths(SB_VideoActivity activity) {
        return activity.selectedPaths;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen by the activity.
     */
    public static ArrayList<String> setSelectedPaths(SB_VideoActivity activity, ArrayList<String> list) {
        activity.selectedPaths = list;
        return list;
    }

    public static boolean setSelectionMode(SB_VideoActivity activity, boolean enabled) {
        activity.selectionMode = enabled;
        return enabled;
    }

    public static boolean isSelectionMode(SB_VideoActivity activity) {
        return activity.selectionMode;
    }




}
