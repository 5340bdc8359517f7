/*
 * Lists document files that sit directly in one folder, using rows from the device media store,
 * and shows them in a RecyclerView as a list or grid with selection actions for copy, move,
 * delete, rename, sort and a popup menu. onCreate wires the views and starts loader 4.
 * onCreateLoader builds a CursorLoader over all external files, sorted by the order stored in
 * SB_MyApplication, and onLoadFinished filters the rows into documentItems and refreshes the inner
 * DocumentAdapter. Each item's own selected flag holds the selection, while selectionMode and
 * selectedPaths are also reachable through static accessors. Copy and move put the chosen paths
 * into SB_MyApplication.selectedFiles and set sortMode before they open a folder picker.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.utils.FileSizeFormatter;

import app.nativeads.NativeAdManager;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.listeners.DocumentSpanSizeLookup;
import app.listeners.DocumentListMediaListener;
import app.listeners.DocumentListDialogCallback;
import app.listeners.DocumentPasteDialogListener;
import app.listeners.DocumentPasteListener;
import app.listeners.DocumentListDialogListener;
import app.listeners.FileRenameListener;
import app.listeners.DocumentMenuListener2;
import app.listeners.DocumentItemClickListener2;
import app.listeners.DocumentLongClickListener2;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import helpers.FileOperationHelper;
import ads.AdHelper;

import app.helpers.DialogHelper;

/**
 * Serves as the loader callback for the media-store query and as the one click handler for every
 * toolbar and selection-bar view registered in onCreate.
 */
public class SB_DocumentListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Created in onCreate with a DocumentListMediaListener bound to this activity.
     */
    public FileOperationHelper fileOperationHelper;
    /**
     * Backing list for the adapter, replaced by a new list on every load; a null entry is drawn as
     * an ad row instead of a document.
     */
    public ArrayList<models.DocumentItem> documentItems = new ArrayList<>();
    /**
     * collectFiles appends to this list and returns it, so paths from earlier calls stay in it.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public DocumentAdapter adapter;
    /**
     * While true, rows show a check icon and a back press clears the selection instead of closing
     * the screen.
     */
    public boolean selectionMode = false;
    public LinearLayout selectionBar, moveLayout, copyLayout, deleteLayout, renameLayout, moreLayout;
    /**
     * Copy and move append the chosen paths here, and deleteFiles appends each path it deletes;
     * the static accessors below read or replace this list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView sortButton, selectAllButton, backButton;
    /**
     * Comes from the "ShorcutPath" intent extra; onLoadFinished keeps only rows whose parent
     * folder matches it. If the extra is missing, the comparison throws on every row, each row is
     * skipped by the inner catch, and the list stays empty.
     */
    public String shortcutPath;
    public TextView titleView;
    /**
     * Read from SB_MyApplication.getViewType in onCreate; it picks the layout manager there and
     * the item layout in onCreateViewHolder.
     */
    public boolean isGridView = false;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 4) {
            this.documentItems = new ArrayList<>();
            if (cursor != null) {
                try {
                    // The result of moveToFirst is not checked. On an empty cursor the do block
                    // still runs once, getString throws, the inner catch skips that pass, and
                    // moveToNext ends the loop with an empty list.
                    cursor.moveToFirst();
                    do {
                        // Catches errors per row, so a row with a null DATA path or a file without
                        // a parent is dropped and the loop goes on.
                        try {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                            File file = new File(path);
                            String lowerPath = path.toLowerCase(Locale.ROOT);
                            // Keeps only files whose parent directory equals shortcutPath,
                            // ignoring case, so subfolders are not included. A parent path
                            // containing "/." is skipped. The extension is compared in lower case,
                            // so "NOTES.TXT" passes too.
                            if (this.shortcutPath.equalsIgnoreCase(file.getParentFile().getAbsolutePath())
                                    && !file.getParentFile().getAbsolutePath().contains("/.")
                                    && (lowerPath.endsWith(".txt") || lowerPath.endsWith(".pdf") || lowerPath.endsWith(".doc") || lowerPath.endsWith(".docx") || lowerPath.endsWith(".xls") || lowerPath.endsWith(".xlsx") || lowerPath.endsWith(".ppt") || lowerPath.endsWith(".pptx") || lowerPath.endsWith(".html") || lowerPath.endsWith(".xml") || lowerPath.endsWith(".css") || lowerPath.endsWith(".psd") || lowerPath.endsWith(".svg"))) {
                                // Keeps the dot, so "/docs/Report.PDF" gives ".PDF"; the adapter
                                // lowercases it later. The filter above needs one of the listed
                                // endings, so a dot is always there.
                                String extension = path.substring(path.lastIndexOf("."));
                                // Builds the item from _ID, TITLE, DATA, DATE_ADDED, the extension
                                // and false as the starting selection state; column indexes are
                                // looked up by name again for each row.
                                this.documentItems.add(new models.DocumentItem(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)), extension, false));
                            }
                        } catch (Exception e) {
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e2) {
                }
            }
            // Runs even when the cursor was null, and then shows an empty list.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.selectionMode) {
            clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            case R.id.copy_layout:
                // sortMode 1 marks the pending paste as a copy, and the move branch uses 2. A
                // fresh selectedFiles list is made so paths from an earlier action are not carried
                // over.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(this.adapter.getSelectedPaths());
                // Appends to selectedPaths rather than replacing it.
                this.selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog folderPickerDialog = new FolderPickerDialog(new DocumentPasteDialogListener(this));
                // Passes "type" 0 here, while the move branch passes 1, with a
                // DocumentPasteDialogListener as the picker's callback.
                FragmentManager fragmentManagerAttachFragment = DialogHelper.attachFragment("type", 0, folderPickerDialog, false, this);
                // Every dialog opened from this handler gets dismissed set to false and shownByMe
                // set to true before it is shown.
                folderPickerDialog.dismissed = false;
                folderPickerDialog.shownByMe = true;
                DialogHelper.showFragment(fragmentManagerAttachFragment, 0, folderPickerDialog, "", 1);
                return;
            case R.id.delete_layout:
                // Only shows the confirmation; what is deleted is left to the
                // DocumentListDialogListener given to the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(new DocumentListDialogListener(this));
                FragmentManager fragmentManagerP = getSupportFragmentManager();
                confirmDialog.dismissed = false;
                confirmDialog.shownByMe = true;
                DialogHelper.showFragment(fragmentManagerP, 0, confirmDialog, "", 1);
                return;
            case R.id.more:
                PopupMenu popupMenu = new PopupMenu(this, v);
                popupMenu.getMenuInflater().inflate(R.menu.overflow_menu, popupMenu.getMenu());
                // setForceShowIcon exists only from API 29 (Q), so older devices show the menu
                // without forced icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popupMenu.setForceShowIcon(true);
                }
                // DocumentMenuListener2 handles the chosen overflow_menu item.
                popupMenu.setOnMenuItemClickListener(new DocumentMenuListener2(this));
                popupMenu.show();
                return;
            case R.id.move_layout:
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(this.adapter.getSelectedPaths());
                this.selectedPaths.addAll(SB_MyApplication.selectedFiles);
                // Same sequence as copy, but with a DocumentPasteListener and "type" 1.
                FolderPickerDialog folderPickerDialog2 = new FolderPickerDialog(new DocumentPasteListener(this));
                FragmentManager fragmentManagerAttachFragment2 = DialogHelper.attachFragment("type", 1, folderPickerDialog2, false, this);
                folderPickerDialog2.dismissed = false;
                folderPickerDialog2.shownByMe = true;
                DialogHelper.showFragment(fragmentManagerAttachFragment2, 0, folderPickerDialog2, "", 1);
                return;
            case R.id.rename_layout:
                ArrayList<String> selectedPaths = this.adapter.getSelectedPaths();
                // Rename needs exactly one selected path; with none or with several, the toast
                // below is shown instead.
                if (selectedPaths.size() == 1) {
                    File file = new File(selectedPaths.get(0));
                    // file2 is built from the same absolute path as file, and both go to
                    // FileRenameListener.
                    File file2 = new File(file.getAbsolutePath());
                    RenameDialog renameDialog = new RenameDialog(new FileRenameListener(this, file, file2));
                    Bundle bundle = new Bundle();
                    String name;
                    try {
                        // Strips the last extension: "notes.txt" gives "notes" and "a.b.pdf" gives
                        // "a.b". A name with no dot gives lastIndexOf -1, substring throws, and
                        // the catch keeps the whole name.
                        name = file.getName().substring(0, file.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        // No extension: use the whole file name
                        name = file.getName();
                    }
                    bundle.putString("Name", name);
                    renameDialog.setArguments(bundle);
                    try {
                        FragmentManager fragmentManagerP2 = getSupportFragmentManager();
                        renameDialog.dismissed = false;
                        renameDialog.shownByMe = true;
                        // The rename dialog is added through a raw transaction instead of
                        // DialogHelper.showFragment; any exception from commit is caught and the
                        // method returns.
                        FragmentTransaction fragmentTransactionBeginTransaction = fragmentManagerP2.beginTransaction();
                        fragmentTransactionBeginTransaction.add(renameDialog, "");
                        fragmentTransactionBeginTransaction.commit();
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                // Passes 0 as the third argument to DialogHelper.showToast.
                DialogHelper.showToast(this, "please select only single item!", 0);
                return;
            case R.id.sort_button:
                // Opens the sort chooser with a DocumentListDialogCallback bound to this activity.
                SortDialogFragment sortDialogFragment = new SortDialogFragment(new DocumentListDialogCallback(this));
                FragmentManager fragmentManagerP3 = getSupportFragmentManager();
                sortDialogFragment.dismissed = false;
                sortDialogFragment.shownByMe = true;
                DialogHelper.showFragment(fragmentManagerP3, 0, sortDialogFragment, "", 1);
                return;
            case R.id.tv_res_0x7f0f0330:
                // Toggles between selecting every item and leaving selection mode
                int size = this.documentItems.size();
                // Compares the selected count with the full list size. With 5 items all selected,
                // 5 == 5, so everything is cleared and hidden. An empty list also gives 0 == 0 and
                // takes this branch.
                if (this.adapter.getSelectedCount() == size) {
                    this.adapter.clearAllSelections();
                    this.selectionMode = false;
                    this.adapter.notifyDataSetChanged();
                    // Hides the select-all button and the selection bar and brings the sort button
                    // back.
                    this.selectAllButton.setVisibility(View.GONE);
                    this.selectionBar.setVisibility(View.GONE);
                    this.sortButton.setVisibility(View.VISIBLE);
                    return;
                }
                // Marks every item as selected. A null entry throws on the field write, the error
                // is caught and printed, and the loop goes on.
                for (int i = 0; i < this.documentItems.size(); i++) {
                    try {
                        this.documentItems.get(i).selected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only changes the icon and redraws the rows; selectionMode is left as it was.
                this.selectAllButton.setImageResource(R.drawable.ic_select_all);
                this.adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    /**
     * Clears every flag, leaves selection mode and hides the bar; the visibility of the select-all
     * and sort buttons is not changed here.
     */
    public void clearSelection() {
        this.adapter.clearAllSelections();
        this.selectionMode = false;
        this.selectionBar.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Static accessor for selectedPaths, for code that holds an activity reference.
     */
    public static ArrayList getSelectedPaths(SB_DocumentListActivity sB_DocumentListActivity) {
        return sB_DocumentListActivity.selectedPaths;
    }

    /**
     * Replaces the activity's selectedPaths and returns the same list it was given.
     */
    public static ArrayList setSelectedPaths(SB_DocumentListActivity sB_DocumentListActivity, ArrayList arrayList) {
        sB_DocumentListActivity.selectedPaths = arrayList;
        return arrayList;
    }

    /**
     * Sets selectionMode and returns the stored value, so it can be used inside an expression.
     */
    public static boolean setSelectionMode(SB_DocumentListActivity sB_DocumentListActivity, boolean z) {
        sB_DocumentListActivity.selectionMode = z;
        return z;
    }

    /**
     * The adapter calls this while binding to decide whether check icons are shown.
     */
    public static boolean isSelectionMode(SB_DocumentListActivity sB_DocumentListActivity) {
        return sB_DocumentListActivity.selectionMode;
    }

    /**
     * Walks a tree depth first. Directories recurse, and other entries are appended to the shared
     * filePaths list, whose return value the recursion ignores. Folder A holding a.txt and
     * subfolder B with b.pdf adds A/a.txt and A/B/b.pdf in listFiles order. A non-directory
     * argument adds only itself.
     */
    public ArrayList<String> collectFiles(File file) {
        if (file.isDirectory()) {
            try {
                // listFiles can return null, for example on an I/O error; reading length then
                // throws, and the middle catch prints it and skips that folder.
                File[] fileArrListFiles = file.listFiles();
                try {
                    for (int i = 0; i < fileArrListFiles.length; i++) {
                        try {
                            if (fileArrListFiles[i].isDirectory()) {
                                collectFiles(fileArrListFiles[i]);
                            } else {
                                this.filePaths.add(fileArrListFiles[i].getAbsolutePath());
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
            this.filePaths.add(file.getAbsolutePath());
        }
        return this.filePaths;
    }

    public void deleteFiles(ArrayList<String> arrayList) {
        // File.delete's boolean result is ignored, so each path is appended to selectedPaths
        // whether or not it was deleted.
        for (String str : arrayList) {
            File file = new File(str);
            file.delete();
            this.selectedPaths.add(file.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        // Loads a banner into banner_container through AdHelper.
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.banner_container));
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_main);
        this.titleView = (TextView) findViewById(R.id.tv_res_0x7f0f037a);
        this.selectionBar = (LinearLayout) findViewById(R.id.selection_bar);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.sortButton = (ImageView) findViewById(R.id.sort_button);
        this.selectAllButton = (ImageView) findViewById(R.id.tv_res_0x7f0f0330);
        // A missing or empty "Foldername" extra shows "Recent" as the title.
        if (getIntent().getStringExtra("Foldername") == null || getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            this.titleView.setText("Recent");
        } else {
            this.titleView.setText(getIntent().getStringExtra("Foldername"));
        }
        this.shortcutPath = getIntent().getStringExtra("ShorcutPath");
        this.adapter = new DocumentAdapter();
        // Calls loadNativeAd only when NativeAdManager.nativeAdsEnabled is false.
        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(this);
        }
        this.isGridView = SB_MyApplication.getViewType(this);
        // When isGridView is true, a one-span GridLayoutManager is used. Otherwise five spans are
        // used, and DocumentSpanSizeLookup sets how many spans each position takes.
        if (this.isGridView) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            gridLayoutManager.setSpanSizeLookup(new DocumentSpanSizeLookup(this));
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
        this.recyclerView.setAdapter(this.adapter);
        // Id 4 matches the id checked in onCreateLoader and onLoadFinished; null means no
        // arguments Bundle.
        getLoaderManager().initLoader(4, null, this);
        this.fileOperationHelper = new FileOperationHelper(this, new DocumentListMediaListener(this));
        this.copyLayout = (LinearLayout) findViewById(R.id.copy_layout);
        this.moveLayout = (LinearLayout) findViewById(R.id.move_layout);
        this.deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        this.renameLayout = (LinearLayout) findViewById(R.id.rename_layout);
        this.moreLayout = (LinearLayout) findViewById(R.id.more);
        // Every action view sends its clicks to this activity's onClick.
        this.backButton.setOnClickListener(this);
        this.copyLayout.setOnClickListener(this);
        this.moveLayout.setOnClickListener(this);
        this.deleteLayout.setOnClickListener(this);
        this.renameLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
        this.sortButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (i == 4) {
            // Maps 0 to title DESC, 1 to title ASC, 2 to date_added DESC, 3 to date_added ASC, 4
            // to _size DESC and 5 to _size ASC.
            int sortOrder = SB_MyApplication.getSortOrder(this);
            if (sortOrder == 0) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title DESC");
            }
            if (sortOrder == 1) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "title ASC");
            }
            if (sortOrder == 2) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added DESC");
            }
            if (sortOrder == 3) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "date_added ASC");
            }
            if (sortOrder == 4) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size DESC");
            }
            if (sortOrder == 5) {
                return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, "_size ASC");
            }
        }
        // Any other sort value or loader id passes a null sort order, so the provider's default
        // order is used.
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Reads the outer documentItems directly and has two view types: a null entry is an ad row,
     * and any other entry is a document row.
     */
    public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Public reference to the outer activity, reachable by code that is given the adapter.
         */
        public final SB_DocumentListActivity activity = SB_DocumentListActivity.this;
        public int viewTypeDocument = 0;
        public int viewTypeAd = 1;

        @Override
        public int getItemCount() {
            return SB_DocumentListActivity.this.documentItems.size();
        }

        @Override
        public int getItemViewType(int i) {
            // A null entry means an ad slot, and anything else means a document.
            return SB_DocumentListActivity.this.documentItems.get(i) == null ? this.viewTypeAd : this.viewTypeDocument;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            int itemViewType = getItemViewType(i);
            // Starts at 1, and the ".pdf" case leaves it there, so PDFs map to code 1 and get
            // emco_pdf.
            int icon = 1;
            if (itemViewType == this.viewTypeDocument) {
                DocumentHolder documentHolder = (DocumentHolder) holder;
                models.DocumentItem value = SB_DocumentListActivity.this.documentItems.get(i);
                File file = new File(value.path);
                // Uses the pattern "dd MMMM yyyy" in the default locale. Size and date are read
                // from the file on disk on each bind, not from the cursor.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
                documentHolder.nameView.setText(file.getName());
                documentHolder.detailsView.setText(FileSizeFormatter.formatSize(file.length()) + " | " + simpleDateFormat.format(Long.valueOf(new File(value.path).lastModified())));
                // The check icon shows only in selection mode and reflects that item's selected
                // flag.
                if (SB_DocumentListActivity.isSelectionMode(SB_DocumentListActivity.this)) {
                    if (value.selected) {
                        documentHolder.checkIcon.setImageResource(R.drawable.emco_ic_checked);
                    } else {
                        documentHolder.checkIcon.setImageResource(R.drawable.emco_ic_unchecked);
                    }
                    documentHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    documentHolder.checkIcon.setVisibility(View.GONE);
                }
                // The first switch turns the lowercased extension into a code and the second turns
                // the code into a drawable. doc and docx share one icon, as do xls and xlsx and
                // ppt and pptx.
                String lowerCase = value.extension.toLowerCase();
                switch (lowerCase) {
                    case ".css":
                        icon = 10;
                        break;
                    case ".doc":
                        icon = 3;
                        break;
                    case ".pdf":
                        break;
                    case ".ppt":
                        icon = 6;
                        break;
                    case ".psd":
                        icon = 11;
                        break;
                    case ".svg":
                        icon = 12;
                        break;
                    case ".txt":
                        icon = 0;
                        break;
                    case ".xls":
                        icon = 4;
                        break;
                    case ".xml":
                        icon = 9;
                        break;
                    case ".docx":
                        icon = 2;
                        break;
                    case ".html":
                        icon = 8;
                        break;
                    case ".pptx":
                        icon = 7;
                        break;
                    case ".xlsx":
                        icon = 5;
                        break;
                    default:
                        // An unlisted extension gets -1, which no case below matches, so the
                        // recycled view keeps whatever icon it showed last.
                        icon = -1;
                        break;
                }
                switch (icon) {
                    case 0:
                        documentHolder.iconView.setImageResource(R.drawable.ic_txt);
                        break;
                    case 1:
                        documentHolder.iconView.setImageResource(R.drawable.emco_pdf);
                        break;
                    case 2:
                    case 3:
                        documentHolder.iconView.setImageResource(R.drawable.emco_doc_genric);
                        break;
                    case 4:
                    case 5:
                        documentHolder.iconView.setImageResource(R.drawable.emco_xls);
                        break;
                    case 6:
                    case 7:
                        documentHolder.iconView.setImageResource(R.drawable.emco_ppt);
                        break;
                    case 8:
                        documentHolder.iconView.setImageResource(R.drawable.emco_html);
                        break;
                    case 9:
                        documentHolder.iconView.setImageResource(R.drawable.emco_xml);
                        break;
                    case 10:
                        documentHolder.iconView.setImageResource(R.drawable.emco_css);
                        break;
                    case 11:
                        documentHolder.iconView.setImageResource(R.drawable.emco_psd);
                        break;
                    case 12:
                        documentHolder.iconView.setImageResource(R.drawable.emco_svg);
                        break;
                }
                // New listeners are made on every bind: the click listener gets this adapter and
                // the item, and the long-click listener gets only the adapter.
                documentHolder.itemView.setOnClickListener(new DocumentItemClickListener2(this, value));
                documentHolder.itemView.setOnLongClickListener(new DocumentLongClickListener2(this));
                return;
            }
            if (itemViewType == this.viewTypeAd) {
                AdHolder adHolder = (AdHolder) holder;
                // The ad row's layout is filled by NativeAdManager.showNativeAd.
                NativeAdManager.showNativeAd(SB_DocumentListActivity.this, adHolder.adLayout, true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == this.viewTypeAd) {
                return new AdHolder(DialogHelper.inflate(viewGroup, R.layout.layout_native_ad_row, viewGroup, false));
            }
            return new DocumentHolder(SB_DocumentListActivity.this.isGridView ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emco_file_grid_item, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emco_file_row_item, viewGroup, false));
        }

        public int getSelectedCount() {
            // Counts selected items and skips null ad entries, so it can be lower than
            // documentItems.size().
            int i = 0;
            for (int i2 = 0; i2 < SB_DocumentListActivity.this.documentItems.size(); i2++) {
                if (SB_DocumentListActivity.this.documentItems.get(i2) != null && SB_DocumentListActivity.this.documentItems.get(i2).selected) {
                    i++;
                }
            }
            return i;
        }

        public void clearAllSelections() {
            for (int i = 0; i < SB_DocumentListActivity.this.documentItems.size(); i++) {
                try {
                    // A null entry throws here, and the catch prints it and moves on to the next
                    // index.
                    SB_DocumentListActivity.this.documentItems.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public ArrayList<String> getSelectedPaths() {
            // Returns a new list of the selected items' paths in list order, skipping null
            // entries.
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < SB_DocumentListActivity.this.documentItems.size(); i++) {
                if (SB_DocumentListActivity.this.documentItems.get(i) != null && SB_DocumentListActivity.this.documentItems.get(i).selected) {
                    try {
                        arrayList.add(SB_DocumentListActivity.this.documentItems.get(i).path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return arrayList;
        }

        /**
         * Holds the check icon, file icon, name and details views that onBindViewHolder fills.
         */
        class DocumentHolder extends RecyclerView.ViewHolder {
            public ImageView checkIcon;
            public ImageView iconView;
            public TextView nameView, detailsView;

            public DocumentHolder(View view) {
                super(view);
                this.checkIcon = (ImageView) view.findViewById(R.id.tick_icon);
                this.iconView = (ImageView) view.findViewById(R.id.doc_icon);
                this.nameView = (TextView) view.findViewById(R.id.tv_title);
                this.detailsView = (TextView) view.findViewById(R.id.tv_desc);
                LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.ll_gallery_parent_row);
                if (!SB_DocumentListActivity.this.isGridView) {
                    int deviceWidth = view.getResources().getDisplayMetrics().widthPixels;
                    int deviceHeight = view.getResources().getDisplayMetrics().heightPixels;
                    SB_MyApplication.dpToPx(10);
                    int itemHeight = (deviceHeight - SB_MyApplication.dpToPx(10)) / 3;
                }
            }
        }

        class AdHolder extends RecyclerView.ViewHolder {
            public LinearLayout adLayout;
            public RelativeLayout adContainer;

            /**
             * Looks up the ad's parent layout and its container and sizes the container when the
             * holder is created.
             */
            public AdHolder(View view) {
                super(view);
                this.adLayout = (LinearLayout) view.findViewById(R.id.ll_gallery_parent);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.loaded_ad_container);
                this.adContainer = relativeLayout;
                // The ad row takes about a third of the screen height
                double deviceHeight = (view.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10)) / 3;
                // The division is done in integers before the double conversion: heightPixels 2000
                // and a dpToPx(10) result of 30 give (2000 - 30) / 3 = 656 pixels.
                relativeLayout.getLayoutParams().height = (int) deviceHeight;
            }
        }
    }
}
