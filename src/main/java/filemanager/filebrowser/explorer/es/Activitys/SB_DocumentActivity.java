/*
 * Shows the device's documents, or its archives, as a list of folders built from the media store,
 * with selection and bulk actions on whole folders. onResume starts cursor loader 14 over the
 * external files table, sorted by a stored order; onLoadFinished keeps rows with a matching
 * extension, groups them by parent folder into the shared folders list, and refreshes
 * DocumentAdapter, which renders that same list and reads each folder's selected flag from it.
 * While selectionmode is set, rows show check icons, and the bottom bar opens sort, folder-picker,
 * confirm and rename dialogs through listener classes that are handed this activity. Back leaves
 * selection mode before it closes the screen.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.FolderItem;
import models.FileItem2;

import app.nativeads.NativeAdManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fragment.BaseDialogFragment;

import app.helpers.DialogHelper;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.listeners.DocumentMediaScanListener;
import app.listeners.DocumentSortReloadCallback;
import app.listeners.DocumentPasteCallback;
import app.listeners.DocumentPasteCallback2;
import app.listeners.DocumentSelectionCallback;
import app.listeners.DocumentRenameCallback;
import app.listeners.DocumentMenuListener;
import app.listeners.DocumentItemClickListener;
import app.listeners.DocumentLongClickListener;
import app.listeners.DocumentSpanSizeLookup2;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;

public class SB_DocumentActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public TextView title;
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Result of the last folder search in onLoadFinished; it is a field, so its value is shared
     * from one cursor row to the next.
     */
    public boolean folderMatched = false;
    /**
     * One entry per parent folder, rebuilt from scratch on every load; the adapter reads this list
     * directly, and a null entry is drawn as a native-ad placeholder row.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    /**
     * Read from the stored view type in onCreate; it picks both the layout manager and the row
     * layout inflated by the adapter.
     */
    public boolean gridMode;
    public FileOperationHelper thumbnailsLoader;
    /**
     * Filled by collectFilePaths and never cleared there, so paths from repeated calls pile up.
     */
    public ArrayList<String> collectedFiles = new ArrayList<>();
    /**
     * Comes from the "doctype" extra; true picks the document extension set, false the archive
     * set.
     */
    public boolean isPDF = true;
    public boolean selectionmode = false;
    public DocumentAdapter adapter;
    public LinearLayout selectionBar;
    public LinearLayout typeLayoutOne;
    public LinearLayout typeLayoutTwo;
    public LinearLayout typeLayoutThree;
    public LinearLayout shareLayout;
    public LinearLayout menuLayout;
    /**
     * Paths of the files in the checked folders, added to by the type1 and type2 buttons.
     */
    public ArrayList<String> selectedFiles = new ArrayList<>();
    public ImageView selectAll;
    public ImageView clearImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sb_document_activity);
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        AdHelper.showBanner(SB_DocumentActivity.this, frameLayout);

        title = findViewById(R.id.title);
        title.setText("Documents");
        backButton = findViewById(R.id.backButton);
        selectionBar = findViewById(R.id.bottomMainToolbar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        selectAll = findViewById(R.id.select_all);
        clearImage = findViewById(R.id.clearImage);
        // A missing extra counts as true, so the screen lists documents by default.
        isPDF = getIntent().getBooleanExtra("doctype", true);

        // The native ad is loaded here only while the flag is false.
        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(this);
        }
        gridMode = SB_MyApplication.getViewType(this);
        // When gridMode is true the grid has one span; otherwise it has five spans, and
        // DocumentSpanSizeLookup2 decides how many of them each position takes.
        if (gridMode) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getApplicationContext(), 5);
            gridLayoutManager.setSpanSizeLookup(new DocumentSpanSizeLookup2(SB_DocumentActivity.this));
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        // The adapter is set before any data arrives; folders starts empty, so the list shows
        // nothing until the loader delivers.
        adapter = new SB_DocumentActivity.DocumentAdapter();
        recyclerView.setAdapter(adapter);

        thumbnailsLoader = new FileOperationHelper(this, new DocumentMediaScanListener(this));

        typeLayoutOne = findViewById(R.id.type1);
        typeLayoutTwo = findViewById(R.id.type2);
        typeLayoutThree = findViewById(R.id.type3);

        shareLayout = findViewById(R.id.more);
        menuLayout = findViewById(R.id.menu);
        // Every bar and header button sends its clicks to onClick below, which branches on the
        // view id.
        backButton.setOnClickListener(this);
        typeLayoutOne.setOnClickListener(this);
        typeLayoutTwo.setOnClickListener(this);
        typeLayoutThree.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        clearImage.setOnClickListener(this);
    }

    @Override
    public android.content.Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Only loader id 14 is sorted; the stored order maps 0/1 to title, 2/3 to date added and
        // 4/5 to size, with even values descending and odd ascending. For example, order 2 gives
        // "date_added DESC". Any other id, or an order outside 0–5, falls through to the unsorted
        // query at the end.
        if (i == 14) {
            int sortOrder = SB_MyApplication.getSortOrder(this);
            if (sortOrder == 0) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title DESC");
            }
            if (sortOrder == 1) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
            }
            if (sortOrder == 2) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added DESC");
            } else if (sortOrder == 3) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added ASC");
            } else if (sortOrder == 4) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size DESC");
            } else if (sortOrder == 5) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size ASC");
            }
        }
        // No projection or selection is passed, so every row of the external files table comes
        // back, and filtering happens in onLoadFinished.
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, null);
    }

    // Groups the matching files of the media store by their parent folder
    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        if (cursorLoader.getId() == 14) {
            // A new list replaces the old one, so folders from an earlier load never carry over.
            folders = new ArrayList<>();
            folderMatched = false;
            // The body runs for the current row before moveToNext is checked, so the first row is
            // handled before the loop test.
            cursor.moveToFirst();
            int folMatchPos = 0;
            do {
                // Any exception while reading one row, such as a path with no parent, is printed
                // and the loop goes on to the next row.
                try {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    File file1 = new File(filePath);
                    // Skips a file when any folder on its parent path starts with a dot. For
                    // example, /sdcard/.cache/a.pdf and /sdcard/.x/sub/a.pdf are both left out,
                    // while /sdcard/Docs/a.pdf is kept.
                    if (!file1.getParentFile().getAbsolutePath().contains("/.")) {
                        // isPDF picks one of two extension sets: documents when true, archives
                        // when false. The extension is compared in lower case, so a name ending
                        // in ".PDF" matches as well.
                        String lowerPath = filePath.toLowerCase(Locale.ROOT);
                        if (isPDF) {
                            if (lowerPath.endsWith(".txt") || lowerPath.endsWith(".pdf") || lowerPath.endsWith(".doc") || lowerPath.endsWith(".docx") || lowerPath.endsWith(".xls") || lowerPath.endsWith(".xlsx") || lowerPath.endsWith(".ppt") || lowerPath.endsWith(".pptx") || lowerPath.endsWith(".html") || lowerPath.endsWith(".xml") || lowerPath.endsWith(".css") || lowerPath.endsWith(".psd") || lowerPath.endsWith(".svg")) {
                                cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                                File folderName = file.getParentFile();

                                // Linear search for the parent folder: a hit sets folderMatched
                                // and folMatchPos and stops, while each miss resets folderMatched
                                // to false, so a search with no match ends false.
                                for (int i = 0; i < folders.size(); i++) {
                                    if (folders.get(i).path.equals(folderName.getAbsolutePath())) {
                                        folderMatched = true;
                                        folMatchPos = i;
                                        break;
                                    }
                                    folderMatched = false;
                                }

                                if (folderMatched) {
                                    //1. create temporary arraylist and current file item
                                    ArrayList<FileItem2> fileArrayList = new ArrayList<>();
                                    FileItem2 fileItem = new FileItem2();
                                    fileItem.path = filePath;
                                    Boolean.valueOf(false);

                                    //2. Add all files to temporary arraylist
                                    fileArrayList.addAll(folders.get(folMatchPos).files);

                                    //3. Insert new file to temporary arraylist
                                    fileArrayList.add(fileItem);

                                    //4. Increase the folder's file count
                                    folders.get(folMatchPos).itemCount += 1;

                                    //5. Insert temporary arraylist to folderList
                                    folders.get(folMatchPos).files = fileArrayList;
                                } else {
                                    // First file seen in this folder: a new entry is started with
                                    // a count of 1 and appended after the folders already found,
                                    // so folders appear in the order their first file shows up in
                                    // the cursor.
                                    ArrayList<FileItem2> fileArrayList = new ArrayList<>();
                                    FileItem2 fileItem = new FileItem2();
                                    fileItem.path = filePath;
                                    Boolean.valueOf(false);

                                    fileArrayList.add(fileItem);

                                    FolderItem folder = new FolderItem();
                                    folder.path = folderName.getAbsolutePath();
                                    folder.name = folderName.getName();
                                    folder.files = fileArrayList;
                                    folder.itemCount = 1;

                                    folders.add(folder);
                                }
                            }
                        } else {
                            // The archive branch mirrors the document branch above, differing only
                            // in which extensions it accepts.
                            if (lowerPath.endsWith(".zip") || lowerPath.endsWith(".rar") || lowerPath.endsWith(".rar4")) {
                                cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                                File folderName = file.getParentFile();

                                for (int i = 0; i < folders.size(); i++) {
                                    if (folders.get(i).path.equals(folderName.getAbsolutePath())) {
                                        folderMatched = true;
                                        folMatchPos = i;
                                        break;
                                    }
                                    folderMatched = false;
                                }

                                if (folderMatched) {
                                    //1. create temporary arraylist and current file item
                                    ArrayList<FileItem2> fileArrayList = new ArrayList<>();
                                    FileItem2 fileItem = new FileItem2();
                                    fileItem.path = filePath;
                                    Boolean.valueOf(false);

                                    //2. Add all files to temporary arraylist
                                    fileArrayList.addAll(folders.get(folMatchPos).files);

                                    //3. Insert new file to temporary arraylist
                                    fileArrayList.add(fileItem);

                                    //4. Increase the folder's file count
                                    folders.get(folMatchPos).itemCount += 1;

                                    //5. Insert temporary arraylist to folderList
                                    folders.get(folMatchPos).files = fileArrayList;
                                } else {
                                    ArrayList<FileItem2> fileArrayList = new ArrayList<>();
                                    FileItem2 fileItem = new FileItem2();
                                    fileItem.path = filePath;
                                    Boolean.valueOf(false);

                                    fileArrayList.add(fileItem);

                                    FolderItem folder = new FolderItem();
                                    folder.path = folderName.getAbsolutePath();
                                    folder.name = folderName.getName();
                                    folder.files = fileArrayList;
                                    folder.itemCount = 1;

                                    folders.add(folder);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            // One refresh after the whole cursor is read, so the list redraws once per load, not
            // once per row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(android.content.Loader<Cursor> loader) {

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // initLoader reuses a loader that already exists with id 14, so coming back to the
            // screen does not start a second query.
            getLoaderManager().initLoader(14, null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // When selection mode is on, the first back press only leaves it; a second press closes
        // the activity.
        if (selectionmode)
            exitSelectionMode();
        else
            super.onBackPressed();
    }


    /**
     * Clears every folder's selected flag, hides the bottom bar and redraws, so that every row
     * hides its check icon.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionmode = false;
        selectionBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Reference to the outer activity that is handed to the click listeners built in
         * onBindViewHolder.
         */
        public final SB_DocumentActivity activity = SB_DocumentActivity.this;

        /**
         * Two view types: folder rows use 0, and null entries in folders use 1 for the native-ad
         * placeholder.
         */
        public int viewTypeItem = 0;
        public int viewTypeHeader = 1;

        class DocumentHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView nameText;
            public TextView infoText;
            public ImageView checkIcon;


            public DocumentHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.grid_item_image);
                nameText = itemView.findViewById(R.id.grid_item_name);
                infoText = itemView.findViewById(R.id.info);
                checkIcon = itemView.findViewById(R.id.icon_check);
                LinearLayout docParentLayout = itemView.findViewById(R.id.docParentLayout);


                if (!gridMode) {
                    int width = itemView.getResources().getDisplayMetrics().widthPixels;
                    int height = itemView.getResources().getDisplayMetrics().heightPixels;
                    int spacing = 10;
                    int columnWidth = (width - SB_MyApplication.dpToPx(spacing)) / 4;
                    int columnHeight = (height - SB_MyApplication.dpToPx(spacing)) / 4;
                }
            }
        }


        /**
         * Row that hosts a native ad in place of a folder entry.
         */
        class PlaceholderHolder extends RecyclerView.ViewHolder {

            public LinearLayout thumbContainer;
            public RelativeLayout contentLayout;

            public PlaceholderHolder(View itemView) {
                super(itemView);
                thumbContainer =  itemView.findViewById(R.id.nativeAdLayout);
                contentLayout = itemView.findViewById(R.id.nativeAdContainer);

                int i = 3;
                // The ad container is sized to a third of the screen height after 10 dp is taken
                // away. For example, on a 1920-px tall screen where dpToPx(10) is 30, the height
                // is (1920 - 30) / 3 = 630 px.
                int height = (itemView.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10)) / i;
                contentLayout.getLayoutParams().height = height;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (getItemViewType(i) == viewTypeItem) {
                DocumentHolder docRow = (DocumentHolder) holder;
                final FolderItem document = folders.get(i);
                docRow.thumbnail.setImageResource(R.drawable.icon_image_view);
                docRow.nameText.setText(document.name);
                // The info line is built as the file count, then " items | ", then the folder's
                // last-modified time formatted as day, full month name and year in the default
                // locale.
                SimpleDateFormat dataFormate = new SimpleDateFormat("dd MMMM yyyy");
                docRow.infoText.setText(DialogHelper.createBuilder("").append(String.valueOf(document.itemCount)).append(" items | ").append(dataFormate.format(Long.valueOf(new File(document.path).lastModified()))).toString());
                if (isSelectionMode(SB_DocumentActivity.this)) {
                    if (document.selected) {
                        docRow.checkIcon.setImageResource(R.drawable.icon_check);
                    } else {
                        docRow.checkIcon.setImageResource(R.drawable.icon_uncheck);
                    }
                    docRow.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    docRow.checkIcon.setVisibility(View.GONE);
                }

                // New listeners are attached on every bind, so each one holds the folder and
                // position of the row it is drawn for now.
                docRow.itemView.setOnClickListener(new DocumentItemClickListener(this, document, i));


                docRow.itemView.setOnLongClickListener(new DocumentLongClickListener(this));
            } else if (getItemViewType(i) == viewTypeHeader) {

                PlaceholderHolder placeholderRow = (PlaceholderHolder) holder;
                NativeAdManager.showNativeAd(SB_DocumentActivity.this, placeholderRow.thumbContainer,true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Placeholder rows always use the same layout; folder rows use the grid or the list
            // layout depending on gridMode.
            if (i == viewTypeHeader) {
                View view = DialogHelper.inflateLayout(viewGroup, R.layout.placeholder_item, viewGroup, false);
                return new PlaceholderHolder(view);
            }
            View v;
            if (gridMode) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.document_grid_item, viewGroup, false);
            } else {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.document_list_item2, viewGroup, false);
            }
            return new DocumentHolder(v);
        }

        @Override
        public int getItemViewType(int i) {
            // A null entry becomes a placeholder row; any other entry is a folder row.
            if (folders.get(i) == null) {
                return viewTypeHeader;
            } else {
                return viewTypeItem;
            }
        }

        /**
         * Flattens the files of every selected folder into one list of paths, skipping null
         * entries. For example, two selected folders holding 2 and 3 files give 5 paths.
         */
        public ArrayList<String> getCheckedPaths() {
            ArrayList<String> checkedFiles = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null && folders.get(i).selected) {
                    for (int j = 0; j < folders.get(i).files.size(); j++) {
                        checkedFiles.add(folders.get(i).files.get(j).path);
                    }
                }
            }
            return checkedFiles;
        }

        /**
         * Returns the folder paths themselves, not the files inside them; the rename button needs
         * exactly one such path.
         */
        public ArrayList<String> getCheckedFolderPaths() {
            ArrayList<String> checkedFiles = new ArrayList<>();
            for (int i = 0; i < folders.size(); i++) {
                try {
                    if (folders.get(i) != null && folders.get(i).selected) {
                        try {
                            checkedFiles.add(folders.get(i).path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return checkedFiles;
        }

        /**
         * Counts selected folders and skips null entries; the clearImage toggle compares this
         * count with the full list size.
         */
        public int getCheckedCount() {
            int count = 0;
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i) != null && folders.get(i).selected) {
                    count++;
                }
            }
            return count;
        }

        /**
         * A null entry throws here; the exception is printed and the loop moves on to the rest.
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

        @Override
        public int getItemCount() {
            return folders.size();
        }


    }

    /**
     * Returns the value it assigns, so a caller can set the mode and test it in one expression.
     */
    public static boolean setSelectionMode(SB_DocumentActivity c, boolean t) {
        return c.selectionmode = t;
    }

    public static boolean isSelectionMode(SB_DocumentActivity c) {
        return c.selectionmode;
    }

    /**
     * Replaces the activity's selectedFiles list with the one passed in instead of copying it.
     */
    public static ArrayList setSelectedPaths(SB_DocumentActivity ic, ArrayList arrayList) {
        return ic.selectedFiles = arrayList;
    }

    public static ArrayList getSelectedPaths(SB_DocumentActivity ic) {
        return ic.selectedFiles;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton: {
                onBackPressed();
                break;
            }
            case R.id.menu: {
                PopupMenu popup = new PopupMenu(SB_DocumentActivity.this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.save_importfrompdf, popup.getMenu());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    popup.setForceShowIcon(true);
                popup.setOnMenuItemClickListener(new DocumentMenuListener(this));
                popup.show();
                break;
            }
            // The select_all view opens the sort dialog; DocumentSortReloadCallback receives this
            // activity so that the load can be run again after a new order is chosen.
            case R.id.select_all: {
                BaseDialogFragment fDialog = new SortDialogFragment(new DocumentSortReloadCallback(this));
                FragmentManager fm = getSupportFragmentManager();
                fDialog.dismissed = false;
                fDialog.shownByMe = true;
                DialogHelper.addFragment(fm, 0, fDialog, "", 1);
                break;
            }
            // type1 and type2 differ in the sortMode they store (1 or 2), the paste callback they
            // give the folder picker, and the index passed to prepareDialog. Each creates a new
            // shared selectedFiles list in SB_MyApplication holding the checked file paths, and
            // adds those paths to the activity's own list on top of whatever it already holds.
            case R.id.type1: {
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getCheckedPaths());
                selectedFiles.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment fDialogg = new FolderPickerDialog(new DocumentPasteCallback(this));
                FragmentManager fmm = DialogHelper.prepareDialog("type", 0, fDialogg, false, this);
                fDialogg.dismissed = false;
                fDialogg.shownByMe = true;
                DialogHelper.addFragment(fmm, 0, fDialogg, "", 1);
                break;
            }
            case R.id.type2: {
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getCheckedPaths());
                selectedFiles.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment fDialogggg = new FolderPickerDialog(new DocumentPasteCallback2(this));
                FragmentManager fmmm = DialogHelper.prepareDialog("type", 1, fDialogggg, false, this);
                fDialogggg.dismissed = false;
                fDialogggg.shownByMe = true;
                DialogHelper.addFragment(fmmm, 0, fDialogggg, "", 1);

                break;
            }
            case R.id.type3: {
                // Shows a confirmation dialog whose result goes to DocumentSelectionCallback with
                // this activity.
                BaseDialogFragment fDilog = new ConfirmDialog(new DocumentSelectionCallback(this));
                FragmentManager fmm = getSupportFragmentManager();
                fDilog.dismissed = false;
                fDilog.shownByMe = true;
                DialogHelper.addFragment(fmm, 0, fDilog, "", 1);
                break;
            }
            case R.id.clearImage: {
                // Toggles between select-all and clear. When every entry is already selected, it
                // clears the selection, leaves selection mode and hides the bar; otherwise it
                // marks every entry selected and switches the icon to deselect-all. An empty list
                // gives a count of 0 equal to a size of 0, so it takes the clear branch.
                int size = folders.size();
                if (adapter.getCheckedCount() == size) {
                    adapter.clearSelection();
                    selectionmode = false;
                    adapter.notifyDataSetChanged();
                    clearImage.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    selectAll.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < folders.size(); i++) {
                        try {
                            folders.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    clearImage.setImageResource(R.drawable.ic_deselect_all);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.more: {
                // Rename works only with exactly one checked folder; zero or several show a toast
                // instead.
                ArrayList<String> list = adapter.getCheckedFolderPaths();
                if (list.size() == 1) {
                    File file = new File(list.get(0));
                    String fileName = "";
                    File parent = new File(file.getAbsolutePath());
                    RenameDialog renameDialog = new RenameDialog(new DocumentRenameCallback(this, parent));
                    Bundle args = new Bundle();
                    try {
                        // Drops the text from the last dot onward, so "Docs.old" becomes "Docs". A
                        // name with no dot makes lastIndexOf return -1, substring throws, and the
                        // whole name is used.
                        fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e2) {
                        fileName = file.getName();
                    }
                    args.putString("Name", fileName);
                    renameDialog.setArguments(args);
                    // Any failure while adding the dialog fragment is ignored, so nothing is shown
                    // and no error is reported.
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        renameDialog.dismissed = false;
                        renameDialog.shownByMe = true;
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(renameDialog, "");
                        transaction.commit();
                    } catch (Exception e4) {
                    }
                } else {
                    DialogHelper.showToast(this, "please select only single item!", 0);
                }

                break;
            }
        }

    }

    /**
     * Walks a directory tree depth first and appends the absolute path of every plain file to the
     * shared collectedFiles field, then returns that same list. The recursive calls add to the
     * same list, which is why their return value is not used. A path that is not a directory is
     * added as itself, and a directory whose listing fails is skipped after printing the error.
     */
    public ArrayList<String> collectFilePaths(File directory) {
        if (directory.isDirectory()) {
            try {
                File[] listFiles = directory.listFiles();
                try {
                    for (int l = 0; l < listFiles.length; l++) {
                        try {
                            if (listFiles[l].isDirectory()) {
                                collectFilePaths(listFiles[l]);
                            } else {
                                collectedFiles.add(listFiles[l].getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            collectedFiles.add(directory.getAbsolutePath());
        }
        return collectedFiles;
    }
}
