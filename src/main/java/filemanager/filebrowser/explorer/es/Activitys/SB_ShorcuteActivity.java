/*
 * Lists the images from the media store whose parent directory matches the folder path in the
 * "ShorcutPath" extra, and lets the user select them for copy, move, delete, rename, sort or a
 * popup menu. onResume starts loader 5, and onCreateLoader builds an image query ordered by the
 * saved sort order. onLoadFinished filters the rows down to that folder, fills mediaItems and
 * refreshes ShortcutAdapter. Selection lives in each MediaItem's selected flag plus the
 * selectionMode and selectedPaths fields, which the static accessors expose to the listener
 * classes. Copy and move put the selected paths into the application-wide
 * SB_MyApplication.selectedFiles list before opening a folder picker.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.utils.FileSizeFormatter;

import app.nativeads.NativeAdManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fragment.BaseDialogFragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DialogHelper;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.ShortcutMediaListener;
import app.listeners.ShortcutDialogListener;
import app.listeners.ShortcutPasteListener;
import app.listeners.ShortcutMoveListener;
import app.listeners.ShortcutListListener;
import app.listeners.ShortcutRenameListener;
import app.listeners.ShortcutMenuListener;
import app.listeners.ShortcutItemClickListener;
import app.listeners.ShortcutLongClickListener;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;

import model.MediaItem;


public class SB_ShorcuteActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Backing list for the adapter: a null entry is an ad slot, any other entry is an image row.
     * onLoadFinished replaces it with a new list on each load, and the adapter reads the field
     * each time, so it sees the new list.
     */
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Filled only by collectFiles, which appends to it and never empties it.
     */
    public ArrayList<String> collectedPaths = new ArrayList<>();
    public ShortcutAdapter adapter;
    public LinearLayout selectionBar;
    /**
     * True while checkboxes are shown; exitSelectionMode and the select-all toggle set it back to
     * false.
     */
    public boolean selectionMode = false;
    public ImageView backButton, sortButton, selectAllButton;
    public FileOperationHelper fileOperationHelper;
    public RecyclerView recyclerView;
    public String folderPath;
    public TextView titleText;
    public LinearLayout copyLayout, moveLayout, menuLayout, deleteLayout, renameLayout;
    public SimpleDateFormat dateFormat;
    /**
     * Read once here from the saved view type. It decides the layout manager, the row layout
     * inflated and which FileHolder views exist, so all three must agree.
     */
    public boolean gridView;
    /**
     * Copy and move append to this list rather than resetting it, so it grows across repeated
     * operations unless a listener replaces it through setSelectedPaths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorcute);
        AdHelper.showBanner(SB_ShorcuteActivity.this, findViewById(R.id.adView));

        // onLoadFinished compares this path case-insensitively against each image's parent
        // directory. If the extra is missing, the comparison throws inside the per-row catch, so
        // every row is skipped and the list stays empty.
        folderPath = getIntent().getStringExtra("ShorcutPath");
        recyclerView = findViewById(R.id.souspensdedList);

        titleText = findViewById(R.id.tvFilneName);
        // Day, full month name and four-digit year; used only in the grid-row info text.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        // The title falls back to "Recent" when the "Foldername" extra is missing or empty.
        if (getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            titleText.setText(getIntent().getStringExtra("Foldername"));
        } else {
            titleText.setText("Recent");
        }
        selectionBar = findViewById(R.id.selectionBar);
        backButton = findViewById(R.id.btnBack);
        sortButton = findViewById(R.id.btnSort);
        selectAllButton = findViewById(R.id.selectAll);


        gridView = SB_MyApplication.getViewType(SB_ShorcuteActivity.this);
        // When gridView is true there is one column and the list_item_grid rows; when false there
        // are four columns and the list_item_list rows.
        if (gridView) {
            recyclerView.setLayoutManager(new GridLayoutManager(SB_ShorcuteActivity.this, 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SB_ShorcuteActivity.this, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        adapter = new ShortcutAdapter();
        recyclerView.setAdapter(adapter);
        fileOperationHelper = new FileOperationHelper(SB_ShorcuteActivity.this, new ShortcutMediaListener(SB_ShorcuteActivity.this));

        copyLayout = findViewById(R.id.copyLayout);
        moveLayout = findViewById(R.id.moveLayout);
        deleteLayout = findViewById(R.id.deleteLayout);
        renameLayout = findViewById(R.id.renameLayout);
        menuLayout = findViewById(R.id.menuLayout);

        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        selectAllButton.setOnClickListener(this);
    }




    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a second press closes the activity.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears every item's flag and hides the action bar, then rebinds all rows so the checkboxes
     * disappear. clearSelection does not notify, so the notify call here is required.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectionBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    // Static accessors for the selection state
    public static ArrayList selectedPathsOf(SB_ShorcuteActivity activity) {
        return activity.selectedPaths;
    }

    /**
     * Stores the caller's list reference itself, without copying it, and returns it so the call
     * can be used as an expression.
     */
    public static ArrayList setSelectedPaths(SB_ShorcuteActivity activity, ArrayList list) {
        activity.selectedPaths = list;
        return list;
    }

    /**
     * Returns the value it stored so the call can be used inside an expression.
     */
    public static boolean setSelectionMode(SB_ShorcuteActivity activity, boolean value) {
        activity.selectionMode = value;
        return value;
    }

    public static boolean isInSelectionMode(SB_ShorcuteActivity activity) {
        return activity.selectionMode;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Only id 5 is handled, matching the id passed to initLoader in onResume.
        if (loader.getId() == 5) {
            mediaItems = new ArrayList();
            try {
                // On an empty cursor moveToFirst returns false, but the do-while body still runs
                // once. getString then throws inside the inner catch, and moveToNext ends the
                // loop, leaving the list empty.
                cursor.moveToFirst();

                do {


                    try {
                        // "_data" holds the file path of the media row. A missing column or a bad
                        // row throws inside the per-row catch, so only that row is lost.
                        File file = new File(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("_data")));

                        // keep only images lying directly in the shortcut folder
                        if (folderPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath())){
                            // For example, with folderPath "/storage/emulated/0/DCIM",
                            // ".../DCIM/a.jpg" is kept but ".../DCIM/Camera/b.jpg" is not. A file
                            // at the root has no parent, and the resulting exception skips it.
                            mediaItems.add(new MediaItem(cursor
                                    .getLong(cursor
                                            .getColumnIndexOrThrow("_id")), file.getName(), file.getAbsolutePath()));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The adapter is refreshed once, after the whole cursor has been scanned.
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            LoaderManager loaderManager = getLoaderManager();
            // initLoader reuses an existing loader with id 5 if one is present and delivers its
            // last result instead of creating a new query, so sort-order changes need the loader
            // to be restarted elsewhere.
            loaderManager.initLoader(5, null, SB_ShorcuteActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {


        if (id == 5) {
            // Saved order: 0 title descending, 1 title ascending, 2 modified date descending, 3
            // ascending, 4 size descending, 5 ascending. Any other value, or any id other than 5,
            // falls through to modified date descending.
            int sortOrder = SB_MyApplication.getSortOrder(SB_ShorcuteActivity.this);

            if (sortOrder == 0) {
                // The queries have no selection clause, so every external image is returned;
                // restricting to the folder happens in onLoadFinished.
                return new CursorLoader(SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        "title DESC");
            } else if (sortOrder == 1) {
                return new CursorLoader(SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        "title ASC");
            } else if (sortOrder == 2) {
                return new CursorLoader(
                        SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null,
                        null,
                        "date_modified DESC");
            } else if (sortOrder == 3) {
                return new CursorLoader(
                        SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null,
                        null,
                        "date_modified ASC");
            } else if (sortOrder == 4) {
                return new CursorLoader(SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        "_size DESC");

            } else if (sortOrder == 5) {
                return new CursorLoader(SB_ShorcuteActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        "_size ASC");
            }
        }


        return new CursorLoader(SB_ShorcuteActivity.this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                "date_modified DESC");
    }

    /**
     * Walks a directory depth-first, appending every regular file's absolute path to
     * collectedPaths; a non-directory argument appends its own path. For folder A holding x.jpg
     * and B/y.jpg it adds A/x.jpg and A/B/y.jpg, in listFiles order. An unreadable directory makes
     * listFiles return null, the length access throws into the catch, and that directory adds
     * nothing.
     */
    public void collectFiles(File folder) {

        if (folder.isDirectory()) {
            try {
                File[] subFiles = folder.listFiles();
                try {
                    for (int i = 0; i < subFiles.length; i++) {
                        try {
                            if (subFiles[i].isDirectory()) {
                                collectFiles(subFiles[i]);
                            } else {
                                collectedPaths.add(subFiles[i].getAbsolutePath());
                            }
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
        } else {
            collectedPaths.add(folder.getAbsolutePath());
        }
    }

    /**
     * Two view types: itemType 0 for MediaItem rows, adType 1 for null entries in mediaItems.
     */
    public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_ShorcuteActivity activity = SB_ShorcuteActivity.this;

        public int itemType = 0;
        public int adType = 1;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int currentType;

            // The type is worked out exactly as in getItemViewType, so the cast below matches the
            // holder class built in onCreateViewHolder.
            if (mediaItems.get(position) == null) {
                currentType = adType;
            } else {
                currentType = itemType;
            }

            if (currentType == itemType) {
                final FileHolder fileHolder = (FileHolder) holder;
                final MediaItem item = mediaItems.get(position);
                // Grid-mode rows show name, size and date, plus a checkbox in selection mode.
                // List-mode rows show only the thumbnail and a check mark on selected items.
                if (gridView) {
                    Glide.with(getApplicationContext()).load(item.path).into(fileHolder.gridThumb);

                    File file = new File(item.path);
                    fileHolder.gridName.setText(file.getName());
                    // lastModified gives milliseconds since the epoch, and 0 when the file no
                    // longer exists, which formats as the epoch day.
                    String dateStr = dateFormat.format(Long.valueOf(file.lastModified()));

                    String fileSize = FileSizeFormatter.formatSize(file.length());
                    fileHolder.gridInfo.setText(fileSize + " | " + dateStr);

                    if (selectionMode) {
                        fileHolder.gridCheck.setVisibility(View.VISIBLE);
                        if (item.selected) {
                            fileHolder.gridCheck.setImageResource(R.drawable.ic_checkbox_marked);
                        } else {
                            fileHolder.gridCheck.setImageResource(R.drawable.ic_checkbox_blank);
                        }
                    } else {
                        fileHolder.gridCheck.setVisibility(View.GONE);
                    }
                } else {
                    Glide.with(getApplicationContext()).load(item.path).into(fileHolder.listThumb);
                    if (selectionMode && item.selected) {
                        fileHolder.listCheck.setVisibility(View.VISIBLE);
                    } else {
                        fileHolder.listCheck.setVisibility(View.GONE);
                    }
                }

                // New listeners are attached on every bind and capture the position at bind time,
                // along with the item.
                fileHolder.itemView.setOnClickListener(new ShortcutItemClickListener(this, item, position));
                fileHolder.itemView.setOnLongClickListener(new ShortcutLongClickListener(this));
            } else if (currentType == adType) {
                AdHolder adHolder = (AdHolder) holder;
                // The native ad is requested again on every bind of an ad row.
                NativeAdManager.showNativeAd(SB_ShorcuteActivity.this, adHolder.adContainer, true);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes null ad slots, so it can exceed the number of images.
            return mediaItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // null entries mark ad slots
            if (mediaItems.get(position) == null) {
                return adType;
            } else {
                return itemType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Ad rows use row_ad. Other rows pick their layout from gridView, which the FileHolder
            // constructor also reads, so the flag must not change between inflating and binding.
            if (viewType == adType) {
                View view = DialogHelper.inflateLayout(parent, R.layout.row_ad, parent, false);
                return new AdHolder(view);
            } else {
                View view;
                if (gridView) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_grid, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_list, parent, false);
                }
                return new FileHolder(view);
            }
        }

        class FileHolder extends RecyclerView.ViewHolder {
            public ImageView gridThumb;
            public ImageView gridPlaceholder;
            public ImageView gridCheck;
            public TextView gridName;
            public TextView gridInfo;
            public ImageView listThumb;
            public ImageView listCheck;

            /**
             * Only the views for the current mode are looked up; the other mode's fields stay
             * null, and onBindViewHolder relies on gridView to avoid them.
             */
            public FileHolder(View itemView) {
                super(itemView);
                if (gridView) {
                    gridCheck = itemView.findViewById(R.id.ivCheckbox);
                    gridPlaceholder = itemView.findViewById(R.id.ivPlaceholder);
                    gridThumb = itemView.findViewById(R.id.ivThumb);
                    gridName = itemView.findViewById(R.id.tvName);
                    gridInfo = itemView.findViewById(R.id.tvDetailsGrid);
                    // The placeholder is hidden and the thumbnail made visible so the image loaded
                    // by Glide is what shows.
                    gridPlaceholder.setVisibility(View.GONE);
                    gridThumb.setVisibility(View.VISIBLE);
                } else {
                    double listWidth = itemView.getResources().getDisplayMetrics().widthPixels - SB_MyApplication.dpToPx(12);
                    RelativeLayout parentLayout = itemView.findViewById(R.id.rlThumb);
                    listThumb = itemView.findViewById(R.id.ivListThumb);
                    listCheck = itemView.findViewById(R.id.ivCheck);
                }
            }
        }

        class AdHolder extends RecyclerView.ViewHolder {
            public RelativeLayout adLayout;
            public LinearLayout adContainer;

            public AdHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.nativeAdContainer);
                adLayout = itemView.findViewById(R.id.adLayout);
                int screenHeight = itemView.getResources().getDisplayMetrics().heightPixels;
                // Ad rows are a third of the screen height after subtracting 10dp. With a
                // 2400-pixel screen where 10dp is 30 pixels, the row is (2400 - 30) / 3 = 790
                // pixels tall.
                double adHeight = (screenHeight - SB_MyApplication.dpToPx(10)) / 3;
                adLayout.getLayoutParams().height = (int) adHeight;
            }
        }

        /**
         * Paths come back in list order. A null ad entry throws on the selected access into the
         * outer catch, so ad slots are skipped.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> selectedList = new ArrayList<>();
            for (int i = 0; i < mediaItems.size(); i++) {
                try {
                    if (mediaItems.get(i).selected) {
                        try {
                            selectedList.add(mediaItems.get(i).path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return selectedList;
        }

        /**
         * Null ad entries throw into the catch and are not counted.
         */
        public int getSelectedCount() {
            int count = 0;
            for (int i = 0; i < mediaItems.size(); i++) {
                try {
                    if (mediaItems.get(i).selected) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }

        /**
         * Only resets the flags; callers must call notifyDataSetChanged so the rows redraw.
         */
        public void clearSelection() {
            for (int i = 0; i < mediaItems.size(); i++) {
                try {
                    mediaItems.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.copyLayout:
                // Copy sets SB_MyApplication.sortMode to 1 and move sets it to 2, so the shared
                // field tells the two operations apart. Each one starts a fresh shared
                // selectedFiles list from the current selection.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment copyDialog = new FolderPickerDialog(new ShortcutPasteListener(SB_ShorcuteActivity.this));
                // The "type" argument is 0 here and 1 for move; it is the only difference between
                // the two picker set-ups apart from the listener.
                FragmentManager copyManager = DialogHelper.prepareArguments("type", 0, copyDialog, false, SB_ShorcuteActivity.this);
                copyDialog.dismissed = false;
                copyDialog.shownByMe = true;
                DialogHelper.addFragment(copyManager, 0, copyDialog, "", 1);
                break;

            case R.id.moveLayout:
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());

                selectedPaths.addAll(SB_MyApplication.selectedFiles);

                BaseDialogFragment moveDialog = new FolderPickerDialog(new ShortcutMoveListener(SB_ShorcuteActivity.this));
                FragmentManager moveManager = DialogHelper.prepareArguments("type", 1, moveDialog, false, SB_ShorcuteActivity.this);
                moveDialog.dismissed = false;
                moveDialog.shownByMe = true;
                DialogHelper.addFragment(moveManager, 0, moveDialog, "", 1);

                break;
            case R.id.deleteLayout:
                // No paths are gathered here; the delete listener receives the activity and works
                // from there.
                BaseDialogFragment dialog = new ConfirmDialog(new ShortcutListListener(this));
                FragmentManager deleteManager = getSupportFragmentManager();
                dialog.dismissed = false;
                dialog.shownByMe = true;
                DialogHelper.addFragment(deleteManager, 0, dialog, "", 1);
                break;
            case R.id.renameLayout:
                ArrayList<String> selectedItems = adapter.getSelectedPaths();
                // Rename needs exactly one selected item; zero or several only show a toast.
                if (selectedItems.size() == 1) {
                    File file = new File(selectedItems.get(0));
                    File newFile = new File(file.getAbsolutePath());
                    RenameDialog renameDialog = new RenameDialog(new ShortcutRenameListener(this, file, newFile));
                    Bundle args = new Bundle();
                    String name;
                    try {
                        // The extension is dropped at the last dot, so "archive.tar.gz" becomes
                        // "archive.tar". With no dot, lastIndexOf gives -1, substring throws, and
                        // the full name is used.
                        name = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        name = file.getName();
                    }
                    args.putString("Name", name);
                    renameDialog.setArguments(args);
                    // The dialog is added with a raw transaction; any failure, such as committing
                    // after state is saved, is ignored and no dialog appears.
                    try {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        renameDialog.dismissed = false;
                        renameDialog.shownByMe = true;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(renameDialog, "");
                        transaction.commit();
                    } catch (Exception e) {
                    }
                } else {
                    DialogHelper.showToast(SB_ShorcuteActivity.this, "please select only single item!", 0);
                }
                break;
            case R.id.menuLayout:
                PopupMenu popup = new PopupMenu(this, v);
                popup.getMenuInflater().inflate(R.menu.menu_files, popup.getMenu());
                // setForceShowIcon exists only from API 29 (Q), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true);

                popup.setOnMenuItemClickListener(new ShortcutMenuListener(this));
                popup.show();

                break;
            case R.id.btnSort:
                BaseDialogFragment dialogFragment = new SortDialogFragment(new ShortcutDialogListener(this));
                FragmentManager sortManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(sortManager, 0, dialogFragment, "", 1);
                break;
            case R.id.selectAll:
                // Works as a toggle. If every entry is already selected (3 of 3), the selection is
                // cleared and selection mode ends. Otherwise (for example 2 of 3) every item is
                // marked selected.
                int totalItems = mediaItems.size();
                int selected = adapter.getSelectedCount();
                if (selected == totalItems) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    // Leaving selection mode this way also hides the select-all button and shows
                    // the sort button again.
                    selectAllButton.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < mediaItems.size(); i++) {
                        try {
                            mediaItems.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectAllButton.setImageResource(R.drawable.ic_select_all);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
