/*
 * Builds a folder-grouped view of the device's images. onResume starts MediaStore loader 2,
 * onCreateLoader picks its sort order from the saved preference, and onLoadFinished files each row
 * under its parent directory in the albums list that GalleryAdapter renders; a null albums entry
 * is drawn as a native ad cell. Selection state lives in selectionMode plus each FolderItem's
 * selected flag, and the bottom buttons act on the chosen albums: copying their file paths into
 * SB_MyApplication.selectedFiles and selectedPaths before a folder picker opens, renaming a single
 * album, sorting, or opening a popup menu. Back leaves selection mode before it closes the
 * activity.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.FileItem2;
import models.FolderItem;

import app.helpers.DialogHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fragment.BaseDialogFragment;

import android.app.LoaderManager;
import com.bumptech.glide.Glide;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;
import app.dialogs.SortDialogFragment;

import app.listeners.GallerySortReloadListener;
import app.listeners.GalleryItemClickListener;
import app.listeners.GalleryLongClickListener;
import app.listeners.GalleryMenuListener;
import app.listeners.GalleryPasteDialogListener;
import app.listeners.GalleryPasteListener;
import app.listeners.GalleryRenameDialogListener;
import app.listeners.GalleryScanListener;
import app.listeners.GallerySelectionDialogListener;

import app.nativeads.NativeAdManager;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ads.AdHelper;
import helpers.FileOperationHelper;

public class SB_GalleryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Replaced by a new list on every delivered cursor; a null element stands for an ad slot
     * rather than a folder, and both getItemViewType and the adapter's selection helpers skip or
     * branch on it.
     */
    public ArrayList<FolderItem> albums = new ArrayList<>();
    /**
     * Scratch flag for the folder lookup of one cursor row; it is reset before each lookup and
     * read right after it.
     */
    public boolean albumFound = false;
    /**
     * Read once in onCreate from SB_MyApplication.getViewType; it decides both the column count
     * there and the item layout in onCreateViewHolder, so the two always agree.
     */
    public boolean gridMode;
    public ArrayList<FileItem2> allItems = new ArrayList<>();
    /**
     * Accumulator for collectFilePaths; nothing here clears it, so repeated calls keep appending
     * to the same list.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * True while albums can be checked; onBindViewHolder reads it through isSelectionMode to
     * decide whether check icons show.
     */
    public boolean selectionMode = false;
    /**
     * Filled from the selected albums' files when the image or video button is pressed; each press
     * appends to it rather than replacing it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public FileOperationHelper permissionHelper;
    public SimpleDateFormat dateFormat;
    public GalleryAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout selectionBar;
    public ImageView backButton, selectAllButton, confirmButton;
    public LinearLayout imagesFilterButton, videosFilterButton, foldersButton, renameButton, moreButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sb_gallery_activity);

        AdHelper.setupBanner(this, (FrameLayout) findViewById(R.id.banner_container));

        this.backButton = (ImageView) findViewById(R.id.go_back);
        this.recyclerView = (RecyclerView) findViewById(R.id.grid_view);
        this.selectionBar = (LinearLayout) findViewById(R.id.layout_confirm);
        this.confirmButton = (ImageView) findViewById(R.id.confirm);
        this.selectAllButton = (ImageView) findViewById(R.id.select_all);
        // The adapter contents never change the RecyclerView's own size, so layout passes can skip
        // measuring it again.
        this.recyclerView.setHasFixedSize(true);
        gridMode = SB_MyApplication.getViewType(this);
        // With gridMode true the list uses a single column with the grid item layout; otherwise it
        // uses five columns with the list item layout.
        if (gridMode) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
        this.adapter = new GalleryAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // A native ad load is requested only while NativeAdManager.nativeAdsEnabled is false.
        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(this);
        }
        this.permissionHelper = new FileOperationHelper(this, new GalleryScanListener(this));
        this.imagesFilterButton = (LinearLayout) findViewById(R.id.ImageFilterButton);
        this.videosFilterButton = (LinearLayout) findViewById(R.id.VideoFilterButton);
        this.foldersButton = (LinearLayout) findViewById(R.id.FoldersButton);
        this.renameButton = (LinearLayout) findViewById(R.id.RenameButton);
        this.moreButton = (LinearLayout) findViewById(R.id.MoreButton);

        // All eight controls share onClick, which dispatches on the clicked view's id.
        this.backButton.setOnClickListener(this);
        this.imagesFilterButton.setOnClickListener(this);
        this.videosFilterButton.setOnClickListener(this);
        this.foldersButton.setOnClickListener(this);
        this.renameButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only loader 2 is handled; cursors from any other loader id are ignored.
        if (loader.getId() == 2) {
            this.albums = new ArrayList<>();
            int indexData = data.getColumnIndexOrThrow("_data");
            this.albumFound = false;

            try {
                // On an empty cursor moveToFirst fails, but the do-while body still runs once; the
                // read then throws, the inner handler catches it, and albums stays empty.
                data.moveToFirst();

                // Group the images by their parent folder
                do {
                    try {
                        int lastIndexAlbums=0;
                        String path = data.getString(indexData);
                        // Reads the _id column without using the value, so a cursor lacking that
                        // column makes this row fail and be skipped.
                        data.getLong(data.getColumnIndexOrThrow("_id"));
                        File pathFile = new File(data.getString(data.getColumnIndexOrThrow("_data")));
                        pathFile = pathFile.getParentFile();

                        // Linear search for an album whose path equals this file's parent
                        // directory; null ad slots are passed over, and a match records its index
                        // and stops the search.
                        for (int i = 0; i < this.albums.size(); ++i) {
                            if (this.albums.get(i) == null) {
                                continue;
                            }
                            if (!this.albums.get(i).path.equals(pathFile.getAbsolutePath())) {
                                this.albumFound = false;
                                continue;
                            }
                            this.albumFound = true;
                            lastIndexAlbums = i;
                            break;
                        }
                        int imageCount;
                        ArrayList<FileItem2> images;
                        FileItem2 fileItem;
                        // An existing album gets a new list holding its old files plus this one,
                        // and its count goes up by one so it keeps matching files.size(). For
                        // example, rows /sd/A/1.jpg, /sd/A/2.jpg and /sd/B/3.jpg end as album A
                        // with count 2 and album B with count 1.
                        if (this.albumFound) {
                            images = new ArrayList<>();
                            fileItem = new FileItem2();
                            fileItem.path=path;
                            fileItem.selected = false;
                            images.addAll(this.albums.get(lastIndexAlbums).files);
                            images.add(fileItem);
                            imageCount = this.albums.get(lastIndexAlbums).count+1;
                            this.albums.get(lastIndexAlbums).count=imageCount;
                            this.albums.get(lastIndexAlbums).files=images;
                            this.allItems.add(fileItem);
                        }
                        else {
                            // First file seen in a new folder: the album starts with that single
                            // file and a count of 1, named after the directory's last path
                            // segment.
                            images = new ArrayList<>();
                            fileItem = new FileItem2();
                            fileItem.path=path;
                            fileItem.selected = false;
                            images.add(fileItem);
                            FolderItem item=new FolderItem();
                            item.path=pathFile.getAbsolutePath();
                            item.name=pathFile.getName();
                            item.files=images;
                            item.count=1;
                            this.albums.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (data.moveToNext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs after the whole cursor is processed, so the list redraws once per load rather
            // than once per row.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 2) {
            // Preference values 0 to 5 map to title, date_modified and _size, each descending then
            // ascending; any other value falls through to a loader with a null sort order, which
            // leaves ordering to the provider.
            int sortMode = SB_MyApplication.getSortOrder(this);
            if (sortMode == 0) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "title DESC");
            }
            if (sortMode == 1) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "title ASC");
            }
            if (sortMode == 2) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified DESC");
            }
            if (sortMode == 3) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified ASC");
            }
            if (sortMode == 4) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "_size DESC");
            }
            if (sortMode == 5) {
                return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "_size ASC");
            }
        }
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // initLoader reuses loader 2 if it already exists, so coming back to the activity
            // redelivers the last cursor instead of starting a new query.
            getLoaderManager().initLoader(2, null, this);
        } catch (Exception n) {
            n.printStackTrace();
        }
    }

    /**
     * Renders albums one-to-one by position. A null entry becomes an ad row and any other entry an
     * album row; clicks and long clicks are handed to the gallery listener classes.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_GalleryActivity activity = SB_GalleryActivity.this;
        public int TYPE_ALBUM = 0;
        public int TYPE_AD = 1;

        /**
         * Flattens the file paths of every selected album into one list, so selecting albums A (2
         * files) and B (1 file) yields 3 paths; null slots and failing entries are skipped.
         */
        public ArrayList<String> getSelectedImagePaths() {
            ArrayList<String> paths = new ArrayList<>();

            for (int i = 0; i < albums.size(); i++) {
                try {
                    if (albums.get(i) != null) {
                        if (albums.get(i).selected) {
                            for (int j = 0; j < albums.get(i).files.size(); j++) {
                                try {
                                    paths.add(albums.get(i).files.get(j).path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return paths;
        }

        /**
         * Returns folder paths, one per selected album, rather than the files inside them; the
         * rename button relies on this list having exactly one entry.
         */
        public ArrayList<String> getSelectedAlbumPaths() {
            ArrayList<String> paths = new ArrayList<>();

            for (int i = 0; i < albums.size(); i++) {
                try {
                    if (albums.get(i) != null) {
                        if (albums.get(i).selected) {
                            try {
                                paths.add(albums.get(i).path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return paths;

        }

        /**
         * Counts selected non-null albums; onClick compares this with albums.size() to decide
         * whether select-all should select or clear.
         */
        public int getSelectedAlbumCount() {
            int count = 0;

            for (int i = 0; i < albums.size(); i++) {
                try {
                    if (albums.get(i) != null) {
                        if (albums.get(i).selected) {
                            count=count+1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }

        /**
         * A null ad slot throws on the field write, and the per-entry catch lets the loop carry on
         * with the remaining albums.
         */
        public void clearSelection() {
            for (int i = 0; i < albums.size(); i++) {
                try {
                    albums.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Ad rows get their own holder type, so onBindViewHolder can cast by view type without
            // checking the holder class.
            if (viewType == TYPE_AD) {
                View adView = DialogHelper.inflate(parent, R.layout.sb_native_ad_item, parent, false);
                return new AdHolder(adView);
            }
            View itemView;
            if (gridMode) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb_gallery_grid_items, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb_gallery_list_item, parent, false);
            }
            return new AlbumHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_ALBUM) {
                AlbumHolder albumHolder = (AlbumHolder) holder;
                // Every album is created in onLoadFinished with at least one file, so its first
                // file serves as the cover image loaded by Glide.
                FolderItem currentAlbum = albums.get(position);
                File file = new File(currentAlbum.path);
                albumHolder.nameText.setText(file.getName());
                Glide.with(SB_GalleryActivity.this).load(currentAlbum.files.get(0).path).centerCrop().into(albumHolder.imageView);
                Log.e("0000","onBindViewHolder: "+allItems.size());
                if (gridMode) {
                    dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                    // Count text reads as the album's file count, then " Images | ", then the
                    // folder's last-modified time formatted with the pattern above.
                    albumHolder.countText.setText(DialogHelper.newStringBuilder("").append(currentAlbum.count).append(" Images | ").append(dateFormat.format(new File(currentAlbum.path).lastModified())).toString());
                    // In this layout the icon is shown for every album while selecting, as a check
                    // or an uncheck depending on the album's flag.
                    if (isSelectionMode(SB_GalleryActivity.this)) {
                        if (currentAlbum.selected) {
                            albumHolder.checkIcon.setImageResource(R.drawable.sb_ic_check);
                        } else {
                            albumHolder.checkIcon.setImageResource(R.drawable.sb_ic_uncheck);
                        }
                        albumHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        albumHolder.checkIcon.setVisibility(View.GONE);
                    }
                } else {
                    // In this layout the icon appears only for albums that are both selected and
                    // in selection mode, and only the bare count is shown.
                    if (isSelectionMode(SB_GalleryActivity.this) && currentAlbum.selected) {
                        albumHolder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        albumHolder.checkIcon.setVisibility(View.GONE);
                    }
                    albumHolder.countText.setText(DialogHelper.newStringBuilder("").append(currentAlbum.count).toString());
                }
                // Listeners are created fresh on each bind so they carry this holder's current
                // album and position.
                albumHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, currentAlbum, albumHolder, position));
                albumHolder.itemView.setOnLongClickListener(new GalleryLongClickListener(this));
            } else if (getItemViewType(position) == TYPE_AD) {
                AdHolder adHolder = (AdHolder) holder;
                NativeAdManager.showNativeAd(SB_GalleryActivity.this, adHolder.adContainer, true);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries in albums are the only thing that marks an ad position.
            if (albums.get(position) == null) {
                return TYPE_AD;
            }
            return TYPE_ALBUM;
        }

        @Override
        public int getItemCount() {
            return SB_GalleryActivity.this.albums.size();
        }

        class AdHolder extends RecyclerView.ViewHolder {
            public LinearLayout adContainer;
            public RelativeLayout adFrame;

            public AdHolder(View itemView) {
                super(itemView);

                this.adContainer = (LinearLayout) itemView.findViewById(R.id.linear_ad);
                this.adFrame = (RelativeLayout) itemView.findViewById(R.id.ad_frame);
                // Ad cells take a third of the screen height after 10dp are subtracted; for
                // example, with 2000 px height and dpToPx(10) returning 30, the frame is (2000 -
                // 30) / 3 = 656 px.
                int height = (int) (((double) (itemView.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10))) / 3.0d);
                this.adFrame.getLayoutParams().height = height;
            }
        }

        public class AlbumHolder extends RecyclerView.ViewHolder {
            public ImageView checkIcon, imageView;
            public TextView nameText, countText;

            public AlbumHolder(View itemView) {
                super(itemView);

                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                this.checkIcon = (ImageView) itemView.findViewById(R.id.check);
                this.nameText = (TextView) itemView.findViewById(R.id.title);
                this.countText = (TextView) itemView.findViewById(R.id.count);
                if (gridMode) {
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
                } else {
                    RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.sb_layout);
                    int width = itemView.getResources().getDisplayMetrics().widthPixels;
                    int height = itemView.getResources().getDisplayMetrics().heightPixels;
                    int itemWidth = (width - SB_MyApplication.dpToPx(12)) / 3;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While selecting, Back only clears the selection and hides the bar; a second Back closes
        // the activity.
        if (this.selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.go_back) {
            onBackPressed();
        } else if (id == R.id.confirm) {
            // The dialog is flagged as shown before DialogHelper displays it; the selection
            // listener receives the outcome.
            BaseDialogFragment dialog = new ConfirmDialog(new GallerySelectionDialogListener(this));
            FragmentManager fm = getSupportFragmentManager();
            dialog.dismissed = false;
            dialog.shownByMe = true;
            DialogHelper.showDialog(fm, 0, dialog, "", 1);
        } else if (id == R.id.select_all) {
            int allAlbumCount = albums.size();
            int selectedAlbumCount = adapter.getSelectedAlbumCount();
            // If every album is already selected, the press works as deselect-all and leaves
            // selection mode, hiding the selection bar and this button; otherwise each album is
            // flagged selected and the icon switches to the check-all image.
            if (selectedAlbumCount == allAlbumCount) {
                adapter.clearSelection();
                selectionMode = false;
                adapter.notifyDataSetChanged();
                selectAllButton.setVisibility(View.GONE);
                selectionBar.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < albums.size(); i++) {
                    try {
                        albums.get(i).selected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                selectAllButton.setImageResource(R.drawable.ic_check_all);
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ImageFilterButton) {
            // Stores mode 1 globally and snapshots the selected albums' file paths into both the
            // shared list and selectedPaths before the folder picker opens, so the paste listener
            // finds them ready.
            SB_MyApplication.sortMode = 1;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            SB_MyApplication.selectedFiles.addAll(adapter.getSelectedImagePaths());
            selectedPaths.addAll(SB_MyApplication.selectedFiles);
            BaseDialogFragment dialog = new FolderPickerDialog(new GalleryPasteListener(this));

            FragmentManager fm = DialogHelper.prepareDialog("type", 0, dialog, false, this);
            dialog.dismissed = false;
            dialog.shownByMe = true;
            DialogHelper.showDialog(fm, 0, dialog, "", 1);
        } else if (id == R.id.VideoFilterButton) {
            // Same flow as the image button, but with mode 2, dialog type index 1 and a different
            // paste listener.
            SB_MyApplication.sortMode = 2;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            SB_MyApplication.selectedFiles.addAll(adapter.getSelectedImagePaths());
            selectedPaths.addAll(SB_MyApplication.selectedFiles);
            BaseDialogFragment dialog = new FolderPickerDialog(new GalleryPasteDialogListener(this));
            FragmentManager fm = DialogHelper.prepareDialog("type", 1, dialog, false, this);
            dialog.dismissed = false;
            dialog.shownByMe = true;
            DialogHelper.showDialog(fm, 0, dialog, "", 1);
        } else if (id == R.id.FoldersButton) {
            // The sort dialog gets a listener bound to this activity for applying the chosen
            // order.
            BaseDialogFragment dialog2 = new SortDialogFragment(new GallerySortReloadListener(this));
            FragmentManager fm2 = getSupportFragmentManager();
            dialog2.dismissed = false;
            dialog2.shownByMe = true;
            DialogHelper.showDialog(fm2, 0, dialog2, "", 1);
        } else if (id == R.id.RenameButton) {
            ArrayList<String> paths = adapter.getSelectedAlbumPaths();
            // Rename needs exactly one selected album; zero or several only show a toast.
            if (paths.size() == 1) {
                File file = new File(paths.get(0));
                final File pathFile = new File(file.getAbsolutePath());
                RenameDialog dialog3 = new RenameDialog(new GalleryRenameDialogListener(this,pathFile));

                Bundle args = new Bundle();
                String fileName="";
                try {
                    // Strips the text after the last dot, so "My.Pics" becomes "My". A name with
                    // no dot makes lastIndexOf return -1, substring throws, and the full name is
                    // used instead.
                    fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
                } catch (Exception e3) {
                    fileName = file.getName();
                }
                args.putString("Name", fileName);

                dialog3.setArguments(args);
                try {
                    FragmentManager fm3 = getSupportFragmentManager();
                    dialog3.dismissed = false;
                    dialog3.shownByMe = true;
                    // The dialog is added through a raw transaction; any failure here is
                    // swallowed, so nothing is shown and no error is reported.
                    FragmentTransaction transaction = fm3.beginTransaction();
                    transaction.add(dialog3, "");
                    transaction.commit();
                } catch (Exception e4) {
                }
            } else {
                DialogHelper.showToast(this, "please select only single item!", 0);
            }
        } else if (id == R.id.MoreButton) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.sb_popup_item, popupMenu.getMenu());
            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true);
            }
            popupMenu.setOnMenuItemClickListener(new GalleryMenuListener(this));
            popupMenu.show();
        }
    }

    /**
     * Order matters: flags are cleared before notifyDataSetChanged so the rebind draws every album
     * unchecked and hides check icons.
     */
    public void exitSelectionMode() {
        this.adapter.clearSelection();
        this.selectionMode = false;
        this.selectionBar.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors let code that holds the activity read or replace selectedPaths and
     * selectionMode; the setters return the value they stored.
     */
    public static ArrayList getSelectedPaths(SB_GalleryActivity activity) {
        return activity.selectedPaths;
    }

    public static ArrayList setSelectedPaths(SB_GalleryActivity activity, ArrayList list) {
        activity.selectedPaths = list;
        return list;
    }

    public static boolean setSelectionMode(SB_GalleryActivity activity, boolean selectionMode) {
        activity.selectionMode = selectionMode;
        return selectionMode;
    }

    public static boolean isSelectionMode(SB_GalleryActivity activity) {
        return activity.selectionMode;
    }

    /**
     * Walks a directory tree depth-first and appends every regular file's absolute path to the
     * shared filePaths list; a plain file argument adds just itself. The return value is always
     * that same list, including paths from earlier calls.
     */
    public ArrayList<String> collectFilePaths(File path) {
        if (path.isDirectory()) {
            try {
                // listFiles can return null for unreadable directories; the resulting exception on
                // files.length is caught and that directory contributes nothing.
                File[] files = path.listFiles();
                try {
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                // The recursive result is ignored because it is the same shared
                                // list this call is already filling.
                                collectFilePaths(files[i]);
                            } else {
                                this.filePaths.add(files[i].getAbsolutePath());
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.filePaths.add(path.getAbsolutePath());
        }
        return this.filePaths;
    }
}
