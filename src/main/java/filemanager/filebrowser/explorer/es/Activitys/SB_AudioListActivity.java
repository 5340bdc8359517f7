/*
 * Lists the music tracks that sit directly in one folder, queried from MediaStore through loader 8
 * and shown in a RecyclerView whose adapter reads the activity's audioItems list. Entries in that
 * list that are null mark native-ad rows. Tapping and long-pressing rows drives a selection mode
 * that is shared through public fields and static accessors with listener classes that receive
 * this activity. The bottom bar turns the current selection into copy, move, delete or rename
 * dialogs, each paired with a callback object. The header buttons open sort dialogs.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import models.AudioItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;
import app.dialogs.SortDialogFragment;

import app.listeners.AudioListSortReloadCallback;
import app.listeners.AudioCopyCallback;
import app.listeners.AudioItemClickListener;
import app.listeners.AudioLongClickListener2;
import app.listeners.AudioMediaScanListener;
import app.listeners.AudioMenuItemClickListener;
import app.listeners.AudioMoveCallback;
import app.listeners.AudioListDeleteCallback;
import app.listeners.AudioRenameCallback;
import app.listeners.AudioSpanSizeLookup;

import app.nativeads.NativeAdManager;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.RequestOptions;

import app.helpers.DialogHelper;

import app.utils.FileSizeFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ads.AdHelper;
import helpers.FileOperationHelper;

public class SB_AudioListActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Locked center-crop options used by the default-art thumbnail request; lock() freezes them so
     * the same object can serve every row.
     */
    public final RequestOptions requestOptions =
            new RequestOptions().transform(new CenterCrop()).lock();

    /**
     * Rows shown by the adapter, rebuilt on each load; a null entry marks an ad slot, which the
     * adapter binds as an ad instead of a track.
     */
    public ArrayList<AudioItem> audioItems = new ArrayList<>();
    /**
     * Accumulator filled by collectFilePaths; nothing here clears it, so repeated calls keep
     * appending.
     */
    public ArrayList<String> filePaths = new ArrayList<>();

    public AudioAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout selectionBar;
    public ImageView backButton;
    public ImageView optionsButton;
    public ImageView selectAllButton;

    /**
     * Default-art request passed to Glide as the thumbnail of every row while that row's real
     * album art loads.
     */
    public RequestBuilder<Drawable> thumbnailRequest;
    public FileOperationHelper dialogHelper;

    /**
     * Read from SB_MyApplication.getViewType at creation; it picks both the layout manager span
     * count and the row layout that is inflated.
     */
    public boolean gridMode;
    /**
     * True while check marks are shown; changed by exitSelectionMode, select-all and by listener
     * classes through the static accessors below.
     */
    public boolean selectionMode = false;

    /**
     * Folder path from the "ShorcutPath" extra; onLoadFinished keeps only tracks whose parent
     * directory equals it, ignoring case.
     */
    public String shortcutPath;
    /**
     * Paths gathered for copy, move and delete; onClick and deleteFiles append to it, and
     * setSelectedPaths can swap in another list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public LinearLayout firstTypeLayout;
    public LinearLayout secondTypeLayout;
    public LinearLayout thirdTypeLayout;
    public LinearLayout renameLayout;
    public LinearLayout menuLayout;

    /**
     * Leaves selection mode by unmarking every item, hiding the action bar and redrawing, so
     * onBindViewHolder hides each check view.
     */
    public void exitSelectionMode() {
        adapter.clearSelection();
        selectionMode = false;
        selectionBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors let listener classes that hold this activity read and change selection
     * state; each setter returns the value it stored.
     */
    public static ArrayList selectedPathsOf(SB_AudioListActivity activity) {
        return activity.selectedPaths;
    }

    public static ArrayList setSelectedPaths(SB_AudioListActivity activity, ArrayList list) {
        activity.selectedPaths = list;
        return list;
    }

    public static boolean setSelectionMode(SB_AudioListActivity activity, boolean selectionMode) {
        activity.selectionMode = selectionMode;
        return selectionMode;
    }

    public static boolean isSelectionMode(SB_AudioListActivity activity) {
        return activity.selectionMode;
    }

    // Method to collect file paths recursively from directories
    public ArrayList<String> collectFilePaths(File directory) {
        if (directory.isDirectory()) {
            try {
                try {
                    File[] files = directory.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                // The recursive result is not used because the call appends into
                                // the same filePaths field.
                                collectFilePaths(files[i]);
                            } else {
                                filePaths.add(files[i].getAbsolutePath());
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
            filePaths.add(directory.getAbsolutePath());
        }
        return filePaths;
    }

    // Method to delete files from storage
    public void deleteFiles(ArrayList<String> paths) {
        for (String path : paths) {
            File file = new File(path);
            file.delete();
            selectedPaths.add(file.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        AdHelper.showBanner(this, (FrameLayout) findViewById(R.id.bannerContainer));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleView = (TextView) findViewById(R.id.title);

        // Retrieve the title from the intent or use default
        if (getIntent().getStringExtra("Foldername") == null || getIntent().getStringExtra("Foldername").equalsIgnoreCase("")) {
            // A missing or empty "Foldername" extra falls back to the "Recent" title.
            titleView.setText("Recent");
        } else {
            titleView.setText(getIntent().getStringExtra("Foldername"));
        }

        selectionBar = (LinearLayout) findViewById(R.id.fileTypeLayout);
        backButton = (ImageView) findViewById(R.id.back_fs);
        optionsButton = (ImageView) findViewById(R.id.menu);
        selectAllButton = (ImageView) findViewById(R.id.select_all);

        // Request default album art and apply to thumbnails
        thumbnailRequest = Glide.with(getApplicationContext())
                .load(R.drawable.default_art)
                .apply(requestOptions);

        // Initialize the adapter for audio items
        adapter = new AudioAdapter();

        recyclerView.setHasFixedSize(true);
        gridMode = SB_MyApplication.getViewType(this);

        // Load native ad if not already loaded and layout GridLayoutManager if not in grid mode
        if (!NativeAdManager.nativeAdsEnabled) {
            NativeAdManager.loadNativeAd(this);
        }
        // Grid mode uses one span per row with the grid row layout; otherwise five spans are used,
        // with AudioSpanSizeLookup deciding how many spans each position takes.
        if (gridMode) {
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5);
            layoutManager.setSpanSizeLookup(new AudioSpanSizeLookup(this));
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
        // The loader id 8 must match the checks in onCreateLoader and onLoadFinished, which treat
        // other ids differently.
        getLoaderManager().initLoader(8, null, this);
        shortcutPath = getIntent().getStringExtra("ShorcutPath");

        dialogHelper = new FileOperationHelper(this, new AudioMediaScanListener(this));

        firstTypeLayout = (LinearLayout) findViewById(R.id.firstTypeLayout);
        secondTypeLayout = (LinearLayout) findViewById(R.id.secondTypeLayout);
        thirdTypeLayout = (LinearLayout) findViewById(R.id.thirdTypeLayout);
        renameLayout = (LinearLayout) findViewById(R.id.RenameLayout);
        menuLayout = (LinearLayout) findViewById(R.id.MenuLayout);

        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        firstTypeLayout.setOnClickListener(this);
        secondTypeLayout.setOnClickListener(this);
        thirdTypeLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    /**
     * Reads the outer activity's audioItems field on every call, so assigning a new list and
     * notifying is enough to show a fresh load. View type 1 is an ad row and 0 is a track row.
     */
    public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_AudioListActivity activity = SB_AudioListActivity.this;

        public int TYPE_AUDIO = 0;
        public int TYPE_AD = 1;

        AudioAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The view type comes from getItemViewType: ad rows inflate the native ad layout, and
            // track rows pick the grid or list layout by gridMode.
            if (i == TYPE_AD) {
                return new AdViewHolder(DialogHelper.inflate(viewGroup, R.layout.sb_native_ad, viewGroup, false));
            } else {
                if (SB_AudioListActivity.this.gridMode) {
                    return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_audio_grid, viewGroup, false));
                }
                return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_audio_list, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            int type;

            // Determine the view type: ad or list item
            if (SB_AudioListActivity.this.audioItems.get(i) == null) {
                type = TYPE_AD;
            } else {
                type = TYPE_AUDIO;
            }

            if (type == TYPE_AUDIO) {
                AudioViewHolder viewHolder1 = (AudioViewHolder) viewHolder;
                AudioItem audioItem = SB_AudioListActivity.this.audioItems.get(i);
                viewHolder1.titleView.setText(audioItem.title);

                // Load album art or default placeholder
                RequestBuilder request = (RequestBuilder) Glide.with(SB_AudioListActivity.this.getApplicationContext())
                        .load("content://media/external/audio/media/" + audioItem.id + "/albumart")
                        .placeholder(R.drawable.default_art);
                request.thumbnail(SB_AudioListActivity.this.thumbnailRequest);
                request.into(viewHolder1.thumbnail);

                // Format file size and last modified date
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
                viewHolder1.detailView.setText(FileSizeFormatter.formatSize(new File(audioItem.path).length()) + " | " + simpleDateFormat.format(new File(audioItem.path).lastModified()));
                // Check icons are visible only in selection mode, filled or empty according to the
                // item's selected flag.
                if (SB_AudioListActivity.isSelectionMode(SB_AudioListActivity.this)) {
                    if (audioItem.selected) {
                        viewHolder1.checkView.setImageResource(R.drawable.check_ic);
                    } else {
                        viewHolder1.checkView.setImageResource(R.drawable.check_no);
                    }
                    viewHolder1.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder1.checkView.setVisibility(View.GONE);
                }

                // The click listener gets the adapter, the bound position and the item; the
                // long-click listener gets only the adapter.
                viewHolder1.itemView.setOnClickListener(new AudioItemClickListener(this, i, audioItem));
                viewHolder1.itemView.setOnLongClickListener(new AudioLongClickListener2(this));

            } else { // Bind ad view
                AdViewHolder viewHolder2 = (AdViewHolder) viewHolder;
                // Ad rows hand their container to NativeAdManager on every bind.
                NativeAdManager.showNativeAd(SB_AudioListActivity.this, viewHolder2.container, true);
            }
        }

        @Override
        public int getItemViewType(int i) {
            if (SB_AudioListActivity.this.audioItems.get(i) == null) {
                return TYPE_AD;
            }
            return TYPE_AUDIO;
        }

        /**
         * Collects the paths of selected tracks in list order, skipping null ad slots.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> paths = new ArrayList<>();

            for (int i = 0; i < SB_AudioListActivity.this.audioItems.size(); i++) {
                if (SB_AudioListActivity.this.audioItems.get(i) != null && SB_AudioListActivity.this.audioItems.get(i).selected) {
                    paths.add(SB_AudioListActivity.this.audioItems.get(i).path);
                }
            }
            return paths;
        }

        /**
         * Uses the same filter as getSelectedPaths but counts matches instead of collecting paths.
         */
        public int countSelected() {
            int i2 = 0;
            for (int i = 0; i < SB_AudioListActivity.this.audioItems.size(); i++) {
                if (SB_AudioListActivity.this.audioItems.get(i) != null && SB_AudioListActivity.this.audioItems.get(i).selected) {
                    i2++;
                }
            }
            return i2;
        }

        /**
         * Null ad entries throw on field access; the catch inside the loop lets later items still
         * be cleared.
         */
        public void clearSelection() {
            for (int i = 0; i < SB_AudioListActivity.this.audioItems.size(); i++) {
                try {
                    SB_AudioListActivity.this.audioItems.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count includes ad slots as well as tracks.
            return SB_AudioListActivity.this.audioItems.size();
        }

        class AudioViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkView;
            public TextView detailView;
            public ImageView thumbnail;
            public TextView titleView;

            /**
             * Looks up the four child views that onBindViewHolder fills.
             */
            public AudioViewHolder(View view) {
                super(view);
                int screenWidth;
                int screenHeight;
                this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                this.titleView = (TextView) view.findViewById(R.id.audio_title);
                this.detailView = (TextView) view.findViewById(R.id.detail);
                this.checkView = (ImageView) view.findViewById(R.id.image_check);
                LinearLayout main = view.findViewById(R.id.main);
                if(!SB_AudioListActivity.this.gridMode)
                {
                    screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                    screenHeight = view.getResources().getDisplayMetrics().heightPixels;
                    int horizontalSpacing = SB_MyApplication.dpToPx(10);
                    int availableWidth = screenWidth - horizontalSpacing;
                    int fixedCardWidth = availableWidth / 4;
                    int verticalspacings = SB_MyApplication.dpToPx(10);
                    int availableHeight = screenHeight - verticalspacings;
                    int cardHeight = availableHeight / 4;
                }
            }
        }

        class AdViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout adContainer;
            public LinearLayout container;

            /**
             * Sets the ad container height to a third of the screen height after subtracting the
             * spacing. For example, with a 1920 px screen and dpToPx(10) returning 30, the height
             * is (1920 - 30) / 3 = 630 px; the integer division truncates before the double
             * conversion.
             */
            public AdViewHolder(View view) {
                super(view);
                this.container = (LinearLayout) view.findViewById(R.id.small_nativeAd_Id);
                this.adContainer = (RelativeLayout) view.findViewById(R.id.ad_container);
                int size = view.getResources().getDisplayMetrics().heightPixels;
                int dimen = SB_MyApplication.dpToPx(10);
                // Ad container takes a third of the screen height
                double d = (size - dimen) / 3;
                this.adContainer.getLayoutParams().height = (int) d;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (selectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override // android.app.LoaderManager.LoaderCallbacks
    public Loader<Cursor> onCreateLoader(int type, Bundle bundle) {
        if (type == 8) {
            int order = SB_MyApplication.getSortOrder(this);
            if(order == 0) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "title DESC");
            }
            else if(order == 1) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "title ASC");
            }
            else if(order == 2) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added DESC");
            }
            else if(order == 3) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added ASC");
            }
            else if(order == 4) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "_size DESC");
            }
            else if(order == 5) {
                return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "_size ASC");
            }
        }
        return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "title DESC");
    }

    @Override // android.app.LoaderManager.LoaderCallbacks
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() != 8) {
            return;
        }


        // A new list replaces the old one, so items and selection flags from the earlier load are
        // dropped.
        audioItems = new ArrayList<>();

        try {
            cursor.moveToFirst();
            // The do-while handles the current row before calling moveToNext; an exception from
            // reading a row is absorbed by the inner catch.
            do {
                try {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    File parentFile = new File(path).getParentFile();

                    // Compares the exact parent directory, so files in subfolders of shortcutPath
                    // are left out.
                    if (shortcutPath.equalsIgnoreCase(parentFile.getAbsolutePath())) {
                        int albumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                        audioItems.add(new AudioItem(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID)), albumId, cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)), cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        // Redraws after the swap so the RecyclerView picks up the new list and its count.
        adapter.notifyDataSetChanged();
    }

    @Override // android.app.LoaderManager.LoaderCallbacks
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back_fs:
                onBackPressed();
                return;
            case R.id.secondTypeLayout:
                // Move path: sets sortMode to 2 and copies the selected paths into the global
                // SB_MyApplication.selectedFiles and into selectedPaths. It then opens a
                // non-cancelable FolderPickerDialog wired to AudioMoveCallback.
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(this.adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);

                BaseDialogFragment newFolderDialog = new FolderPickerDialog(new AudioMoveCallback(this));
                FragmentManager manager = DialogHelper.prepareManager("type", 1, newFolderDialog, false, this);
                // Set dialog to non-cancelable and show it
                newFolderDialog.cancelable = false;
                newFolderDialog.showsDialog = true;
                DialogHelper.show(manager, 0, newFolderDialog, "", 1);
                return;
            case R.id.select_all:

                // When the selected count equals the list size, this button deselects everything
                // and leaves selection mode; otherwise it marks every item. For example, 5 of 5
                // selected clears all, while 3 of 5 marks all 5.
                int selectedCount = adapter.countSelected();
                int audioCount = SB_AudioListActivity.this.audioItems.size();



                if (selectedCount == audioCount) {
                    adapter.clearSelection();
                    selectionMode = false;
                    adapter.notifyDataSetChanged();
                    selectAllButton.setVisibility(View.GONE);
                    selectionBar.setVisibility(View.GONE);
                    optionsButton.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < this.audioItems.size(); i++) {
                        try {
                            // Null ad slots throw here, and the catch skips them.
                            this.audioItems.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    selectAllButton.setImageResource(R.drawable.ic_action_select_a_l);
                    adapter.notifyDataSetChanged();
                }


                return;
            case R.id.MenuLayout:
                // Opens the sort_menu popup; icons are forced on only from API 29, where
                // PopupMenu.setForceShowIcon exists.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.getMenuInflater().inflate(R.menu.sort_menu, popupMenu.getMenu());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    popupMenu.setForceShowIcon(true);
                }
                popupMenu.setOnMenuItemClickListener(new AudioMenuItemClickListener(this));
                popupMenu.show();
                return;
            case R.id.menu:
                // Opens a non-cancelable sort dialog whose result goes to
                // AudioListSortReloadCallback.
                BaseDialogFragment sortDialog = new SortDialogFragment(new AudioListSortReloadCallback(this));
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                // Set dialog to non-cancelable and show it
                sortDialog.cancelable = false;
                sortDialog.showsDialog = true;
                DialogHelper.show(fragmentManager1, 0, sortDialog, "", 1);
                return;
            case R.id.thirdTypeLayout:

                // Delete first asks for confirmation; AudioListDeleteCallback receives the answer.
                BaseDialogFragment confirmDialog = new ConfirmDialog(new AudioListDeleteCallback(this));
                FragmentManager fragmentManager3 = getSupportFragmentManager();
                // Set dialog to non-cancelable and show it
                confirmDialog.cancelable = false;
                confirmDialog.showsDialog = true;
                DialogHelper.show(fragmentManager3, 0, confirmDialog, "", 1);
                return;
            case R.id.RenameLayout:

                // Rename proceeds only when exactly one track is selected.
                ArrayList<String> selectedFiles1 = adapter.getSelectedPaths();

                // Check if only one file is selected
                if (selectedFiles1.size() == 1) {
                    String filePath = selectedFiles1.get(0);
                    File originalFile = new File(filePath);
                    // newFile starts with the same path as originalFile; both are handed to
                    // AudioRenameCallback.
                    File newFile = new File(originalFile.getAbsolutePath());
                    RenameDialog dlg = new RenameDialog(new AudioRenameCallback(this, originalFile, newFile));

                    Bundle bundle = new Bundle();
                    try {
                        // Strips the extension for the dialog text: "song.mp3" becomes "song".
                        // With no dot, lastIndexOf returns -1, substring throws, and the catch
                        // supplies the full name instead.
                        String fileName = originalFile.getName().substring(0, originalFile.getName().lastIndexOf("."));
                        bundle.putString("Name", fileName);
                    } catch (Exception exception) {
                        bundle.putString("Name", originalFile.getName());
                    }

                    dlg.setArguments(bundle);
                    // Adds the dialog through a direct fragment transaction rather than
                    // DialogHelper.show; any exception here is swallowed.
                    try {
                        FragmentManager fragmentManager4 = this.getSupportFragmentManager();
                        dlg.cancelable = false;
                        dlg.showsDialog = true;
                        FragmentTransaction fragmentTransaction = fragmentManager4.beginTransaction();
                        fragmentTransaction.add(dlg, "");
                        fragmentTransaction.commit();
                    } catch (Exception ignored) {

                    }

                } else {
                    // Show a message unless exactly one file is selected
                    DialogHelper.showMessage(this, "please select only single item!", 0);
                }
                return;
            case R.id.firstTypeLayout:
                // Copy path, mirroring move but with sortMode 1, dialog type 0 and
                // AudioCopyCallback.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedPaths());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                BaseDialogFragment newFolderDialog1 = new FolderPickerDialog(new AudioCopyCallback(this));
                FragmentManager manager1 = DialogHelper.prepareManager("type", 0, newFolderDialog1, false, this);

                // Set dialog to non-cancelable and show it
                newFolderDialog1.cancelable = false;
                newFolderDialog1.showsDialog = true;
                DialogHelper.show(manager1, 0, newFolderDialog1, "", 1);
                return;
            default:
                return;
        }
    }
}
