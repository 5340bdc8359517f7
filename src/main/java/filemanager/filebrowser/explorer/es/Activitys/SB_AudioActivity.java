/*
 * Lists the device's audio files grouped by their parent folder. onResume starts a MediaStore
 * cursor loader whose sort order comes from a saved preference. onLoadFinished rebuilds the
 * folders list, and the inner adapter reads that list directly for every row. Row taps and long
 * presses go to listener classes. Toolbar buttons open sort, folder-picker, confirm and rename
 * dialogs that act on the selected folders. Selection lives in each FolderItem's selected flag
 * plus the activity's selectionMode, and copy and move also publish the chosen file paths through
 * static fields on SB_MyApplication before opening the picker.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.FileItem2;
import models.FolderItem;

import app.nativeads.NativeAdManager;

import app.helpers.DialogHelper;

import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.AudioConfirmListener;
import app.listeners.AudioItemClickListener2;
import app.listeners.AudioLongClickListener;
import app.listeners.AudioMenuItemListener;
import app.listeners.AudioMoveCallback3;
import app.listeners.AudioPasteCallback;
import app.listeners.AudioReloadCallback;
import app.listeners.AudioScanListener;
import app.listeners.AudioSpanSizeLookup2;
import app.listeners.RenameFileCallback;

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;
import app.dialogs.SortDialogFragment;

import ads.AdHelper;
import helpers.FileOperationHelper;

/**
 * The activity is its own loader callback and click listener, so a single onClick handles every
 * toolbar button by view id.
 */
public class SB_AudioActivity extends AppCompatActivity
        implements
        LoaderManager.LoaderCallbacks<Cursor>,
        View.OnClickListener {
    public ImageView backButton;
    public ImageView playButton;
    public ImageView selectAllButton;
    public TextView titleView;
    /**
     * Read once in onCreate from the saved view type; true gives one span per row and the
     * sb_item_file_view_type_two row layout, false gives five spans and
     * sb_item_file_view_type_one.
     */
    public boolean gridMode;
    /**
     * Scratch flag shared by the grouping loop in onLoadFinished; it holds the result of the
     * latest folder lookup.
     */
    public boolean folderFound = false;
    /**
     * Model behind the adapter, replaced by a new list on every load; any null entry is drawn as a
     * native-ad placeholder row.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * Accumulator for collectFilePaths; it is never cleared here, so repeated scans append to
     * earlier results.
     */
    public ArrayList<String> scannedPaths = new ArrayList<>();
    public boolean selectionMode = false;
    /**
     * Receives the paths chosen for copy or move; addAll appends, so entries from earlier
     * operations remain until the list is replaced through setSelectedPaths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * onCreate binds these rows to the ids fileCopy, fileMove, fileDelete, fileRename and
     * menuButton, and onClick dispatches by those ids rather than by these field names.
     */
    public LinearLayout selectionBar,filterTypeOneButton,filterTypeTwoButton, actionButtonThird, shareButton, moreMenuButton;
    public RecyclerView recyclerView;
    public AudioAdapter adapter;
    public FileOperationHelper mediaScanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sb_activity_audio);

        FrameLayout adContainer = findViewById(R.id.adContainer);
        AdHelper.loadBanner(this, adContainer);

        titleView = findViewById(R.id.title);
        titleView.setText("Audio");
        backButton = findViewById(R.id.backButton);
        selectionBar = findViewById(R.id.selectionBar);
        recyclerView = findViewById(R.id.recyclerView);
        gridMode = SB_MyApplication.getViewType(this);
        playButton = findViewById(R.id.playButton);
        selectAllButton = findViewById(R.id.selectAllButton);
        // The native ad is kept in a static field, so it is requested only when no earlier screen
        // has already loaded one.
        if(NativeAdManager.nativeAd == null) {
            NativeAdManager.loadNativeAd(this);
        }
        // In list mode the five-span grid takes its per-position span sizes from
        // AudioSpanSizeLookup2.
        if (gridMode) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 1));
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 5);
            layoutManager.setSpanSizeLookup(new AudioSpanSizeLookup2(this));
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter = new AudioAdapter();
        recyclerView.setAdapter(adapter);
        // FileOperationHelper reports scan results back to this activity through
        // AudioScanListener.
        mediaScanner = new FileOperationHelper(this, new AudioScanListener(this));
        filterTypeOneButton = findViewById(R.id.fileCopy);
        filterTypeTwoButton = findViewById(R.id.fileMove);
        actionButtonThird = findViewById(R.id.fileDelete);
        shareButton = findViewById(R.id.fileRename);
        moreMenuButton = findViewById(R.id.menuButton);
        // All eight buttons route to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        filterTypeOneButton.setOnClickListener(this);
        filterTypeTwoButton.setOnClickListener(this);
        actionButtonThird.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreMenuButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Id 13 is the only loader id that onCreateLoader and onLoadFinished handle.
            // initLoader reuses an existing loader with that id instead of recreating it, so
            // returning to the screen redelivers the last cursor and does not restart the query.
            getLoaderManager().initLoader(13, null,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 13) {
            int index = SB_MyApplication.getSortOrder(this);
            if (index == 0) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "title DESC");
            } else if (index == 1) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "title ASC");
            } else if (index == 2) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "date_added DESC");
            } else if (index == 3) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "date_added ASC");
            } else if (index == 4) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "_size DESC");
            } else if (index == 5) {
                return new CursorLoader(
                        this,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null, // No selection clause
                        null,
                        "_size ASC");
            }
        }
        return new CursorLoader(
                this,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null, // No selection clause
                null,
                null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() != 13) {
            return;
        }
        // A new list is built instead of clearing the old one; the adapter reads the field on
        // every call, so the swap shows once notifyDataSetChanged runs.
        folders = new ArrayList<>();
        folderFound = false;
        // The do-while runs its body once even when moveToFirst returns false on an empty cursor;
        // the first column read then throws, is caught, and folders stays empty.
        cursor.moveToFirst();
        int findIndex = 0;
        // Group the audio files by their parent folder
        do {
            try {
                // _data holds the file's absolute path, and its parent directory becomes the
                // grouping key.
                String audioPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                File parentFolder = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();
                // Linear search by absolute folder path. The flag is reset on every mismatch, so
                // after the loop it is true only if the break ran, and findIndex is meaningful
                // only in that case.
                for (int i = 0; i < folders.size(); i++) {
                    if (folders.get(i).path.equals(parentFolder.getAbsolutePath())) {
                        folderFound = true;
                        findIndex = i;
                        break;
                    } else {
                        folderFound = false;
                    }
                }
                // The existing folder's files are copied into a new list with this file appended,
                // and count is bumped with it. For folders built here, count therefore always
                // equals files.size(). For example, /m/A/x.mp3, /m/B/y.mp3 and /m/A/z.mp3 give A
                // at index 0 with count 2 and B at index 1 with count 1.
                if (folderFound) {
                    ArrayList<FileItem2> files = new ArrayList<>();
                    FileItem2 file = new FileItem2();
                    file.path = audioPath;
                    Boolean.valueOf(false);
                    files.addAll(folders.get(findIndex).files);
                    files.add(file);
                    folders.get(findIndex).count = folders.get(findIndex).count + 1;
                    folders.get(findIndex).files = files;
                } else {
                    // This is the first file seen in this directory, so a folder entry is appended
                    // with count 1. Folder order therefore follows each folder's first appearance
                    // in the sorted cursor.
                    ArrayList<FileItem2> files = new ArrayList<>();
                    FileItem2 file = new FileItem2();
                    file.path = audioPath;
                    Boolean.valueOf(false);
                    files.add(file);
                    FolderItem item = new FolderItem();
                    item.path = parentFolder.getAbsolutePath();
                    item.name = parentFolder.getName();
                    item.files = files;
                    item.count = 1;
                    folders.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        // A full refresh is needed because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back button reaches onBackPressed at the bottom; every other branch returns
        // first, and unlisted ids return without doing anything.
        int id = v.getId();
        if (id != R.id.backButton) {
            if (id == R.id.selectAllButton) {

                // Acts as a toggle. When every folder is already selected, the tap clears all
                // flags, leaves selection mode and restores the normal toolbar; otherwise it marks
                // all folders selected. With three folders and two selected, one tap selects all
                // three and a second tap clears them.
                int folderCount = folders.size();
                int selectedCount = adapter.getSelectedFolderCount();
                if (selectedCount == folderCount) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < folders.size(); i++) {
                        try {
                            FolderItem item = folders.get(i);
                            item.selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectAllButton.setImageResource(R.drawable.ic_select_all_black_24dp);
                    adapter.notifyDataSetChanged();
                }
                return;
            } else if (id == R.id.playButton) {
                // playButton opens the sort dialog, which is given an AudioReloadCallback bound to
                // this activity; the dismissed and shownByMe flags are set before the fragment is
                // added.
                BaseDialogFragment dialogFragment = new SortDialogFragment(new AudioReloadCallback(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(fragmentManager, 0, dialogFragment, "", 1);
            } else if (id == R.id.fileCopy) {
                // Copy sets the shared sortMode to 1 (move sets 2) and puts the flattened file
                // paths of the selected folders into the application-wide list before the folder
                // picker opens with AudioPasteCallback.
                SB_MyApplication.sortMode = 1;
                // A new list is assigned rather than cleared, so any earlier reference to the old
                // list keeps its contents.
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedItemPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogFragment = new FolderPickerDialog(new AudioPasteCallback(this));
                FragmentManager fragmentManager = DialogHelper.prepareDialog("type", 0, dialogFragment, false, this);
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(fragmentManager, 0, dialogFragment, "", 1);
            } else if (id == R.id.fileMove) {
                // Same flow as copy, but with sortMode 2, AudioMoveCallback3 and 1 instead of 0
                // passed to prepareDialog.
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedItemPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogFragment = new FolderPickerDialog(new AudioMoveCallback3(this));
                FragmentManager fragmentManager = DialogHelper.prepareDialog("type", 1, dialogFragment, false, this);
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(fragmentManager, 0, dialogFragment, "", 1);

            } else if (id == R.id.fileDelete) {
                // Nothing is removed here; the confirm dialog's AudioConfirmListener receives this
                // activity.
                BaseDialogFragment dialogFragment = new ConfirmDialog(new AudioConfirmListener(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(fragmentManager, 0, dialogFragment, "", 1);
            } else if (id == R.id.fileRename) {
                // Rename works on folder paths, not file paths, and needs exactly one selected
                // folder; this local list shadows the selectedPaths field.
                ArrayList<String> selectedPaths = adapter.getSelectedFolderPaths();
                if (selectedPaths.size() == 1) {
                    File file = new File(selectedPaths.get(0));
                    File fileuri = new File(file.getAbsolutePath());
                    String filename;
                    RenameDialog dialogFragment = new RenameDialog(new RenameFileCallback(this, fileuri));
                    Bundle args;
                    args = new Bundle();
                    try {
                        // Strips the last extension for the dialog's initial text, so "Music.old"
                        // gives "Music". With no dot, lastIndexOf returns -1, substring throws,
                        // and the full name is used.
                        filename = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        filename = file.getName();
                    }

                    args.putString("Name", filename);
                    dialogFragment.setArguments(args);
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        dialogFragment.dismissed = false;
                        dialogFragment.shownByMe = true;
                        // The dialog is added with a plain fragment transaction, and any failure
                        // to commit is swallowed.
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.add(dialogFragment, "");
                        ft.commit();
                    } catch (Exception ignored) {
                    }
                } else {
                    // Shown both when nothing is selected and when more than one folder is
                    // selected.
                    DialogHelper.showToast(this, "please select only single item!", 0);
                }
            } else if (id != R.id.menuButton) {
                return;
            } else {
                // Overflow menu inflated from share_menu; icons are forced visible only from
                // Android Q, where setForceShowIcon exists.
                PopupMenu menu = new PopupMenu(this, v);
                menu.getMenuInflater().inflate(R.menu.share_menu, menu.getMenu());
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    menu.setForceShowIcon(true);
                }
                menu.setOnMenuItemClickListener(new AudioMenuItemListener(this));
                menu.show();
                return;
            }
            return;
        }
        onBackPressed();
    }

    /**
     * Clears every folder's flag, hides the selection bar and redraws the rows so their check
     * icons disappear. Unlike the select-all toggle, it leaves selectAllButton and playButton
     * visibility unchanged.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectionBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors over the activity's selection state; each setter returns the value it
     * stores.
     */
    public static ArrayList getSelectedPaths(SB_AudioActivity activity) {
        return activity.selectedPaths;
    }

    public static ArrayList setSelectedPaths(SB_AudioActivity activity, ArrayList list) {
        activity.selectedPaths = list;
        return list;
    }

    public static boolean setSelectionMode(SB_AudioActivity activity, boolean selectionMode) {
        activity.selectionMode = selectionMode;
        return selectionMode;
    }

    public static boolean isSelectionMode(SB_AudioActivity activity) {
        return activity.selectionMode;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, and only a later press closes the activity.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Recursively adds every regular file under folder to scannedPaths and returns that same list.
     * Recursive calls ignore their return value because they write into the shared list. A
     * non-directory argument adds its own path. If listFiles returns null, as it does for an
     * unreadable directory, the length access throws and is caught, and that directory adds
     * nothing. A failure on one entry skips only that entry.
     */
    public ArrayList<String> collectFilePaths(File folder) {
        if (folder.isDirectory()) {
            try {
                File[] list = folder.listFiles();
                for (int i = 0; i < list.length; i++) {
                    try {
                        if (list[i].isDirectory()) {
                            collectFilePaths(list[i]);
                        } else {
                            scannedPaths.add(list[i].getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            scannedPaths.add(folder.getAbsolutePath());
        }
        return scannedPaths;
        
    }

    /**
     * The adapter reads the outer folders list directly on every call, so replacing that list and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final SB_AudioActivity activity = SB_AudioActivity.this;
        /**
         * View type codes: 0 for a folder row, 1 for a native-ad placeholder.
         */
        public int typeItem = 0;
        public int typePlaceholder = 1;

        @Override
        public int getItemViewType(int position) {
            // Null entries become ad placeholders; the list built in onLoadFinished contains no
            // nulls, so its rows are all folder rows.
            if (folders.get(position) == null) {
                return typePlaceholder;
            }
            return typeItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            if (viewType == typePlaceholder) {
                View layout = DialogHelper.inflate(viewGroup, R.layout.native_ads_placeholder, viewGroup, false);
                return new PlaceholderHolder(layout);
            }
            // The row layout follows gridMode as read in onCreate.
            if (gridMode)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sb_item_file_view_type_two, viewGroup, false);
            else
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sb_item_file_view_type_one, viewGroup, false);

            return new FolderHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The type is checked again here so that a placeholder holder is never cast to
            // FolderHolder.
            int id = getItemViewType(position);
            if (id == typeItem) {
                FolderItem fileItem = folders.get(position);
                FolderHolder holder = (FolderHolder) viewHolder;
                holder.titleView.setText(fileItem.name);
                // The detail line reads as the count followed by " items | " and the folder's
                // last-modified day; a count of 3 starts it with "3 items | ".
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                holder.detailView.setText(DialogHelper.newBuilder("").append(fileItem.count).append(" items | ").append(dateFormat.format(new File(fileItem.path).lastModified())).toString());
                // Check icons appear only in selection mode, filled or empty according to the
                // folder's flag.
                if (isSelectionMode(SB_AudioActivity.this)) {
                    if (fileItem.selected)
                        holder.checkIcon.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    else
                        holder.checkIcon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
                // New listeners are created on each bind, and the click listener gets the bound
                // folder and its position.
                holder.itemView.setOnClickListener(new AudioItemClickListener2(this, fileItem, position));
                holder.itemView.setOnLongClickListener(new AudioLongClickListener(this));
            } else if (id == typePlaceholder) {
                PlaceholderHolder holder = (PlaceholderHolder) viewHolder;
                // The shared native ad is rendered into the placeholder's container.
                NativeAdManager.showNativeAd(SB_AudioActivity.this, holder.container, true);
            }
        }

        /**
         * Flattens the files of every selected folder. With folder A holding two files and
         * selected, and folder B unselected, the result has A's two paths.
         */
        public ArrayList<String> getSelectedItemPaths() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int j = 0; j < folders.size(); j++) {
                if (folders.get(j) != null && folders.get(j).selected) {
                    for (int k = 0; k < folders.get(j).files.size(); k++) {
                        arrayList.add(folders.get(j).files.get(k).path);
                    }
                }
            }
            return arrayList;
        }

        /**
         * Returns folder paths instead of file paths; for the same case it returns only A's path.
         */
        public ArrayList<String> getSelectedFolderPaths() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int j = 0; j < folders.size(); j++) {
                if (folders.get(j) != null && folders.get(j).selected) {
                    arrayList.add(folders.get(j).path);
                }
            }
            return arrayList;
        }

        /**
         * Compared against folders.size() by the select-all toggle to decide whether everything is
         * already selected.
         */
        public int getSelectedFolderCount() {
            int count = 0;
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null && folders.get(i).selected) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Resets the flags only; callers must notify the adapter themselves, as exitSelectionMode
         * and the select-all toggle do.
         */
        public void clearSelection() {
            for (int i = 0; i < folders.size(); i++) {
                try {
                    FolderItem item = folders.get(i);
                    item.selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class PlaceholderHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public RelativeLayout thumbnailLayout;

            public PlaceholderHolder(View view) {
                super(view);
                container = view.findViewById(R.id.topLayout);
                thumbnailLayout = view.findViewById(R.id.imageLayout);
                // The thumbnail height is a third of the screen height minus the 10dp margin; with
                // 1920 pixels and dpToPx(10) returning 30, that is (1920 - 30) / 3 = 630.
                int itemHeight = (view.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10)) / 3;
                ViewGroup.LayoutParams thumbnailLayoutParams = thumbnailLayout.getLayoutParams();
                thumbnailLayoutParams.height = itemHeight;
            }
        }

        class FolderHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView detailView;
            public ImageView checkIcon, menuIcon;

            public FolderHolder(View view) {
                super(view);
                ImageView thumbnail = view.findViewById(R.id.thumbnail);
                titleView = view.findViewById(R.id.fileName);
                detailView = view.findViewById(R.id.detail);
                checkIcon = view.findViewById(R.id.checkIcon);
                menuIcon = view.findViewById(R.id.menuIcon);
                LinearLayout layout = view.findViewById(R.id.thumbnailLayout);
                // The per-row menu icon is hidden on every folder row.
                menuIcon.setVisibility(View.GONE);
                if (!gridMode) {
                    int widthPixels = view.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = view.getResources().getDisplayMetrics().heightPixels;
                    int itemWidth = (widthPixels - SB_MyApplication.dpToPx(10)) / 4;
                    int itemHeight = (heightPixels - SB_MyApplication.dpToPx(10)) / 4;
                }
            }
        }


    }
}
