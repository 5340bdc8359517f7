/*
 * Lists the .zip, .rar and .rar4 files that sit directly inside one folder, in a list or a
 * five-column grid, and runs copy, move, delete and rename on the ones the user selects. onCreate
 * finds the views, builds the adapter and starts loader 6. onCreateLoader queries the MediaStore
 * Files table sorted by the order stored in SB_MyApplication, and onLoadFinished filters those
 * rows into documents and refreshes the adapter. Selection lives in each DocumentItem's selected
 * flag plus the selectMode field, and the dialogs and listeners opened from onClick receive this
 * activity. The inner adapter also extracts zip archives into a destination folder.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.utils.FileSizeFormatter;

import com.bumptech.glide.Glide;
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
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;
import app.dialogs.SortDialogFragment;
import app.listeners.ArchiveConfirmListener;
import app.listeners.ArchiveRenameListener;
import app.listeners.ArchivesDialogCallback;
import app.listeners.ArchivesLongClickListener;
import app.listeners.ArchivesMediaScanListener;
import app.listeners.ArchivesPasteDialogCallback;
import app.listeners.ArchivesPopupMenuListener;
import app.listeners.ArchivesSelectClickListener;
import app.listeners.ArchivesSpanSizeLookup;
import app.listeners.PasteListener;
import app.nativeads.NativeAdManager;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;
import helpers.FileOperationHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import org.apache.commons.io.IOUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import models.DocumentItem;
import app.helpers.DialogHelper;

public class SB_ArchivesListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener
{

    public TextView titleView;
    public ArchivesAdapter adapter;
    /**
     * Rows the adapter shows, one per position; a null entry is drawn as a native ad card instead
     * of a file. onLoadFinished replaces the whole list rather than clearing it.
     */
    public ArrayList<DocumentItem> documents = new ArrayList<>();
    /**
     * Folder whose direct children are listed. onLoadFinished compares it to each row's parent
     * ignoring case; if it is null every row throws inside the loop and is skipped, so the list
     * stays empty.
     */
    public String shortcutPath;
    /**
     * Filled by collectFiles with every plain file under a root, found by recursion.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Read by the adapter through isSelectMode to decide whether check icons are shown.
     */
    public boolean selectMode = false;
    /**
     * Collects paths from the copy and move actions and from deleteFiles; listeners read or
     * replace it through the static accessors below.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Fixed once in onCreate: true picks a vertical list layout and row layout 1, false picks the
     * grid and layout 2.
     */
    public boolean isListView;
    public LinearLayout bottomBar;
    public LinearLayout copyLayout;
    public LinearLayout moveLayout;
    public LinearLayout deleteLayout;
    public LinearLayout renameLayout;
    public LinearLayout moreLayout;
    public ImageView backButton;
    public ImageView sortButton;
    public ImageView selectAllButton;
    public FileOperationHelper fileOperationHelper;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        // Only loader 6 is started by this activity, so other ids are ignored.
        if (loader.getId() == 6)
        {
            documents = new ArrayList<>();
            if (cursor != null)
            {

                try
                {
                    // If the cursor is empty this returns false, but the do-while still runs its
                    // body once; the read then throws, is swallowed, and moveToNext ends the loop.
                    cursor.moveToFirst();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    do
                    {
                        try
                        {
                            // Lowercased so that extension checks match names such as "A.ZIP"; a
                            // row whose DATA column is null throws here and is skipped.
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).toLowerCase();
                            File temp = new File(path);

                            // Skips files in hidden folders or below them, e.g. a parent of
                            // "/storage/emulated/0/.cache/x" contains "/." and is dropped.
                            if (temp.getParentFile().getAbsolutePath().contains("/."))
                            {
                                // Inside a do-while, continue jumps to the moveToNext condition,
                                // so the cursor still advances.
                                continue;
                            }

                            // Keeps only direct children: with shortcutPath
                            // "/storage/emulated/0/Download", "/storage/emulated/0/download/a.zip"
                            // matches, but ".../download/sub/a.zip" does not.
                            if (shortcutPath.equalsIgnoreCase(temp.getParentFile().getAbsolutePath()))
                            {
                                if (path.endsWith(".zip") || path.endsWith(".rar") || path.endsWith(".rar4"))
                                {
                                    // The stored path is the original DATA value, while the
                                    // extension is cut from the lowercased copy at the last dot,
                                    // e.g. "Backup.RAR4" gives ".rar4". Every new item starts
                                    // unselected.
                                    DocumentItem documentItem = new DocumentItem(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)), path.substring(path.lastIndexOf(".")), false);
                                    documents.add(documentItem);

                                }
                            }
                        } catch (Exception ignored)
                        {
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e)
                {
                }
            }
            // Runs even when the cursor was null, so the adapter then shows an empty list.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Nothing to release: documents holds values copied out of the cursor, not the cursor itself.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {

    }

    @Override
    public void onClick(View view)
    {

        // Every clickable view wired in onCreate routes here, and the view id picks the action.
        switch (view.getId())
        {
            case R.id.backButton:
            {
                onBackPressed();
                break;
            }
            case R.id.sortButton:
            {
                // The sort choice is kept by SB_MyApplication and read back by onCreateLoader as
                // getSortOrder.
                BaseDialogFragment dialogFragment = new SortDialogFragment(new ArchivesDialogCallback(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.show(fragmentManager, 0, dialogFragment, "", 1);
                break;
            }
            case R.id.selectAllButton:
            {
                // Toggles select-all: with 4 rows and 4 selected the selection is cleared; with 3
                // of 4 selected all 4 are marked.
                int totalTextFilesCount = documents.size();
                int selectedTextFilesCount = adapter.countSelected();

                if (selectedTextFilesCount == totalTextFilesCount)
                {
                    adapter.clearSelection();
                    selectMode = false;
                    adapter.notifyDataSetChanged();

                    // Leaving select mode hides the select-all control and bottom bar and brings
                    // back the sort button.
                    selectAllButton.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    sortButton.setVisibility(View.VISIBLE);
                } else
                {
                    for (int i = 0; i < documents.size(); i++)
                    {
                        try
                        {
                            documents.get(i).selected = true;
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // selectMode is left as it is here; only the flags and the icon change.
                    selectAllButton.setImageResource(R.drawable.ic_checked);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.copyLayout:
            {
                // Copy and move differ only in this sortMode value (1 for copy, 2 for move), the
                // "type" argument (0 or 1) and the callback class; the chosen paths go into the
                // shared SB_MyApplication.selectedFiles list for the paste step.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                // Also kept on this activity, so selectedPaths grows with each copy or move.
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogFragment;
                dialogFragment = new FolderPickerDialog(new ArchivesPasteDialogCallback(this));
                FragmentManager fragmentManager = DialogHelper.attachIntArgument("type", 0, dialogFragment, false, this);
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.show(fragmentManager, 0, dialogFragment, "", 1);
                break;
            }
            case R.id.moveLayout:
            {
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment dialogFragment = new FolderPickerDialog(new PasteListener(this));
                FragmentManager fragmentManager = DialogHelper.attachIntArgument("type", 1, dialogFragment, false, this);
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.show(fragmentManager, 0, dialogFragment, "", 1);
                break;
            }
            case R.id.deleteLayout:
            {
                // Deletion waits for the confirm dialog; its listener gets this activity to act on
                // the selection.
                BaseDialogFragment dialogFragment = new ConfirmDialog(new ArchiveConfirmListener(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.show(fragmentManager, 0, dialogFragment, "", 1);
                break;
            }
            case R.id.renameLayout:
            {
                // This local list shadows the field of the same name; it holds only the currently
                // flagged rows.
                ArrayList<String> selectedPaths = adapter.getSelectedPaths();
                if (selectedPaths.size() == 1)
                {
                    File oldFile = new File(selectedPaths.get(0));
                    // Both files start at the same path; the rename listener gets them and the new
                    // name typed in the dialog.
                    File newFile = new File(oldFile.getAbsolutePath());
                    RenameDialog dialog;
                    dialog = new RenameDialog(new ArchiveRenameListener(this, oldFile, newFile));
                    Bundle args = new Bundle();

                    String tempFileName;
                    try
                    {
                        // Drops the extension shown in the dialog, e.g. "data.tar.zip" becomes
                        // "data.tar". A name with no dot makes lastIndexOf return -1, substring
                        // throws, and the full name is used.
                        tempFileName = oldFile.getName().substring(0, oldFile.getName().lastIndexOf("."));
                    } catch (Exception ex)
                    {
                        tempFileName = oldFile.getName();
                    }
                    args.putString("Name", tempFileName);
                    dialog.setArguments(args);
                    try
                    {
                        // Shown through a plain fragment transaction rather than
                        // DialogHelper.show; any exception from committing is swallowed, so the
                        // dialog just does not appear.
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        dialog.dismissed = false;
                        dialog.shownByMe = true;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(dialog, "");
                        transaction.commit();
                    } catch (Exception e)
                    {
                    }

                } else
                {
                    // Reached when none or more than one row is selected.
                    DialogHelper.showToast(this, "please select only single item!", 0);
                }
                break;
            }
            case R.id.moreLayout:
            {
                // Anchored to the tapped "more" view so the menu opens beside it.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.getMenuInflater().inflate(R.menu.sort_bottom_popup_other, popupMenu.getMenu());
                // Force icons to appear
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    // PopupMenu.setForceShowIcon exists only from API 29, hence the version check.
                    popupMenu.setForceShowIcon(true);
                }
                // The menu resource is shared, and its scan entry is hidden on this screen.
                popupMenu.getMenu().findItem(R.id.scanLayout).setVisible(false);
                popupMenu.setOnMenuItemClickListener(new ArchivesPopupMenuListener(this));
                popupMenu.show();
            }
        }

    }

    /**
     * Leaves selectAllButton and sortButton as they are; only flags, select mode and the bottom
     * bar are reset.
     */
    public void resetSelection()
    {
        adapter.clearSelection();
        selectMode = false;
        bottomBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors with raw ArrayList types let listener classes read and set this activity's
     * selection state.
     */
    public static ArrayList getSelectedPaths(SB_ArchivesListActivity activity)
    {
        return activity.selectedPaths;
    }

    public static ArrayList setSelectedPaths(SB_ArchivesListActivity activity, ArrayList list)
    {
        activity.selectedPaths = list;
        return list;
    }

    public static boolean setSelectMode(SB_ArchivesListActivity activity, boolean selectMode)
    {
        activity.selectMode = selectMode;
        return selectMode;
    }

    public static boolean isSelectMode(SB_ArchivesListActivity activity)
    {
        return activity.selectMode;
    }

    /**
     * Walks the tree depth first and appends every plain file's absolute path to filePaths; a root
     * that is itself a file adds just itself. For root/a.zip and root/sub/b.zip both paths are
     * added, in the order listFiles returns them. If listFiles returns null the length read throws
     * and is caught, so that folder adds nothing.
     */
    public void collectFiles(File root)
    {
        if (root.isDirectory())
        {
            try
            {
                File[] listFiles = root.listFiles();
                try
                {
                    for (int i = 0; i < listFiles.length; i++)
                    {
                        try
                        {
                            if (listFiles[i].isDirectory())
                            {
                                collectFiles(listFiles[i]);
                            } else
                            {
                                filePaths.add(listFiles[i].getAbsolutePath());
                            }
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        } else
        {
            filePaths.add(root.getAbsolutePath());
        }
    }

    /**
     * The parameter shadows the field, so this.selectedPaths names the activity list. The result
     * of delete is ignored, and each path is appended whether or not removal worked.
     */
    public void deleteFiles(ArrayList<String> selectedPaths)
    {
        for (String filePath : selectedPaths)
        {
            File file = new File(filePath);
            file.delete();
            this.selectedPaths.add(file.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below.
        setContentView(R.layout.sb_archives_fragment);
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.adView));
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.backButton);
        (titleView = findViewById(R.id.titleTextView)).setText(getIntent().getStringExtra("Foldername") != null && !getIntent().getStringExtra("Foldername").equalsIgnoreCase("") ? getIntent().getStringExtra("Foldername") : "Recent");
        // The title falls back to "Recent" when the "Foldername" extra is missing or empty; the
        // folder itself comes from the extra key spelled "ShorcutPath".
        shortcutPath = getIntent().getStringExtra("ShorcutPath");
        if (!NativeAdManager.nativeAdsEnabled)
        {
            NativeAdManager.loadNativeAd(this);
        }
        sortButton = findViewById(R.id.sortButton);
        selectAllButton = findViewById(R.id.selectAllButton);

        // The adapter reads documents and isListView from this activity, so isListView must be set
        // before the first bind.
        adapter = new ArchivesAdapter();
        recyclerView.setHasFixedSize(true);

        isListView = SB_MyApplication.getViewType(this);
        if (isListView)
        {

            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(llm);
        } else
        {
            // Five columns; ArchivesSpanSizeLookup gets this activity to pick the span of each
            // position.
            GridLayoutManager
                    mLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            mLayoutManager.setSpanSizeLookup(new ArchivesSpanSizeLookup(this));
            recyclerView.setLayoutManager(mLayoutManager);
        }

        recyclerView.setAdapter(adapter);
        bottomBar = findViewById(R.id.BottomLayout);
        LoaderManager loaderManager = getLoaderManager();
        // Id 6 must match the checks in onCreateLoader and onLoadFinished, or the results are
        // ignored.
        loaderManager.initLoader(6, null, this);
        fileOperationHelper = new FileOperationHelper(this, new ArchivesMediaScanListener(this));

        copyLayout = findViewById(R.id.copyLayout);
        moveLayout = findViewById(R.id.moveLayout);
        deleteLayout = findViewById(R.id.deleteLayout);
        renameLayout = findViewById(R.id.renameLayout);
        moreLayout = findViewById(R.id.moreLayout);
        // Every listener is this activity, so all clicks go through onClick.
        backButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);

    }

    /**
     * No projection or selection is given, so the whole external Files table comes back and
     * filtering happens in onLoadFinished. Sort orders 0 to 5 map to title, date added and size,
     * each descending then ascending; any other value, or another loader id, falls back to title
     * ascending.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        if (id == 6)
        {
            switch (SB_MyApplication.getSortOrder(this))
            {
                case 0:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.TITLE + " DESC");
                case 1:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.TITLE + " ASC");
                case 2:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
                case 3:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " ASC");

                case 4:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.SIZE + " DESC");

                case 5:
                    return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.SIZE + " ASC");

            }
        }
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, MediaStore.Files.FileColumns.TITLE + " ASC");
    }

    /**
     * Reads the activity's documents, isListView and selectMode directly rather than keeping its
     * own copy.
     */
    public class ArchivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        public final SB_ArchivesListActivity activity = SB_ArchivesListActivity.this;

        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        public int typeItem = 0;
        public int typeAd = 1;

        @Override
        public int getItemViewType(int position)
        {
            if (documents.get(position) == null)
            {
                return typeAd;
            } else
            {
                return typeItem;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {

            // Ad rows get the native ad card; file rows get layout 1 in list mode or layout 2 in
            // grid mode.
            if (viewType == typeAd)
            {
                View nativeLayout = DialogHelper.inflate(parent, R.layout.native_ad_card_1, parent, false);
                AdViewHolder holder = new AdViewHolder(nativeLayout);
                return holder;
            } else
            {
                View view;
                if (isListView)
                {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.sb_archive_file_layout_1, parent, false);
                } else
                {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.sb_archive_file_layout_2, parent, false);
                }
                ItemViewHolder itemHolder = new ItemViewHolder(view);
                return itemHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Binds by checking the row again rather than the holder's type, so a null row always
            // gets an AdViewHolder cast.
            if ((documents.get(position) == null ? typeAd : typeItem) == typeItem)
            {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Formats as two-digit day, full month name and four-digit year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");

                DocumentItem documentItem = documents.get(position);
                File file = new File(documentItem.path);
                itemHolder.nameView.setText(file.getName());
                // Size and date come from the file on disk; a missing file reports length 0 and
                // lastModified 0.
                itemHolder.detailView.setText(FileSizeFormatter.format(file.length()) + " | " + simpleDateFormat.format(new File(documentItem.path).lastModified()));

                // The check icon shows only in select mode, filled for selected rows and empty for
                // the others.
                if (isSelectMode(SB_ArchivesListActivity.this))
                {
                    if (documentItem.selected)
                    {
                        itemHolder.checkIcon.setImageResource(R.drawable.check_rounded);
                    } else
                        itemHolder.checkIcon.setImageResource(R.drawable.ellipse);
                    itemHolder.checkIcon.setVisibility(View.VISIBLE);
                } else
                {
                    itemHolder.checkIcon.setVisibility(View.GONE);
                }
                switch (documentItem.extension.toLowerCase())
                {
                    case ".zip":
                        Glide.with(getApplicationContext()).load(R.drawable.sb_archive_ic).into(itemHolder.iconView);
                        break;
                    case ".rar":
                        Glide.with(getApplicationContext()).load(R.drawable.sb_archive_ic).into(itemHolder.iconView);
                        break;
                    case ".rar4":

                        Glide.with(getApplicationContext()).load(R.drawable.sb_archive_ic).into(itemHolder.iconView);
                        break;

                    default:
                        Glide.with(getApplicationContext()).load(R.drawable.ic_audio_default).into(itemHolder.iconView);


                }

                // A new listener is attached at each bind, so it always refers to the item
                // currently bound to this holder.
                itemHolder.itemView.setOnClickListener(new ArchivesSelectClickListener(this, documentItem));
                itemHolder.itemView.setOnLongClickListener(new ArchivesLongClickListener(this));
            } else if ((documents.get(position) == null ? typeAd : typeItem) == typeAd)
            {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // When showNativeAd returns true, adLayout is hidden.
                if (NativeAdManager.showNativeAd(SB_ArchivesListActivity.this, adViewHolder.adContainer, true))
                {
                    adViewHolder.adLayout.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Builds a fresh list in documents order, skipping null ad rows and unselected items.
         */
        public ArrayList<String> getSelectedPaths()
        {
            ArrayList<String> selectedPaths = new ArrayList<>();
            for (int i = 0; i < documents.size(); i++)
            {
                if (documents.get(i) != null && documents.get(i).selected)
                {
                    selectedPaths.add(documents.get(i).path);
                }
            }
            return selectedPaths;
        }

        /**
         * Counts the same rows getSelectedPaths would return.
         */
        public int countSelected()
        {
            int count = 0;
            for (int i = 0; i < documents.size(); i++)
            {
                if (documents.get(i) != null && documents.get(i).selected)
                {
                    count++;
                }
            }
            return count;
        }

        public void clearSelection()
        {
            for (int i = 0; i < documents.size(); i++)
            {
                try
                {
                    // A null ad row throws here; the catch lets the loop go on to the next row.
                    documents.get(i).selected = false;
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public int getItemCount()
        {
            return documents.size();
        }


        /**
         * Extracts every entry of zipFilePath into destinationFolder/destination, creating that
         * folder if needed; e.g. folder "/sdcard/Out" and destination "pack" put entry "a/b.txt"
         * at "/sdcard/Out/pack/a/b.txt". Returns false on any IOException and true otherwise.
         */
        public final boolean extractZip(String zipFilePath, String destination, String destinationFolder)
        {
            File file = new File(new File(destinationFolder), destination);
            // create a directory
            if (!file.isDirectory())
            {
                file.mkdirs();
            }
            ZipInputStream zipInputStream = null;
            FileOutputStream fout = null;
            try
            {
                FileInputStream fis = new FileInputStream(zipFilePath);
                zipInputStream = new ZipInputStream(new BufferedInputStream(fis));
                ZipEntry entry;
                // Entries are copied in 1 KB chunks.
                byte[] buffer = new byte[1024];

                while ((entry = zipInputStream.getNextEntry()) != null)
                {
                    String name = entry.getName();
                    // An entry named "../x" resolves outside the folder, fails the canonical
                    // prefix test below and is skipped.
                    File target = new File(file, name);

                    // skip entries whose path leads outside the target folder
                    if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator))
                    {
                        zipInputStream.closeEntry();
                        continue;
                    }

                    if (entry.isDirectory())
                    {
                        // create a directory
                        target.mkdirs();
                        continue;
                    }

                    // This is the same path as target. Its parent folders are created first if
                    // they are missing.
                    target.getParentFile().mkdirs();
                    fout = new FileOutputStream(file.getAbsoluteFile() + "/" + name);
                    int size;
                    while ((size = zipInputStream.read(buffer)) != -1)
                    {
                        fout.write(buffer, 0, size);
                    }

                    // Each entry's output stream is closed before the next entry opens, so only
                    // the last one can be open when an error occurs.
                    fout.close();
                    zipInputStream.closeEntry();
                }

                zipInputStream.close();
            } catch (IOException e)
            {
                e.printStackTrace();
                // Closes whatever was open at the failure; closeQuietly accepts null when nothing
                // was opened yet.
                IOUtils.closeQuietly(fout);
                IOUtils.closeQuietly(zipInputStream);
                return false;
            }
            return true;
        }


        class ItemViewHolder extends RecyclerView.ViewHolder
        {
            public ImageView checkIcon;
            public ImageView iconView;
            public TextView nameView;
            public TextView detailView;

            /**
             * Looks up the same ids in both row layouts, so both must define checkIcon, iconView,
             * nameView and detailView.
             */
            public ItemViewHolder(View itemView)
            {
                super(itemView);
                checkIcon = itemView.findViewById(R.id.checkIcon);
                iconView = itemView.findViewById(R.id.iconView);
                nameView = itemView.findViewById(R.id.nameView);
                detailView = itemView.findViewById(R.id.detailView);
                LinearLayout holder = itemView.findViewById(R.id.holder);
            }
        }

        class AdViewHolder extends RecyclerView.ViewHolder
        {
            public RelativeLayout adLayout;
            public LinearLayout adContainer;

            public AdViewHolder(View itemView)
            {
                super(itemView);

                adContainer = itemView.findViewById(R.id.adContainer);
                adLayout = itemView.findViewById(R.id.adLayout);


                // Sets the ad card's height to a third of the screen height less 10dp; on a 2400
                // px screen where dpToPx(10) is 30, that gives 790 px.
                DisplayMetrics displayMetrics = itemView.getResources().getDisplayMetrics();
                int deviceHeight = displayMetrics.heightPixels;
                double div = (deviceHeight - SB_MyApplication.dpToPx(10)) / 3;
                adLayout.getLayoutParams().height = (int) div;
            }
        }


    }
}
