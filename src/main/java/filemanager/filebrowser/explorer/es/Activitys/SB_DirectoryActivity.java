/*
 * Shows one folder's contents in a RecyclerView, with a breadcrumb row of its ancestors, and runs
 * copy, move, paste, rename, zip and unzip on chosen entries. The central path is loadDirectory:
 * listDirectory builds parentItems through collectParents and turns each child into a FileItem
 * with createFileItem, then the list is sorted by the saved order and folders-first, and both
 * adapters are notified. Selection lives in each FileItem's selected flag plus the selectionMode
 * field. Copy and move store the chosen paths in SB_MyApplication.selectedFiles with sortMode 1 or
 * 2, which onCreate reads so a later instance can show the paste or move-here button. Child paths
 * seen while listing or copying a folder collect in changedPaths and go to a FileOperationHelper
 * for media scanning.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.utils.FileSizeFormatter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import com.bumptech.glide.Glide;
import app.model.FileItem;

import app.nativeads.NativeAdManager;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fragment.BaseDialogFragment;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.listeners.DirectoryDialogCallback;
import app.listeners.DirectorySpanSizeLookup;
import app.listeners.DirectoryFileActionCallback;
import app.listeners.DeleteConfirmListener;
import app.listeners.RenameListener;
import app.listeners.DirectoryMenuListener;
import app.listeners.DirectorySpanSizeLookup2;
import app.listeners.DirectoryMediaScanListener;
import app.listeners.DirectoryNameDescComparator;
import app.listeners.DirectoryNameComparator;
import app.listeners.DirectoryDateComparator;
import app.listeners.ModifiedDateComparator;
import app.listeners.SizeComparator2;
import app.listeners.SizeDescComparator;
import app.listeners.FoldersFirstComparator;
import app.listeners.FileItemClickListener;
import app.listeners.DirectoryLongClickListener;
import app.listeners.DirectoryItemClickListener;

import app.dialogs.SortDialogFragment;
import app.dialogs.CreateFolderDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.RenameDialog;

import ads.AdHelper;
import helpers.FileOperationHelper;

/**
 * Implements View.OnClickListener so one onClick switch serves every toolbar and bottom-bar button
 * wired up at the end of onCreate.
 */
public class SB_DirectoryActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView btnMoveTo, btnViewChange, btnPaste, btnSelectAll, btnBack;

    /**
     * Both adapters are inner classes reading this activity's lists directly. fileAdapter is
     * replaced by a new instance each time the view toggle flips gridMode.
     */
    public BreadcrumbAdapter breadcrumbAdapter ;
    public FileAdapter fileAdapter;
    /**
     * currentPath is the folder on screen. rootPath is where onBackPressed and collectParents
     * stop. cameFromPath holds the folder just left when going up.
     */
    public String currentPath, rootPath, cameFromPath;
    /**
     * showHidden comes from SB_MyApplication.getShowFiles and gridMode from getViewType, both read
     * in onCreate. gridMode also decides the item layout and which holder views exist.
     */
    public boolean showHidden, gridMode;
    /**
     * Set in onCreate to the pattern dd MMMM yyyy. createFileItem and collectParents format and
     * reparse dates with it, so it has to exist before the first loadDirectory.
     */
    public SimpleDateFormat dateFormat;
    public TextView txtEmpty, txtStorage;
    /**
     * Set by onBackPressed just before it loads the parent folder, and cleared at the end of every
     * listDirectory call, so it affects exactly one listing.
     */
    public boolean navigatingUp = false;
    public RecyclerView fileRcv, crumbRcv;
    /**
     * The entries FileAdapter shows. The adapter reads this field on each call instead of keeping
     * its own copy, so the fresh list that loadDirectory assigns is picked up at the next notify.
     */
    public ArrayList<FileItem> fileItems = new ArrayList<>();
    /**
     * Breadcrumb entries ordered root first. listDirectory rebuilds them on each load and
     * BreadcrumbAdapter displays them.
     */
    public ArrayList<FileItem> parentItems = new ArrayList<>();

    /**
     * Used by FileAdapter to read icons from apk files.
     */
    public PackageManager packageManager;
    /**
     * True while rows show check marks. Leaving this mode resets the header text and swaps the
     * selected-items bar back for the normal bottom bar.
     */
    public boolean selectionMode = false;
    public LinearLayout btnArchive,btnTool,btnSearch, btnCopy, btnMove, btnZip, btnRename, btnMenu, bottomAction, bottomActionSelected;
    public Activity activity;

    /**
     * These static accessors let other classes reach an instance's changedPaths list and its
     * loadDirectory method.
     */
    public static ArrayList<String> getChangedPaths(SB_DirectoryActivity activity) {
        return activity.changedPaths;
    }

    public static ArrayList<String> setChangedPaths(SB_DirectoryActivity activity, ArrayList<String> changedPaths) {
        activity.changedPaths = changedPaths;
        return changedPaths;
    }

    public static void openDirectory(SB_DirectoryActivity activity, String path) {
        activity.loadDirectory(path);
    }

    /**
     * Receives changedPaths after each listing, and the clipboard paths after a paste or move, for
     * media scanning. It is built in onCreate with a DirectoryMediaScanListener.
     */
    public FileOperationHelper mediaScanHelper;
    /**
     * Grows with every listing and every folder copy. No method here clears it and only
     * setChangedPaths replaces it, so each scan gets every path gathered so far.
     */
    public ArrayList<String> changedPaths = new ArrayList<>();
    /**
     * Sets currentPath, refills fileItems from listDirectory and sorts it. It then toggles the
     * empty-folder text and refreshes both adapters; listDirectory has already rebuilt the
     * breadcrumbs.
     */
    public final void loadDirectory(String path) {
        currentPath = path;
        fileItems.clear();
        fileItems = new ArrayList<>() ;
        fileItems.addAll(listDirectory(path));

        // Saved order codes 0 to 5 each pick a comparator. Any other value keeps the order in
        // which listDirectory produced the entries.
        switch (SB_MyApplication.getSortOrder(this)) {
            case 0:
                Collections.sort(fileItems, new DirectoryNameDescComparator(this));
                break;
            case 1:
                Collections.sort(fileItems, new DirectoryNameComparator(this));
                break;
            case 2:
                Collections.sort(fileItems, new DirectoryDateComparator(this));
                break;
            case 3:
                Collections.sort(fileItems, new ModifiedDateComparator(this));
                break;
            case 4:
                Collections.sort(fileItems, new SizeComparator2(this));
                break;
            case 5:
                Collections.sort(fileItems, new SizeDescComparator(this));
                break;
        }

        // Collections.sort is stable, so entries that FoldersFirstComparator ranks as equal keep
        // the order set by the first sort.
        Collections.sort(fileItems, new FoldersFirstComparator(this));
        // Any exception while updating the views is swallowed, so a failure here leaves the old
        // display with no error shown.
        try {
            if (this.fileItems.size() == 0) {
                this.txtEmpty.setVisibility(View.VISIBLE);
                this.fileAdapter.notifyDataSetChanged();
            } else {
                this.txtEmpty.setVisibility(View.GONE);
                this.fileAdapter.notifyDataSetChanged();
            }
            this.breadcrumbAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }

    }


    /**
     * Besides listing the folder, this rebuilds parentItems and passes changedPaths to the media
     * scan, so every load also starts a scan.
     */
    public  ArrayList<FileItem> listDirectory(String path) {
        parentItems = new ArrayList<>();
        collectParents(path);
        ArrayList<FileItem> temp = new ArrayList<>();

        // collectParents adds the current folder first and the root last, and this loop reverses
        // that so the breadcrumb reads from root to current. For /storage/emulated/0/Music/Rock
        // under root /storage/emulated/0 it adds Rock, Music, Root, and the reversed list is Root,
        // Music, Rock.
        for (int i = parentItems.size() - 1; i >= 0; i--) {
            temp.add(parentItems.get(i));
        }

        parentItems.clear();
        parentItems.addAll(temp);


        ArrayList<FileItem> result = new ArrayList<>();

        try {
            File pathFile = new File(path);
            // A path naming a file rather than a folder yields a one-item list holding that file.
            if (pathFile.isFile()) {
                result.add(createFileItem(pathFile));
                changedPaths.add(pathFile.getAbsolutePath());
            } else {
                // An unreadable or missing folder makes listFiles return null. Reading its length
                // then throws, the catch prints the error, and an empty list is returned.
                File[] files = pathFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // Without showHidden, an entry is dropped if the file system marks it hidden
                    // or its name starts with a dot. With showHidden, isHiddenName is always
                    // false, so every entry is kept.
                    if (!showHidden) {
                        if (!files[i].isHidden() && !isHiddenName(files[i].getName()))

                            if (!navigatingUp) {
                                FileItem item = createFileItem(files[i]);
                                result.add(item);
                            } else {
                                FileItem item = createFileItem(files[i]);
                                result.add(item);
                                if (item.path.equalsIgnoreCase(cameFromPath)) {
                                    result.size();
                                }
                            }
                    } else {
                        if (!isHiddenName(files[i].getName())) {
                            if (!navigatingUp) {
                                FileItem item = createFileItem(files[i]);
                                result.add(item);
                            } else {
                                FileItem item = createFileItem(files[i]);
                                result.add(item);
                                if (item.path.equalsIgnoreCase(cameFromPath)) {
                                    result.size();
                                }
                            }

                        }
                    }
                    // Each child path goes to changedPaths, including the ones filtered out above.
                    changedPaths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared here so only the listing that directly follows onBackPressed sees the
        // up-navigation flag.
        navigatingUp = false;
        // Runs even when listing failed, and passes everything collected so far.
        this.mediaScanHelper.scanFiles(this.changedPaths);
        //Media scan
        return result;
    }

    @Override
    public void onBackPressed() {

        // In selection mode a back press only clears the selection and restores the header title
        // and the normal bottom bar. It never changes folder.
        if (selectionMode) {
            fileAdapter.clearSelection();
            selectionMode = false;
            this.fileAdapter.notifyDataSetChanged();
            btnSelectAll.setVisibility(View.GONE);
            // Paths under Environment.getExternalStorageDirectory() are labelled Internal Storage.
            // Every other path is labelled SD-Card Storage.
            if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                txtStorage.setText("Internal Storage");
            } else {
                txtStorage.setText("SD-Card Storage");
            }
            bottomActionSelected.setVisibility(View.GONE);
            bottomAction.setVisibility(View.VISIBLE);
        } else {

            if (currentPath != null) {
                // The parent is the text before the last slash, so /storage/emulated/0/Music gives
                // /storage/emulated/0.
                int slashIndex = currentPath.lastIndexOf("/");
                String parentPath = currentPath.substring(0, slashIndex);
                // Root is matched both as stored and with its last character removed, so a
                // rootPath of /storage/emulated/0/ also matches /storage/emulated/0. At root the
                // activity finishes instead of going up.
                if (!currentPath.equalsIgnoreCase(rootPath) && !currentPath.equalsIgnoreCase(rootPath.substring(0, rootPath.length() - 1))) {
                    navigatingUp = true;
                    cameFromPath = currentPath;
                    fileItems.clear();
                    loadDirectory(parentPath);
                    currentPath = parentPath;
                } else {
                    super.onBackPressed();
                    finish();
                }
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each case handles one button registered in
        // onCreate.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnArchive:
                // Each dialog here sets dismissed and shownByMe on the BaseDialogFragment, then
                // adds it through a plain fragment transaction with an empty tag. This one is a
                // CreateFolderDialog reporting to DirectoryFileActionCallback.
                BaseDialogFragment dialogArchive = new CreateFolderDialog(new DirectoryFileActionCallback(this));
                FragmentManager manager = getSupportFragmentManager();
                dialogArchive.dismissed = false;
                dialogArchive.shownByMe = true;
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(dialogArchive, "");
                ft.commit();
                break;
            case R.id.btnSearch:
                // Request code 110 is matched in onActivityResult, which loads the path the search
                // returns under the key result.
                startActivityForResult(new Intent(getApplicationContext(), SB_SearchActivity.class).putExtra("isDirectoryActivity",true),110);
                break;
            case R.id.btnSelectAll:
                int totalFilesCount = fileItems.size();
                // When every entry is already selected, the button deselects all and leaves
                // selection mode; otherwise it selects all. With 7 entries and 3 selected, all 7
                // become selected and the header shows 7.
                if (this.fileAdapter.countSelected() == totalFilesCount) {
                    fileAdapter.clearSelection();
                    selectionMode = false;
                    this.fileAdapter.notifyDataSetChanged();
                    btnSelectAll.setVisibility(View.GONE);
                    if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        txtStorage.setText("Internal Storage");
                    } else {
                        txtStorage.setText("SD-Card Storage");
                    }
                    bottomActionSelected.setVisibility(View.GONE);
                    bottomAction.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < fileItems.size(); i++) {
                        try {
                            fileItems.get(i).selected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    btnSelectAll.setImageResource(R.drawable.ic_select_all);
                    // While selection mode is on, txtStorage serves as the selection counter.
                    txtStorage.setText(fileAdapter.countSelected() + "");
                    this.fileAdapter.notifyDataSetChanged();

                }

                break;

            case R.id.btnCopy:
                // sortMode 1 marks a pending copy and 2 a pending move. Because these and
                // selectedFiles live on SB_MyApplication, they outlast this activity, and onCreate
                // restores the matching button.
                SB_MyApplication.sortMode = 1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(fileAdapter.getSelectedPaths());
                btnMoveTo.setVisibility(View.GONE);
                btnPaste.setVisibility(View.VISIBLE);
                // Here onBackPressed leaves selection mode if it is on; if not, it goes up one
                // folder or closes the activity.
                onBackPressed();
                break;
            case R.id.btnMove:
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(fileAdapter.getSelectedPaths());
                btnPaste.setVisibility(View.GONE);
                btnMoveTo.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.btnPaste:
                boolean update = false;
                for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                    File srcFile = new File(SB_MyApplication.selectedFiles.get(i));

                    // A source is skipped when it is the current folder or one of its ancestors,
                    // so a folder is never pasted into itself. Source /sdcard/A with current
                    // folder /sdcard/A/B is skipped, while current folder /sdcard/AB is not,
                    // because of the trailing slash in the prefix test.
                    if (!srcFile.getAbsolutePath().equalsIgnoreCase(currentPath) && !currentPath.startsWith(srcFile.getAbsolutePath() + "/")) {
                        if (srcFile.isDirectory()) {
                            // Inside primary external storage, folders go through copyDirectory
                            // and files through FileUtils.copyFileToDirectory. Elsewhere, the
                            // FileSizeFormatter helpers are called with this activity as context.
                            if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()))
                            {
                                copyDirectory(srcFile.getAbsolutePath(),currentPath);
                            }
                            else {
                                File destFile = new File(currentPath);
                                FileSizeFormatter.copyDirectory(this, srcFile, destFile);
                            }
                            update = true;

                        } else {
                            if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                try {
                                    FileUtils.copyFileToDirectory(srcFile, new File(currentPath));
                                    update = true;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                File destFile = new File(currentPath);
                                boolean result = FileSizeFormatter.copyFile(this, srcFile, destFile);
                                if (result)
                                    update = true;
                            }
                        }
                        System.out.println("Copy Data  ====>>>>" + srcFile.getAbsolutePath());
                    }
                }
                // Only when something was copied do the scan and reload run. The clipboard and
                // sortMode are cleared in every case, so a paste happens once.
                if (update) {
                    this.mediaScanHelper.scanFiles(SB_MyApplication.selectedFiles);
                    loadDirectory(currentPath);
                }
                SB_MyApplication.sortMode = 0;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                btnPaste.setVisibility(View.GONE);
                break;
            case R.id.btnMoveTo:
                boolean updateValue = false;
                String targetPathString = currentPath;
                // The trailing slash lets file targets be built by plain concatenation:
                // /sdcard/Docs becomes /sdcard/Docs/, and a.txt then targets /sdcard/Docs/a.txt.
                if (!targetPathString.endsWith("/"))
                    targetPathString += "/";

                File targetPathFile = new File(targetPathString);
                // Makes sure the destination exists before anything is renamed or copied into it.
                targetPathFile.mkdirs();

                for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                    File srcFile = new File(SB_MyApplication.selectedFiles.get(i));


                    // A source whose parent already is the destination is skipped, since the move
                    // would change nothing. The next test blocks moving a folder into itself or
                    // its own subfolder.
                    if (!srcFile.getParentFile().getAbsolutePath().equalsIgnoreCase(targetPathFile.getAbsolutePath())) {
                        if (!srcFile.getAbsolutePath().equalsIgnoreCase(currentPath) && !currentPath.startsWith(srcFile.getAbsolutePath() + "/")) {
                            if (srcFile.isDirectory()) {
                                if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()))
                                {
                                    try {
                                        // copyFailed is static and shared, so it is reset right
                                        // before this copy. The source folder is deleted only if
                                        // the copy raised no exception.
                                        copyFailed = false;
                                        copyDirectory(srcFile.getAbsolutePath(),currentPath);
                                        if (!copyFailed) {
                                            FileSizeFormatter.deleteByPath(this, srcFile.getAbsolutePath());
                                            updateValue = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                else if(currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())){
                                    try {
                                        FileUtils.moveDirectoryToDirectory(srcFile, new File(targetPathString),false);
                                        updateValue = true;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    // Outside primary storage, a folder move first tries a rename.
                                    // If that fails it copies the folder, then deletes the source
                                    // with deleteDirectory and, if that fails, with deleteByPath.
                                    File destinationFile = new File(currentPath);
                                    boolean renameSuccess = srcFile.renameTo(new File(destinationFile, srcFile.getName()));
                                    if (!renameSuccess) {
                                        renameSuccess = FileSizeFormatter.copyDirectory(this, srcFile, destinationFile);
                                        if (renameSuccess) {
                                            renameSuccess = FileSizeFormatter.deleteDirectory(this, srcFile);
                                            if (!renameSuccess)
                                                renameSuccess = FileSizeFormatter.deleteByPath(this, srcFile.getAbsolutePath());
                                        }
                                    }


                                    if (renameSuccess) {
                                        String[] scanPaths = new String[2];
                                        scanPaths[0] = srcFile.getPath();
                                        scanPaths[1] = destinationFile.getPath();
                                    }

                                    if (renameSuccess)
                                        updateValue = true;
                                }
                            } else {
                                if (currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                    //File Move within the storage.
                                    File targetFile = new File(targetPathString + srcFile.getName());
                                    // renameTo is tried first, which fails for example across file
                                    // systems. In that case the file is copied and the source
                                    // deleted. updateValue is set either way.
                                    if (!srcFile.renameTo(targetFile)) {
                                        try {
                                            FileUtils.copyFileToDirectory(srcFile, new File(currentPath));
                                            FileSizeFormatter.deleteFile(this, srcFile);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    updateValue = true;
                                } else {
                                    File destFile = new File(currentPath);
                                    // When moveFile reports success, deleteFile is called on the
                                    // source as well.
                                    boolean result = FileSizeFormatter.moveFile(this, srcFile, destFile);
                                    if (result) {
                                        FileSizeFormatter.deleteFile(this, srcFile);
                                        updateValue = true;
                                    }
                                }
                            }
                            System.out.println("Copy Data  ====>>>>" + srcFile.getAbsolutePath());
                        }
                        System.out.println("Copy Data  ====>>>>" + srcFile.getAbsolutePath());
                    }
                }
                // The scan covers the clipboard's source paths before the destination folder is
                // reloaded.
                if (updateValue) {
                    this.mediaScanHelper.scanFiles(SB_MyApplication.selectedFiles);
                    // targetPathFile drops the trailing slash of targetPathString, so currentPath
                    // does not carry it after this reload.
                    loadDirectory(targetPathFile.getAbsolutePath());
                }
                // As with paste, the pending move is cleared whether or not anything moved.
                SB_MyApplication.sortMode = 0;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                btnMoveTo.setVisibility(View.GONE);
                break;
            case R.id.btnZip:
                // Opens a ConfirmDialog whose result goes to DeleteConfirmListener.
                BaseDialogFragment dialogFragment = new ConfirmDialog(new DeleteConfirmListener(this));
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(dialogFragment, "");
                fragmentTransaction.commit();
                break;
            case R.id.btnRename:
                ArrayList<String> renamedArrayList = fileAdapter.getSelectedPaths();
               // Rename needs exactly one selected entry; with any other count only a toast
               // appears.
               if(renamedArrayList.size()==1){
                   File fileToBeRenamed = new File(renamedArrayList.get(0));
                   File previousFile = new File(fileToBeRenamed.getAbsolutePath());
                   // RenameListener receives the file and a second File built from the same
                   // absolute path.
                   RenameDialog renameDialog = new RenameDialog(new RenameListener(this, fileToBeRenamed, previousFile));
                   Bundle renameBundle = new Bundle();
                   String name;
                   try {
                       // The dialog is pre-filled with the name minus its last extension, so
                       // report.final.pdf gives report.final. A name with no dot makes lastIndexOf
                       // return -1, substring throws, and the catch uses the full name.
                       name = fileToBeRenamed.getName().substring(0, fileToBeRenamed.getName().lastIndexOf("."));
                   }catch (Exception e){
                       name = fileToBeRenamed.getName();}

                   renameBundle.putString("Name",name );
                   renameDialog.setArguments(renameBundle);
                   // If the transaction throws, the error is swallowed and no dialog appears.
                   try {
                       FragmentManager renameManager = getSupportFragmentManager();
                       renameDialog.dismissed = false;
                       renameDialog.shownByMe = true;
                       FragmentTransaction renameTransaction = renameManager.beginTransaction();
                       renameTransaction.add(renameDialog, "");
                       renameTransaction.commit();
                   } catch (Exception e) {

                   }
               }else {
                   Toast.makeText(this,"please select only single item!",Toast.LENGTH_SHORT).show();
               }
                break;
            case R.id.btnMenu:
                PopupMenu menu = new PopupMenu(this, v);
                menu.getMenuInflater().inflate(R.menu.menu_file_operations, menu.getMenu());
                // PopupMenu.setForceShowIcon exists only from API 29, so menu icons are forced
                // only on Android Q and later.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    menu.setForceShowIcon(true);
                }

                menu.setOnMenuItemClickListener(new DirectoryMenuListener(this));
                menu.show();
                break;
            case R.id.btnViewChange:
                // The stored preference, not the field, is read and flipped. The field is then set
                // to the new saved value.
                gridMode = SB_MyApplication.getViewType(this);
                SB_MyApplication.saveViewType(this, !gridMode);
                gridMode = !gridMode;
                // When gridMode is false, the list gets a five-span grid sized by
                // DirectorySpanSizeLookup; when true, a one-span grid. A new FileAdapter is set
                // because ItemHolder chooses its views by gridMode when built, and swapping
                // adapters discards holders inflated for the old mode.
                if (!gridMode) {
                    btnViewChange.setImageResource(R.drawable.ic_list);
                    GridLayoutManager lm = new GridLayoutManager(getApplicationContext(), 5);
                    lm.setSpanSizeLookup(new DirectorySpanSizeLookup(this));
                    fileRcv.setLayoutManager(lm);
                    fileAdapter = new FileAdapter();

                } else {
                    btnViewChange.setImageResource(R.drawable.ic_grid);
                    fileRcv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    fileAdapter = new FileAdapter();
                }

                fileRcv.setAdapter(fileAdapter);
                break;
            case R.id.btnTool:
                // Opens the sort dialog. DirectoryDialogCallback receives the choice.
                BaseDialogFragment sortDialog = new SortDialogFragment(new DirectoryDialogCallback(this));
                FragmentManager fm = getSupportFragmentManager();
                sortDialog.dismissed = false;
                sortDialog.shownByMe = true;
                FragmentTransaction ft1 = fm.beginTransaction();
                ft1.add(sortDialog, "");
                ft1.commit();
        }
    }

    /**
     * Builds a FileItem with its date text, a parsed Date, type flags and size. selected always
     * starts false.
     */
    public FileItem createFileItem(File file) {
        String name = file.getName();
        String path = file.getPath();
        // Formatting to dd MMMM yyyy and parsing back drops the time of day. A file modified at
        // 14:30 gets a Date at midnight of that day, so dates compare only by day.
        String dateText = dateFormat.format(Long.valueOf(file.lastModified()));
        Date date = null;
        try {
            date = dateFormat.parse(dateText);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        boolean isFile = file.isFile();
        boolean isDir = file.isDirectory();
        boolean isHidden = file.isHidden();
        long size = 0;
        try {
            // A folder's size sums only its direct files, and subfolders add 0. A folder with
            // files of 100 and 200 bytes plus a subfolder gets 300. If listFiles returns null, the
            // exception is caught and size stays 0.
            if (file.isDirectory()) {
                File[] fileStatus = file.listFiles();
                for (File f : fileStatus) {
                    if (f.isFile()) {
                        size = size + f.length();
                    } else {
                        size = size + 0;
                    }
                }
            } else {
                if (file.isFile()) {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileItem fileItem = new FileItem(name, path, dateText, isFile, isDir, false, size, date, isHidden, file);
        return fileItem;
    }

    /**
     * True only when showHidden is not set and the name starts with a dot.
     */
    public boolean isHiddenName(String name) {
        return !showHidden && name.startsWith(".");
    }

    /**
     * Deletes depth first, each child through a recursive call, because File.delete fails on a
     * non-empty folder. If a folder cannot be listed, nothing under it is deleted and the folder
     * stays.
     */
    public void deleteRecursive(String path) {
        File file = new File(path);
        ArrayList<File> toDelete = new ArrayList<>();
        if (file.isDirectory()) {
            if (file.exists()) {
                File[] children = file.listFiles();
                if (children == null) {
                    return;
                }
                for (int i = 0; i < children.length; i++) {
                    deleteRecursive(children[i].getPath());
                    toDelete.add(children[i]);
                }
            } else {
                changedPaths.add(file.getAbsolutePath());
            }
            toDelete.add(file);
            for (File f : toDelete) {
                f.delete();
            }
            return;
        }
        // A plain file is deleted and its path recorded in changedPaths, whether or not the delete
        // succeeded.
        file.delete();
        changedPaths.add(file.getAbsolutePath());
    }

    // Walks from the given folder up to the root, collecting the breadcrumb entries
    public final void collectParents(String path) {
        try {
            File file = new File(path);
            // Recursion stops at rootPath, matched with or without its last character, and adds an
            // entry named Root. A path outside rootPath keeps climbing until getParentFile returns
            // null at the file-system root. The exception is then caught, and every ancestor stays
            // in the list.
            if (file.getAbsolutePath().equalsIgnoreCase(rootPath)
                    || file.getAbsolutePath().equalsIgnoreCase(rootPath.substring(0, rootPath.length() - 1))) {
                String dateText = dateFormat.format(Long.valueOf(file.lastModified()));
                Date date;
                try {
                    date = dateFormat.parse(dateText);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    date = null;
                }
                FileItem rootItem = new FileItem("Root", file.getPath(), dateText, file.isFile(), file.isDirectory(), false,
                        file.length(), date, file.isHidden(), file);
                parentItems.add(rootItem);
                return;
            }
            String dateText = dateFormat.format(Long.valueOf(file.lastModified()));
            Date date;
            try {
                date = dateFormat.parse(dateText);
            } catch (ParseException ex) {
                ex.printStackTrace();
                date = null;
            }
            FileItem item = new FileItem(file.getName(), file.getPath(), dateText, file.isFile(), file.isDirectory(), false,
                    file.length(), date, file.isHidden(), file);
            parentItems.add(item);
            // Each call moves one level up, so the recursion depth equals the number of folders
            // between path and root.
            collectParents(file.getParentFile().getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==110){
            if (resultCode==RESULT_OK){
                String result = data.getStringExtra("result");
                loadDirectory(result);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        activity = this;
        FrameLayout frameLayout = findViewById(R.id.nativeAd);
        AdHelper.loadAd(this,frameLayout);
        fileRcv = findViewById(R.id.fileRcv);
        crumbRcv = findViewById(R.id.crumbRcv);
        txtEmpty = findViewById(R.id.txtEmpty);
        btnBack = findViewById(R.id.btnBack);
        txtStorage = findViewById(R.id.txtStorageType);
        btnSelectAll = findViewById(R.id.btnSelectAll);
        bottomAction = findViewById(R.id.bottomAction);
        bottomActionSelected = findViewById(R.id.bottomActionSelected);
        btnCopy = findViewById(R.id.btnCopy);
        btnMove = findViewById(R.id.btnMove);
        btnZip = findViewById(R.id.btnZip);
        btnRename = findViewById(R.id.btnRename);
        btnMenu = findViewById(R.id.btnMenu);
        btnPaste = findViewById(R.id.btnPaste);
        btnMoveTo = findViewById(R.id.btnMoveTo);
        btnViewChange = findViewById(R.id.btnViewChange);
        btnArchive = findViewById(R.id.btnArchive);
        btnSearch = findViewById(R.id.btnSearch);
        btnTool = findViewById(R.id.btnTool);
        // The shared native ad is loaded only if none is cached yet. FileAdapter later shows it in
        // ad slots.
        if (NativeAdManager.nativeAd == null){
            NativeAdManager.loadNativeAd(this);
        }
        crumbRcv.setHasFixedSize(true);
        fileRcv.setHasFixedSize(true);
        gridMode = SB_MyApplication.getViewType(this);
        // Same layout choice as the toggle in onClick, except that the five-span case uses
        // DirectorySpanSizeLookup2.
        if (gridMode) {
            fileRcv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        } else {
            GridLayoutManager lm = new GridLayoutManager(getApplicationContext(), 5);
            lm.setSpanSizeLookup(new DirectorySpanSizeLookup2(this));
            fileRcv.setLayoutManager(lm);
        }
        crumbRcv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));


        this.showHidden = SB_MyApplication.getShowFiles(this);

        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy");

        if (this.gridMode) {
            btnViewChange.setImageResource(R.drawable.ic_grid);
        } else {
            btnViewChange.setImageResource(R.drawable.ic_list);
        }

        // A non-empty ShorcutPath extra opens that folder; otherwise browsing starts at
        // getRootpath. In both cases getRootpath becomes rootPath.
        if (getIntent().getStringExtra("ShorcutPath") != null && !getIntent().getStringExtra("ShorcutPath").equalsIgnoreCase("")) {
            this.currentPath = getIntent().getStringExtra("ShorcutPath");
        } else {
            this.currentPath = getIntent().getStringExtra("getRootpath");
        }

        this.rootPath = getIntent().getStringExtra("getRootpath");
        getApplicationContext();
        // Must exist before loadDirectory, because listDirectory calls scanFiles on it.
        this.mediaScanHelper = new FileOperationHelper(this,new DirectoryMediaScanListener(this));
        this.packageManager = getPackageManager();

        breadcrumbAdapter = new BreadcrumbAdapter();
        fileAdapter = new FileAdapter();

        loadDirectory(currentPath);

        fileRcv.setAdapter(fileAdapter);
        crumbRcv.setAdapter(breadcrumbAdapter);


        // Restores the paste or move-here button from sortMode, so a copy or move picked in an
        // earlier instance can be finished here.
        switch (SB_MyApplication.sortMode) {
            case 0:
                btnPaste.setVisibility(View.GONE);
                btnMoveTo.setVisibility(View.GONE);
                break;
            case 1:
                btnMoveTo.setVisibility(View.GONE);
                btnPaste.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnPaste.setVisibility(View.GONE);
                btnMoveTo.setVisibility(View.VISIBLE);
                break;

        }
        btnBack.setOnClickListener(this);
        btnSelectAll.setOnClickListener(this);
        btnArchive.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnMove.setOnClickListener(this);
        btnZip.setOnClickListener(this);
        btnRename.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnPaste.setOnClickListener(this);
        btnMoveTo.setOnClickListener(this);
        btnTool.setOnClickListener(this);
        btnViewChange.setOnClickListener(this);
    }

    /**
     * Static, so shared by all instances, which lets the static copyFile set it. Any copy
     * exception sets it, and the folder-move branch reads it.
     */
    private static boolean copyFailed;

    /**
     * Copies sourcePath into destinationPath under its own name. Copying /a/Photos into /b creates
     * /b/Photos, and its child x.jpg is copied by a recursive call with /b/Photos as destination,
     * giving /b/Photos/x.jpg. Errors set copyFailed instead of propagating.
     */
    public void copyDirectory(String sourcePath, String destinationPath) {
        try {


            File sourceLocation = new File(sourcePath);
            String name = sourceLocation.getName();
            String path = new File(destinationPath, name).toString();
            File targetLocation = new File(path);

            if (sourceLocation.isDirectory()) {
                if (!targetLocation.exists()) {
                    // mkdir is enough because each level is created by the call for its parent.
                    targetLocation.mkdir();
                }

                String[] children = sourceLocation.list();
                for (int i = 0; i < children.length; i++) {
                    String childPath = new File(sourceLocation, children[i]).toString();
                    String targetPath = targetLocation.toString();
                    // Each child's source path and the target folder are recorded for the media
                    // scan.
                    changedPaths.add(new File(sourceLocation, children[i]).getAbsolutePath());
                    changedPaths.add(new File(targetPath).getAbsolutePath());
                    copyDirectory(childPath, targetPath);
                }
            } else {
                // Files go through copyFile, which overwrites an existing target.
                copyFile(sourceLocation, targetLocation);

            }
        } catch (Exception e) {
            copyFailed = true;
            e.printStackTrace();
        }
    }

    /**
     * Every file is stored flat under its last path segment. Two selected files with the same name
     * would give a duplicate entry and a ZipException. The catch below closes the streams and
     * removes the partial archive.
     */
    public void zipFiles(ArrayList<String> fileNames, String targetPath) {
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(targetPath);
            out = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            // Each file is read and written in 1024-byte chunks.
            byte data[] = new byte[1024];
            for (int i = 0; i < fileNames.size(); i++) {
                Log.v("Compress", "Adding: " + fileNames.get(i));
                FileInputStream fi = new FileInputStream(fileNames.get(i));
                origin = new BufferedInputStream(fi, 1024);
                out.putNextEntry(new ZipEntry(fileNames.get(i).substring(fileNames.get(i).lastIndexOf("/") + 1)));
                int count;
                while ((count = origin.read(data, 0, 1024)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the ZipOutputStream writes the archive's central directory, which the file
            // needs in order to be read as a zip.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
            new File(targetPath).delete();
        }
        // Success is judged by whether the target exists. The failure path deletes it, so the
        // toast shows either the archive name or Compression failed.
        File file = new File(targetPath);
        Toast.makeText(getApplicationContext(), file.exists() ? file.getName() : "Compression failed", Toast.LENGTH_SHORT).show();
        // onBackPressed leaves selection mode if it is on, or else goes up a folder. Then whatever
        // folder is current reloads, so a new archive shows up there.
        onBackPressed();
        loadDirectory(currentPath);
    }

    /**
     * Collects across calls. collectFilePaths returns this same list, so a caller wanting a fresh
     * walk has to clear it first.
     */
    public ArrayList<String> collectedFiles = new ArrayList<>();

    /**
     * Walks depth first and adds only file paths, never folder paths. A folder that cannot be
     * listed adds nothing, and a file argument adds just its own path.
     */
    public ArrayList<String> collectFilePaths(File file) {
        if (file.isDirectory()) {
            try {
                File[] files = file.listFiles();
                try {
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                collectFilePaths(files[i]);
                            } else {
                                collectedFiles.add(files[i].getAbsolutePath());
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
            collectedFiles.add(file.getAbsolutePath());
        }
        return collectedFiles;
    }

    /**
     * Copies in 1024-byte chunks. A missing source and any I/O error are caught here and
     * recorded in copyFailed.
     */
    public static void copyFile(File sourceLocation, File targetLocation) {

        FileInputStream in = null;
        FileOutputStream out = null;
        try {

            if ( !sourceLocation.exists() ){
                System.out.println ( sourceLocation+" doesnot exist" );
                throw new IOException ( sourceLocation+" doesnot exist" );
            }
            in = new FileInputStream(sourceLocation);

            // FileOutputStream truncates an existing target before writing.
            out = new FileOutputStream(targetLocation);

            // Copy the bits from instream to outstream

            byte[] buf = new byte[1024];

            int len;

            while ((len = in.read(buf)) > 0) {

                out.write(buf, 0, len);

            }

            in.close();

            out.close();

        } catch (Exception e) {
            // Streams are closed quietly only on failure; on success they were closed above.
            copyFailed = true;
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }

    }


    /**
     * Shows parentItems as the horizontal breadcrumb row. A tap goes to DirectoryItemClickListener
     * with the tapped position.
     */
    public class BreadcrumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_DirectoryActivity activity = SB_DirectoryActivity.this;

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates layout_file_item and reads the txtCrumbName view from it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_file_item, parent, false);
            return new CrumbHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            CrumbHolder holder = (CrumbHolder)holder1;
            holder.nameText.setText((parentItems.get(position)).name);
            holder.itemView.setOnClickListener(new DirectoryItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return parentItems.size();
        }

        class CrumbHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public CrumbHolder(View view) {
                super(view);
                this.nameText = (TextView) view.findViewById(R.id.txtCrumbName);
            }
        }
    }

    /**
     * Binds fileItems. A null entry is drawn as an ad slot and any other entry as a file row whose
     * layout depends on gridMode. It also holds the selection helpers and the contact-open and
     * unzip actions.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SB_DirectoryActivity directoryActivity = SB_DirectoryActivity.this;
        public final SB_DirectoryActivity directory = SB_DirectoryActivity.this;
        public final SB_DirectoryActivity activity = SB_DirectoryActivity.this;
        public int viewTypeItem = 0;
        public int viewTypeSpace = 1;

        public FileAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry in fileItems marks an ad slot.
            if (fileItems.get(position) == null) {
                return viewTypeSpace;
            } else {
                return viewTypeItem;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == viewTypeSpace) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_item, parent, false);
                return new FileAdapter.SpaceHolder(v);
            } else {
                // gridMode picks the item layout, and ItemHolder reads the same flag to decide
                // which child views to look up.
                if (gridMode) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_file_grid_item, parent, false);
                    return new FileAdapter.ItemHolder(v);
                } else {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_file_linear_item, parent, false);
                    return new FileAdapter.ItemHolder(v);
                }

            }
        }



        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            if (getItemViewType(position) == viewTypeItem) {
                FileItem fileItem = fileItems.get(position);
                FileAdapter.ItemHolder itemHolder = (FileAdapter.ItemHolder)holder;
                try {
                    itemHolder.nameText.setText(fileItem.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // In this layout the info line shows the entry count for folders: a folder with 12
                // entries reads 12 Files followed by the date text. For files it shows the
                // formatted size and date.
                if (gridMode) {
                    try {
                        if (new File(fileItem.path).isDirectory()) {
                            ((FileAdapter.ItemHolder)holder).infoText.setText(new File(fileItem.path).listFiles().length + " Files" + " | " + fileItem.dateText);
                        } else {
                            ((FileAdapter.ItemHolder)holder).infoText.setText(FileSizeFormatter.formatSize(new File(fileItem.path).length())  + " | " + fileItem.dateText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectionMode) {
                        ((FileAdapter.ItemHolder)holder).checkIcon.setVisibility(View.VISIBLE);
                        if (fileItems.get(position).selected) {
                            ((FileAdapter.ItemHolder)holder).checkIcon.setImageResource(R.drawable.ic_selected);
                        } else {
                            ((FileAdapter.ItemHolder)holder).checkIcon.setImageResource(R.drawable.ic_unselected);
                        }
                    } else {
                        ((FileAdapter.ItemHolder)holder).checkIcon.setVisibility(View.GONE);
                    }
                } else {
                    if (selectionMode) {
                        ((FileAdapter.ItemHolder)holder).checkIcon.setVisibility(View.VISIBLE);
                        // In the linear layout, a selected row shows ic_view and the more icon,
                        // and an unselected row hides the more icon.
                        if (fileItems.get(position).selected) {
                            ((FileAdapter.ItemHolder)holder).checkIcon.setImageResource(R.drawable.ic_view);
                            ((FileAdapter.ItemHolder)holder).moreIcon.setVisibility(View.VISIBLE);
                        } else {
                            ((FileAdapter.ItemHolder)holder).checkIcon.setImageResource(R.drawable.ic_unview);
                            ((FileAdapter.ItemHolder)holder).moreIcon.setVisibility(View.GONE);
                        }
                    } else {
                        ((FileAdapter.ItemHolder)holder).moreIcon.setVisibility(View.GONE);
                        ((FileAdapter.ItemHolder)holder).checkIcon.setVisibility(View.GONE);
                    }
                }


                // Folders use the thumbnail view with the folder drawable. Files use iconView,
                // with the image chosen by extension.
                if (fileItem.isDirectory) {
                    ((FileAdapter.ItemHolder)holder).iconView.setVisibility(View.GONE);
                    ((FileAdapter.ItemHolder)holder).thumbnail.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.item_folder)).into(((FileAdapter.ItemHolder)holder).thumbnail);
                    } catch (Exception e) {

                    }
                } else {
                    ((FileAdapter.ItemHolder)holder).thumbnail.setVisibility(View.GONE);
                    ((FileAdapter.ItemHolder)holder).iconView.setVisibility(View.VISIBLE);
                    String extension = fileItem.path;

                    try {
                        // The extension is everything from the last dot of the path, lowercased
                        // for the switch, so /x/Song.MP3 gives .mp3. With no dot, substring
                        // throws, the catch keeps the full path, and the default icon is used.
                        extension = extension.substring(extension.lastIndexOf("."));
                    } catch (Exception e) {

                    }
                    try {
                        switch (extension.toLowerCase()) {
                            case ".mp3":
                            case ".wav":
                                // Embedded cover art is shown when present. getEmbeddedPicture
                                // returns null when there is none, the length read throws, and the
                                // catch shows the music icon. release runs in finally.
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                try {
                                    mmr.setDataSource(fileItem.path);
                                    byte[] bytes = mmr.getEmbeddedPicture();
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    Glide.with(activity).load(bitmap).centerCrop().into(((FileAdapter.ItemHolder)holder).iconView);
                                } catch (Exception e) {
                                    Glide.with(activity).load(Integer.valueOf(R.drawable.item_music))
                                            .into(((FileAdapter.ItemHolder)holder).iconView);
                                } finally {
                                    try {
                                        mmr.release();
                                    } catch (Exception ignored) {
                                    }
                                }
                                break;

                            case ".txt":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_txt);
                                break;

                            case ".pdf":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_pdf);
                                break;

                            case ".docx":
                            case ".doc":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_docx);
                                break;

                            case ".ppt":
                            case ".pptx":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_ppt);
                                break;

                            case ".xlsx":
                            case ".xls":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_excel);
                                break;


                            case ".3gp":
                            case ".mp4":
                            case ".mkv":
                            case ".avi":
                            case ".flv":
                            case ".wmv":
                            case ".mov":
                            case ".divx":

                                // Videos and images both go to Glide by path, which draws a frame
                                // or the picture cropped to the view.
                                Glide.with(activity).load(fileItem.path).centerCrop().into(((FileAdapter.ItemHolder)holder).iconView);
                                break;

                            case ".jpeg":
                            case ".png":
                            case ".gif":
                            case ".img":
                            case ".tiff":
                            case ".bmp":
                            case ".jpg":
                                Glide.with(activity).load(fileItem.path).centerCrop().into(((FileAdapter.ItemHolder)holder).iconView);
                                break;

                            case ".zip":
                            case ".rar":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_zip);
                                break;
                            case ".svg":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_xifi);
                                break;
                            case ".psd":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_psd);
                                break;
                            case ".css":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_css);
                                break;
                            case ".xml":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_xml);
                                break;
                            case ".html":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_html);
                                break;

                            case ".apk":
                                try {
                                    // getPackageArchiveInfo parses the apk without installing it.
                                    // Setting sourceDir and publicSourceDir to the file lets
                                    // loadIcon read the icon from the archive. Any other failure,
                                    // including a null result for an unreadable apk, falls back to
                                    // the generic apk icon.
                                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileItem.path, PackageManager.GET_META_DATA);
                                    packageInfo.applicationInfo.sourceDir = fileItem.path;
                                    packageInfo.applicationInfo.publicSourceDir = fileItem.path;
                                    Drawable archiveIcon = packageInfo.applicationInfo.loadIcon(packageManager);
                                    // getApplicationIcon looks up an installed package by name. An
                                    // apk that is not installed throws NameNotFoundException and
                                    // gets the icon loaded from the archive.
                                    try {
                                        ((FileAdapter.ItemHolder)holder).iconView.setImageDrawable(packageManager.getApplicationIcon(packageInfo.packageName));
                                    } catch (PackageManager.NameNotFoundException e) {
                                        ((FileAdapter.ItemHolder)holder).iconView.setImageDrawable(archiveIcon);
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_apk);
                                }
                                break;
                            case ".vcf":
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_vcf);
                                break;
                            // Unknown extensions end up with item_file, which replaces the
                            // item_docx set just before it.
                            default:
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_docx);
                                ((FileAdapter.ItemHolder)holder).iconView.setImageResource(R.drawable.item_file);
                                break;

                        }
                    } catch (Exception e) {

                    }
                }
                ((FileAdapter.ItemHolder)holder).itemView.setOnClickListener(new FileItemClickListener(this,position,fileItem));

                ((FileAdapter.ItemHolder)holder).itemView.setOnLongClickListener(new DirectoryLongClickListener(this));
            } else if (getItemViewType(position) == viewTypeSpace) {
                // Ad slots get the shared native ad shown in their container.
                SpaceHolder spaceHolder = (SpaceHolder) holder;
                NativeAdManager.showNativeAd(SB_DirectoryActivity.this, spaceHolder.container,true);
            }
        }



        @Override
        public int getItemCount() {
            return fileItems.size();
        }

        /**
         * From Android N on, a content URI from the FileProvider authority is used, with read
         * permission granted to the receiving app; earlier versions pass a file URI. In both cases
         * the MIME type comes from the vcf extension.
         */
        public final void openContact(File file) {
            Uri uri;
            String mimeType;
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(SB_DirectoryActivity.this, "filemanager.filebrowser.explorer.es.provider", file);
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf");
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf");
                intent = new Intent(Intent.ACTION_VIEW);
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimeType);
            SB_DirectoryActivity.this.startActivity(intent);
        }

        /**
         * Extracts zipPath into targetDir/folderName, creating that folder first. Returns true
         * after the last entry, or false on any IOException once the open streams are closed
         * quietly.
         */
        public final boolean unzip(String zipPath, String folderName, String targetDir) {
            File outputFolder = new File(new File(targetDir), folderName);
            if (!outputFolder.isDirectory()) {
                outputFolder.mkdirs();
            }
            ZipInputStream zipInputStream = null;
            FileOutputStream outputStream = null;
            try {
                FileInputStream fileInputStream = new FileInputStream(zipPath);
                zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
                byte[] buffer = new byte[1024];
                while (true) {
                    ZipEntry entry = zipInputStream.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    String name = entry.getName();
                    // Skip entries that would land outside the output folder
                    File entryFile = new File(outputFolder, name);
                    // The separator suffix matters: an entry such as ../x, or one resolving to a
                    // sibling folder whose name merely starts with the output folder's name, fails
                    // the prefix test.
                    if (!entryFile.getCanonicalPath().startsWith(outputFolder.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        entryFile.mkdirs();
                        continue;
                    }
                    // Parent folders are made for each file entry, since an archive need not list
                    // folder entries before the files inside them.
                    entryFile.getParentFile().mkdirs();
                    outputStream = new FileOutputStream(outputFolder.getAbsoluteFile() + "/" + name);
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // Each entry's output stream is closed before the next entry starts. If
                    // writing fails midway, the catch closes only the current one.
                    outputStream.close();
                    zipInputStream.closeEntry();
                }
                zipInputStream.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                IOUtils.closeQuietly(zipInputStream);
                IOUtils.closeQuietly(outputStream);
                return false;
            }
        }


        /**
         * Returns paths in list order. A null ad slot throws on the selected read, and the catch
         * skips it; the two helpers below behave the same way.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> selectedPaths = new ArrayList<>();
            for (int i = 0; i < fileItems.size(); i++) {
                try {
                    if (fileItems.get(i).selected)
                        selectedPaths.add(fileItems.get(i).path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return selectedPaths;
        }

        public void clearSelection() {
            for (int i = 0; i < fileItems.size(); i++) {
                try {
                    fileItems.get(i).selected = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * btnSelectAll compares this count with fileItems.size() to decide between selecting and
         * deselecting all.
         */
        public int countSelected() {
            int count = 0;
            for (int i = 0; i < fileItems.size(); i++) {
                try {
                    if (fileItems.get(i).selected)
                        count += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        }


        class ItemHolder extends RecyclerView.ViewHolder {
            public TextView nameText, infoText;
            public ImageView iconView, checkIcon, moreIcon,thumbnail;
            public LinearLayout optionsLayout;

            /**
             * The grid layout supplies txtInfo. The linear layout instead supplies the more icon
             * and an options area whose height is set here.
             */
            public ItemHolder(View view) {
                super(view);
                checkIcon = view.findViewById(R.id.imgCheck);
                thumbnail = view.findViewById(R.id.imgThumb);
                iconView = view.findViewById(R.id.imgFile);
                nameText = view.findViewById(R.id.txtFileName);
                if (gridMode) {
                    infoText = view.findViewById(R.id.txtInfo);
                } else {
                    moreIcon = view.findViewById(R.id.imgMeatball);
                    optionsLayout = view.findViewById(R.id.optionsLayout);

                    int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                    int screenheight = view.getResources().getDisplayMetrics().heightPixels;
                    int threeItemSize = (screenWidth - SB_MyApplication.dpToPx(10)) / 4;

                    // The height is the screen width less dpToPx(10), divided by 5.5. On a
                    // 1080-pixel-wide screen where dpToPx(10) gives 30, that is 1050 / 5.5 ≈
                    // 190.9, stored as 190.
                    double height5 = (screenWidth - SB_MyApplication.dpToPx(10)) / 5.5;
                    optionsLayout.getLayoutParams().height = (int) height5;
                }
            }
        }

        class SpaceHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public RelativeLayout spacerLayout;

            public SpaceHolder(View view) {
                super(view);
                // container receives the native ad view from NativeAdManager.showNativeAd.
                container=view.findViewById(R.id.nativeAdsLayout);
                spacerLayout = view.findViewById(R.id.spacerLayout);

                double height;
                // The spacer takes a third of the screen height less dpToPx(10). On a
                // 2400-pixel-tall screen where dpToPx(10) gives 30, that is 790.
                height = (view.getResources().getDisplayMetrics().heightPixels - SB_MyApplication.dpToPx(10)) / 3;

                spacerLayout.getLayoutParams().height = (int) height;

            }
        }
    }
}
