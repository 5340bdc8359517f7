/*
 * Lists the APK files found in the external MediaStore volume and lets the user select them for
 * copy, move, rename, sort and view-mode actions. onCreate builds the views, picks a list or
 * 5-span grid layout from the stored view type, and starts loader 9. onCreateLoader then queries
 * every external file in the stored sort order, and onLoadFinished filters the rows into items.
 * The inner adapter renders items and reads and writes each item's selected flag. The click
 * handler and the listener, dialog and callback objects it creates share the activity's public
 * fields, selectionMode and the static selection state in SB_MyApplication.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.DocumentItem;

import app.nativeads.NativeAdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.AppsSpanSizeLookup;
import app.listeners.AppsMediaScanListener;
import app.listeners.AppsRefreshDialogListener;
import app.listeners.AudioCopyCallback2;
import app.listeners.AudioMoveCallback2;
import app.listeners.AppsDeleteCallback;
import app.listeners.FileRenameCallback;
import app.listeners.AppsMenuItemClickListener;
import app.listeners.AppItemClickListener;
import app.listeners.AppsListLongClickListener;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;

import app.utils.FileSizeFormatter;

public class SB_SB_AppsListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Rebuilt as a new list on every load, so views and listeners bound earlier may still hold
     * items from the previous list.
     */
    public ArrayList<DocumentItem> items = new ArrayList<>();
    /**
     * Shared accumulator for collectFiles; it is appended to, never reset here, so repeated calls
     * keep growing one list.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public boolean listMode;
    public AppViewHolder adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;
    public ImageView backButton;
    public ImageView sortButton;
    public ImageView selectAllButton;
    public LinearLayout bottomBar;
    public LinearLayout copyButton;
    public LinearLayout moveButton;
    public LinearLayout refreshButton;
    public LinearLayout renameButton;
    public LinearLayout menuButton;
    public boolean selectionMode = false;
    public PackageManager packageManager;
    public FileOperationHelper fileHelper;
    /**
     * Paths handed to copy or move, plus every path passed to deleteFiles; entries are appended,
     * not replaced.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Id 9 is the only loader this activity starts, matching initLoader in onCreate and the
        // check in onCreateLoader.
        if (loader.getId() == 9) {
            this.items = new ArrayList<>();
            if (cursor != null) {
                try {
                    // An empty cursor makes the first read throw; the outer catch swallows it and
                    // leaves items empty.
                    cursor.moveToFirst();
                    do {
                        try {
                            // The lowercased path is used only for the hidden-folder and extension
                            // tests; the item stores the original _data value.
                            String lowerCase = cursor.getString(cursor.getColumnIndexOrThrow("_data")).toLowerCase();
                            // Skips anything under a dot-folder at any depth, e.g.
                            // /storage/x/.cache/a.apk is dropped because its parent path contains
                            // "/.", while /storage/x/Download/A.APK passes because the test is
                            // case-insensitive.
                            if (!new File(lowerCase).getParentFile().getAbsolutePath().contains("/.") && lowerCase.endsWith(".apk")) {
                                String fileExtension = lowerCase.substring(lowerCase.lastIndexOf("."));
                                // Constructor arguments come from the row's _id, title, _data,
                                // date_modified and _display_name columns, with the item starting
                                // unselected.
                                items.add(new DocumentItem(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("date_modified")), cursor.getString(cursor.getColumnIndexOrThrow("_display_name")), Boolean.valueOf(false)));
                            }
                        } catch (Exception unused) {
                        }
                    } while (cursor.moveToNext());
                } catch (Exception unused2) {
                }
            }
            // Second pass keeps only files the package manager can parse as an archive. If the
            // check itself throws, the item stays.
            PackageManager packageManager = getPackageManager();
            for (int i = 0; i < items.size(); i++) {
                try {
                    if (packageManager.getPackageArchiveInfo(items.get(i).path, PackageManager.GET_META_DATA) == null) {
                        items.remove(i);
                        // the next item has moved into this index
                        i--;
                    }
                } catch (Exception unused3) {
                }
            }
            // The empty view is switched on only after both filtering passes, so it reflects the
            // final list.
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appBackBtn:
                onBackPressed();
                return;

            // Opens the sort popup; AppsMenuItemClickListener gets the activity so it can act on
            // the chosen entry.
            case R.id.audioMoreMenu:
                PopupMenu popup = new PopupMenu(SB_SB_AppsListActivity.this, view);
                popup.getMenuInflater().inflate(R.menu.popup_sort_menu, popup.getMenu());
                // Forcing menu icons is only requested on Android 10 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popup.setForceShowIcon(true);
                }
                popup.setOnMenuItemClickListener(new AppsMenuItemClickListener(SB_SB_AppsListActivity.this));
                popup.show();
                return;
            case R.id.audioRefresh:
                // The refresh button opens a confirmation dialog whose callback is
                // AppsDeleteCallback.
                ConfirmDialog dialog2 = new ConfirmDialog(new AppsDeleteCallback(this));
                dialog2.show(getSupportFragmentManager(), "");
                return;

            case R.id.imageByAppSort:
                SortDialogFragment dialog = new SortDialogFragment(new AppsRefreshDialogListener(this));
                dialog.show(getSupportFragmentManager(), "");
                return;

            case R.id.allSelect:

                // If every item is already selected, including the case of an empty list where 0
                // equals 0, this press clears the selection; otherwise it selects all. Example:
                // with 3 items and 2 selected, all 3 become selected; a second press sees 3 of 3,
                // so it clears and restores the normal toolbar.
                int itemCount = items.size();
                if (adapter.getSelectedCount() == itemCount) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else {
                    // Only the flags change here; selectionMode and the bottom bar keep their
                    // current state.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).selected = true;
                    }
                    selectAllButton.setImageResource(R.drawable.ic_all_selected);
                    adapter.notifyDataSetChanged();
                }
                return;
            case R.id.audioCopy:
                // sortMode 1 marks a copy in the shared application state, and the fresh
                // selectedFiles list replaces any earlier selection there.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog dialog4 = new FolderPickerDialog(new AudioCopyCallback2(SB_SB_AppsListActivity.this));
                Bundle copyArgs = new Bundle();
                // Argument "type" 0 tells the folder picker this is a copy; the dialog can't be
                // dismissed without a choice.
                copyArgs.putInt("type", 0);
                dialog4.setArguments(copyArgs);
                dialog4.setCancelable(false);
                dialog4.show(getSupportFragmentManager(), "");

                return;
            case R.id.audioMove:

                // Same flow as copy, with sortMode 2 and picker type 1 for a move, and
                // AudioMoveCallback2 receiving the chosen folder.
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog dialog3 = new FolderPickerDialog(new AudioMoveCallback2(SB_SB_AppsListActivity.this));

                Bundle moveArgs = new Bundle();
                moveArgs.putInt("type", 1);
                dialog3.setArguments(moveArgs);
                dialog3.setCancelable(false);
                dialog3.show(getSupportFragmentManager(), "");
                return;

            case R.id.audioRename:
                ArrayList<String> Paths = adapter.getSelectedPaths();
                // Renaming requires exactly one selected item; zero or several show a toast
                // instead.
                if (Paths.size() == 1) {
                    final File file = new File(Paths.get(0));
                    // file and file2 name the same path; both go to FileRenameCallback.
                    File file2 = new File(file.getAbsolutePath());
                    RenameDialog renameDialog = new RenameDialog(new FileRenameCallback(SB_SB_AppsListActivity.this, file, file2));
                    Bundle args = new Bundle();
                    String name = "";
                    try {
                        // Strips the extension for the suggested name, e.g. "game.apk" becomes
                        // "game". Without a dot, lastIndexOf gives -1, substring throws, and the
                        // full name is used.
                        name = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception unused) {
                        name = file.getName();
                    }
                    args.putString("Name", name);
                    renameDialog.setArguments(args);
                    try {
                        // Any exception raised while showing the dialog is swallowed, so the press
                        // just does nothing.
                        renameDialog.show(getSupportFragmentManager(), "");
                    } catch (Exception unused) {
                    }

                } else {
                    Toast.makeText(SB_SB_AppsListActivity.this, "please select only single item!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Clears every flag and hides the bottom bar, then rebinds so check icons disappear. Unlike
     * the all-select toggle, it leaves the sort and select-all buttons as they are.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        bottomBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recursively walks a directory and appends the absolute path of every non-directory entry to
     * filePaths, returning that same list. Recursive calls ignore their return value because they
     * write into the shared field. Example: a folder with x.apk and sub/y.apk appends both paths;
     * a plain file appends only itself.
     */
    public ArrayList<String> collectFiles(File file) {
        if (file.isDirectory()) {
            try {
                File[] listFiles = file.listFiles();
                try {
                    // If listFiles returns null, for example for an unreadable directory, the
                    // length access throws and the catch only prints the stack trace.
                    for (int i = 0; i < listFiles.length; i++) {
                        try {
                            if (listFiles[i].isDirectory()) {
                                collectFiles(listFiles[i]);
                            } else {
                                filePaths.add(listFiles[i].getAbsolutePath());
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (Exception e32) {
                e32.printStackTrace();
            }
        } else {
            filePaths.add(file.getAbsolutePath());
        }
        return filePaths;
    }

    /**
     * Deletes each path and ignores the boolean result of delete, so the path is recorded in
     * selectedPaths whether or not the file was removed.
     */
    public void deleteFiles(ArrayList<String> arrayList) {
        for (String str : arrayList) {
            File file = new File(str);
            file.delete();
            selectedPaths.add(file.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apps);
        // The banner loads into banner_container before any list setup.
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.banner_container));
        recyclerView = (RecyclerView) findViewById(R.id.audiosRecy);

        backButton = (ImageView) findViewById(R.id.appBackBtn);
        titleView = (TextView) findViewById(R.id.txtMainTitle);
        emptyView = (TextView) findViewById(R.id.empty);
        bottomBar = (LinearLayout) findViewById(R.id.bottomLayoutFml);
        titleView.setText("Applications");

        // A native ad is requested only when NativeAdManager.nativeAdsEnabled is false.
        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(this);
        }

        packageManager = getPackageManager();

        // The adapter must exist and be attached before the loader starts, because onLoadFinished
        // calls notifyDataSetChanged on it.
        adapter = new AppViewHolder();
        recyclerView.setHasFixedSize(true);

        sortButton = (ImageView) findViewById(R.id.imageByAppSort);
        selectAllButton = (ImageView) findViewById(R.id.allSelect);
        // The stored view type chooses both the layout manager here and the item layout inflated
        // in the adapter, so the two always agree.
        listMode = SB_MyApplication.getViewType(this);
        if (listMode) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        } else {
            // Grid mode uses 5 spans, and AppsSpanSizeLookup decides how many each position takes.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            linearLayoutManager.setSpanSizeLookup(new AppsSpanSizeLookup(this));
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        recyclerView.setAdapter(adapter);
        // The loader results arrive in onLoadFinished; emptyView is assigned earlier because that
        // method toggles it.
        getLoaderManager().initLoader(9, null, this);
        // AppsMediaScanListener receives the helper's callbacks for this activity.
        fileHelper = new FileOperationHelper(this, new AppsMediaScanListener(SB_SB_AppsListActivity.this));

        copyButton = (LinearLayout) findViewById(R.id.audioCopy);
        moveButton = (LinearLayout) findViewById(R.id.audioMove);
        refreshButton = (LinearLayout) findViewById(R.id.audioRefresh);
        renameButton = (LinearLayout) findViewById(R.id.audioRename);
        menuButton = (LinearLayout) findViewById(R.id.audioMoreMenu);
        // Every action button routes to this activity's onClick, which switches on the view id.
        backButton.setOnClickListener(this);

        copyButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);

    }


    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (i == 9) {
            // The query has no projection or selection and returns every external file; only the
            // sort clause varies. Orders 0 to 5 map to title, date_added and _size, each
            // descending then ascending, and any other value falls back to title ascending.
            switch (SB_MyApplication.getSortOrder(this)) {
                    case 0:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title DESC");
                    case 1:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
                    case 2:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added DESC");
                    case 3:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added ASC");
                    case 4:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size DESC");
                    case 5:
                        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size ASC");
            }
            }
            return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");

    }

    /**
     * onLoadFinished copies the rows into items and keeps no reference to the cursor, so nothing
     * has to be released here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public class AppViewHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Explicit reference to the enclosing activity, available to code that holds the adapter.
         */
        public final SB_SB_AppsListActivity activity = SB_SB_AppsListActivity.this;

        @Override
        public int getItemViewType(int i) {
            // All rows use one view type; the list or grid difference comes from listMode, not
            // from this value.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            // listMode is read at inflation time, so both item layouts must contain the ids
            // ItemHolder looks up.
            if (listMode) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_list_model, viewGroup, false);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_grid_model, viewGroup, false);
            }
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ItemHolder holder = (ItemHolder) viewHolder;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
            // The name, size and date come from the file on disk, not from the cursor columns
            // stored in the item.
            DocumentItem docItem = items.get(i);
            File file = new File(docItem.path);
            holder.nameView.setText(file.getName());
            // Detail text is "size | day month year", e.g. "2.1 MB | 05 March 2024", with the size
            // formatted by FileSizeFormatter.
            holder.detailView.setText(FileSizeFormatter.formatSize(file.length()) + " | " + simpleDateFormat.format(new File(docItem.path).lastModified()));

            // The check icon appears only while selectionMode is on, showing each item's own flag.
            if (selectionMode) {
                if (docItem.selected) {
                    holder.checkIcon.setImageResource(R.drawable.ic_select2);
                } else {
                    holder.checkIcon.setImageResource(R.drawable.ic_unselected);
                }
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            try {

                // The archive is parsed only to get its package name; the icon is then looked up
                // among installed apps, so getApplicationIcon throws NameNotFoundException when
                // that package isn't installed.
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(docItem.path, PackageManager.GET_META_DATA);
                RequestManager requestManager = Glide.with(getApplicationContext());

                Drawable appicon = packageManager.getApplicationIcon(packageInfo.packageName);
                RequestBuilder<Drawable> requestBuilder = requestManager.load(appicon);
                requestBuilder.into(holder.thumbnail);

            } catch (Exception e) {
                // Any failure, including a null PackageInfo, falls back to the placeholder
                // drawable loaded through Glide.
                try {
                    Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.audio_temp_icon)).into(holder.thumbnail);
                } catch (Exception unused) {
                }
            }



            // New listeners are created on every bind and get the adapter, the item and its bound
            // position.
            holder.itemView.setOnClickListener(new AppItemClickListener(this, docItem, i));

            holder.itemView.setOnLongClickListener(new AppsListLongClickListener(this));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the paths of selected items in list order; an empty list when nothing is
         * selected.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    arrayList.add(items.get(i).path);
                }
            }
            return arrayList;
        }

        public int getSelectedCount() {
            int i = 0;
            for (int i2 = 0; i2 < items.size(); i2++) {
                if (items.get(i2).selected) {
                    i++;
                }
            }
            return i;
        }

        /**
         * Only resets the flags; callers must call notifyDataSetChanged themselves to refresh the
         * rows.
         */
        public void clearSelection() {
            for (int i = 0; i < items.size(); i++) {
                try {
                    items.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        class ItemHolder extends RecyclerView.ViewHolder {

            public ImageView checkIcon;

            public ImageView thumbnail;

            public TextView nameView;

            public TextView detailView;


            /**
             * Views are looked up by the same ids in both the list and grid layouts.
             */
            public ItemHolder(View view) {
                super(view);
                this.checkIcon = (ImageView) view.findViewById(R.id.checkIcon);
                this.thumbnail = (ImageView) view.findViewById(R.id.imageStandard);
                this.nameView = (TextView) view.findViewById(R.id.txTitleVideoList);
                this.detailView = (TextView) view.findViewById(R.id.txtTimeLeftStandard);
                LinearLayout grid = view.findViewById(R.id.list_model);


                if (!listMode) {
                    int width = view.getResources().getDisplayMetrics().widthPixels;

                    int height = view.getResources().getDisplayMetrics().heightPixels;
                    SB_MyApplication.dpToPx(10);
                    int h = (height - SB_MyApplication.dpToPx(10)) / 3;
                }
            }
        }
    }
}
