/*
 * Searches the device's external media store for entries whose title matches a keyword and shows
 * them as FileItem rows in a RecyclerView, laid out by the saved view type and ordered by the
 * saved sort order. onCreate starts loader 11 with no keyword, onCreateLoader turns the keyword
 * into a LIKE pattern, and onLoadFinished turns each returned _data path into a FileItem through
 * createFileItem, sorts the list and hands a SearchRefreshRunnable to the UI thread. The results
 * list and the isSearching flag are shared by the activity, its inner adapter and the listener
 * objects it passes itself to. isSearching marks selection mode, in which rows show check icons
 * and the bottom bar acts on the selected paths.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.model.FileItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import fragment.BaseDialogFragment;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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
import org.apache.commons.io.IOUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.listeners.SearchRenameCallback;
import app.listeners.SearchMenuItemClickListener;
import app.listeners.SearchSpanSizeLookup;
import app.listeners.SearchQueryListener;
import app.listeners.SearchMediaScanListener;
import app.listeners.NameDescComparator;
import app.listeners.NameAscComparator;
import app.listeners.ModifiedAscComparator;
import app.listeners.ModifiedDescComparator;
import app.listeners.FileSizeAscComparator;
import app.listeners.FileSizeDescComparator;
import app.listeners.SearchResultClickListener;
import app.listeners.SearchLongClickListener;
import app.listeners.FolderFirstComparator;
import app.listeners.SearchRefreshRunnable;
import app.listeners.SearchRestartCallback;
import app.listeners.SearchDeleteCallback;

import app.dialogs.SortDialogFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.RenameDialog;

import helpers.FileOperationHelper;

/**
 * Serves as the loader callback for loader id 11 and as the single click listener for the toolbar
 * and bottom-bar views; onClick tells those views apart by their id.
 */
public class SB_SearchActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener{

    public SearchView searchView;
    public SearchResultAdapter resultAdapter;
    public RecyclerView recyclerView;
    public SimpleDateFormat dateFormat;
    public boolean isDirectoryActivity = false;
    public PackageManager packageManager;
    /**
     * Shared with SearchResultAdapter, which reads it by position. onCreateLoader and
     * onLoadFinished each assign a new list instead of clearing the old one, so an object that
     * kept a reference to an earlier list keeps seeing the old contents.
     */
    public ArrayList<FileItem> results = new ArrayList<>();
    public ImageView selectAllButton;
    /**
     * Despite its name, onCreate binds this field to the R.id.sort view, so hiding it hides the
     * sort control, and clicks on it open the sort dialog.
     */
    public ImageView deleteButton;
    /**
     * Read once in onCreate. When true the list uses grid_item_layout rows in a single column with
     * a date line; when false it uses list_item_layout cells in a four-span grid. Each ViewHolder
     * looks up only the views of its own layout, so the flag must not change while the adapter is
     * attached, or binding would touch a view that was never found.
     */
    public boolean gridViewType ;
    public LinearLayout copyLayout,moveLayout,deleteLayout,renameLayout,overFlowLayout;
    public ImageView backButton,moveIcon, copyIcon;
    public LinearLayout selectionLayout;
    public FileOperationHelper mFileOpHelper;
    /**
     * Accumulator for collectFilePaths. Nothing in this class clears it, so a caller that wants
     * paths for a new selection has to empty it first.
     */
    public ArrayList<String> filePaths = new ArrayList<String>();
    /**
     * Receives the absolute path of each File that deleteRecursive tries to delete, whether or not
     * the delete succeeded; nothing in this class clears it.
     */
    public ArrayList<String> deletedArray = new ArrayList<String>();

    /**
     * True means selection mode: rows show check icons, select-all applies to the list, and back
     * press leaves the mode instead of closing the screen.
     */
    public boolean isSearching = false;


    @Override
    public void onBackPressed() {
        // In selection mode, back does not leave the screen: it hides the selection controls and
        // reruns the search for the text still in the search view, so results are rebuilt from the
        // media store.
        if (isSearching) {
            // Destroying first discards the old loader and cursor; restartLoader then calls
            // onCreateLoader again with the current query.
            getLoaderManager().destroyLoader(11);
            isSearching = false;

            deleteButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            selectionLayout.setVisibility(View.GONE);

            Bundle args = new Bundle();
            String searchKeywoed = searchView.getQuery().toString();
            // The key spelling searchKeywoed must match the one onCreateLoader reads, or the
            // reload runs without a keyword.
            args.putString("searchKeywoed", searchKeywoed);
            getLoaderManager().restartLoader(11, args, this);
        } else {
            // Outside selection mode the screen closes.
            super.onBackPressed();

            finish();
        }
    }



    public void deleteRecursive(String file) {

        File fileOrDirectory = new File(file);

        ArrayList<File> fileArrayList = new ArrayList<>();

        // Directories are emptied depth-first: each child is handled by a recursive call before
        // the directory itself is deleted, because File.delete fails on a directory that still has
        // entries.
        if (fileOrDirectory.isDirectory()) {

            if (!fileOrDirectory.exists()) {
                deletedArray.add(fileOrDirectory.getAbsolutePath());
            } else {
                File[] listFiles = fileOrDirectory.listFiles();
                // listFiles returns null when the directory cannot be read; the directory is then
                // left untouched and nothing is recorded for it.
                if (listFiles == null) {
                    return;
                }
                for (int a = 0; a < listFiles.length; a++) {
                    deleteRecursive(listFiles[a].getPath());

                    File file1 = listFiles[a];
                    fileArrayList.add(file1);
                }
            }


            // The directory is added last so its delete comes after its children's; delete results
            // are ignored and every path in the list is recorded in deletedArray.
            fileArrayList.add(fileOrDirectory);
            for (File file2 : fileArrayList) {
                file2.delete();
                deletedArray.add(file2.getAbsolutePath());
            }


        } else {
            // Plain files, and paths that are not existing directories, take this branch.
            fileOrDirectory.delete();
            deletedArray.add(fileOrDirectory.getAbsolutePath());
        }

    }



    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // Shared index for whichever of the two select-all loops runs.
        int i = 0;
        switch (id) {
            case R.id.back_button:
                onBackPressed();
                break;


            // Copy and move leave the paths in SB_MyApplication.selectedFiles with sortMode 1
            // for copy and 2 for move, then close selection mode; the browser's paste runs the
            // action.
            case R.id.Copy_layout:
                SB_MyApplication.sortMode=1;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(resultAdapter.getSelectedPaths());
                moveIcon.setVisibility(View.GONE);
                copyIcon.setVisibility(View.VISIBLE);
                // onBackPressed ends selection mode and reloads the search when isSearching is
                // true; when it is false, this call closes the activity instead.
                onBackPressed();

                break;




            case R.id.Move_layout:

                SB_MyApplication.sortMode=2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(resultAdapter.getSelectedPaths());
                copyIcon.setVisibility(View.GONE);
                moveIcon.setVisibility(View.VISIBLE);

                onBackPressed();

                break;

            case R.id.seearch_select_all:
                    // When every result is already selected the button clears all selections and
                    // leaves selection mode; otherwise it selects everything. With 5 results and 3
                    // selected, 3 differs from 5, so all five become selected. With no results, 0
                    // equals 0 and the clearing branch runs.
                    if (resultAdapter.getSelectedCount() == results.size()) {

                        while (i < results.size()) {
                            try {
                                (results.get(i)).selected = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            i++;
                        }

                        // Leaving selection mode here only hides the controls and rebinds rows;
                        // unlike back press it does not rerun the search.
                        SB_SearchActivity.this.isSearching = false;
                        resultAdapter.notifyDataSetChanged();

                        selectAllButton.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                        selectionLayout.setVisibility(View.GONE);

                    } else {

                        while (i < results.size()) {
                            try {
                                (results.get(i)).selected = true;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            i++;
                        }
                        // The all_checked image is set only here; the clearing branch hides the
                        // button without resetting its image.
                        selectAllButton.setImageResource(R.drawable.all_checked);
                        resultAdapter.notifyDataSetChanged();

                    }

                break;

            case R.id.sort:
                SortDialogFragment deleteDialog = new SortDialogFragment(new SearchRestartCallback(SB_SearchActivity.this));

                FragmentManager sortFragmentManager = getSupportFragmentManager();
                // The dialog's flags are set before the transaction; commit schedules the add, so
                // the dialog appears after this click handler returns.
                deleteDialog.dismissed = false;
                deleteDialog.shownByMe = true;
                FragmentTransaction sortTransaction = sortFragmentManager.beginTransaction();
                sortTransaction.add(deleteDialog, "");
                sortTransaction.commit();

                break;

            case R.id.Rename_layout:
                ArrayList<String> itemList = resultAdapter.getSelectedPaths();

                // Rename needs exactly one selection; zero or several items show a toast and leave
                // the selection as it is.
                if (itemList.size() != 1) {
                    Toast.makeText(SB_SearchActivity.this, "please select only single item!", Toast.LENGTH_SHORT).show();
                    break;
                } else {

                    File f = new File(itemList.get(0));
                    // resultFile is built from the same absolute path as f, and both are handed to
                    // SearchRenameCallback.
                    File resultFile = new File(f.getAbsolutePath());

                    RenameDialog mRenameDialog;
                    mRenameDialog = new RenameDialog(new SearchRenameCallback(SB_SearchActivity.this,f, resultFile));


                    Bundle bundle = new Bundle();
                    String fileName = "";
                    // The dialog is prefilled with the name up to its last dot: report.final.pdf
                    // gives report.final. A name with no dot makes lastIndexOf return -1,
                    // substring throws, and the catch falls back to the whole name.
                    try {
                        fileName = f.getName().substring(0, f.getName().lastIndexOf("."));
                    } catch (Exception e) {
                        fileName = f.getName();
                    }
                    bundle.putString("Name", fileName);
                    mRenameDialog.setArguments(bundle);


                    // Any failure while adding the dialog is swallowed, so the rename dialog
                    // simply does not appear.
                    try {
                        FragmentManager  beginTransaction=getSupportFragmentManager();
                        mRenameDialog.dismissed = false;
                        mRenameDialog.shownByMe = true;
                        FragmentTransaction fragmentTransaction = beginTransaction.beginTransaction();
                        fragmentTransaction.add(mRenameDialog, "");
                        fragmentTransaction.commit();
                    } catch (Exception e2) {

                    }
                }

                break;



            case R.id.Delete_layout:
                // Deletion is routed through ConfirmDialog; the work after confirmation belongs to
                // SearchDeleteCallback, which receives this activity.
                BaseDialogFragment deleteDialog2 = new ConfirmDialog(new SearchDeleteCallback(SB_SearchActivity.this));

                FragmentManager deleteFragmentManager = getSupportFragmentManager();
                deleteDialog2.dismissed = false;
                deleteDialog2.shownByMe = true;
                FragmentTransaction deleteTransaction = deleteFragmentManager.beginTransaction();
                deleteTransaction.add(deleteDialog2, "");
                deleteTransaction.commit();

                break;

            case R.id.more:
                PopupMenu popMenu = new PopupMenu(SB_SearchActivity.this, v);
                popMenu.getMenuInflater().inflate(R.menu.more_menu, popMenu.getMenu());
                // setForceShowIcon exists only from API 29, so older devices show the overflow
                // menu without icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popMenu.setForceShowIcon(true);
                }
                popMenu.setOnMenuItemClickListener(new SearchMenuItemClickListener(SB_SearchActivity.this));
                popMenu.show();
                break;


        }
    }





    /**
     * Walks a directory tree and appends the absolute path of every non-directory entry to the
     * shared filePaths field, which is also the returned list. A non-directory argument adds just
     * itself. Example: a folder holding a.txt and sub/b.txt adds both file paths and neither
     * folder.
     */
    public ArrayList<String> collectFilePaths(File directory){
        if (directory.isDirectory()) {

            try {
                File[] files = directory.listFiles();

                try {
                    // listFiles can return null for an unreadable folder; the resulting exception
                    // is caught and that folder contributes nothing.
                    for (int i = 0; i < files.length; i++) {
                        try {
                            if (files[i].isDirectory()) {
                                // The recursive call's return value is not needed because it
                                // appends to the same field.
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

        }else {
            filePaths.add(directory.getAbsolutePath());
        }

        return filePaths;

    }


    /**
     * Writes every path in files into one ZIP at out, each as a top-level entry named after the
     * text following the last slash, so folder structure is not kept. Two inputs with the same
     * file name produce a duplicate entry name, which ZipOutputStream rejects with an exception,
     * marking the whole run failed.
     */
    public void compressFiles(ArrayList<String> files, String out){

        BufferedInputStream origin = null;
        FileOutputStream dest = null;
        ZipOutputStream output = null;
        boolean failed = false;
        try{

            dest = new FileOutputStream(out);
            output = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            // Data is copied in 1024-byte chunks through this one buffer for every entry.
            byte data[] = new byte[1024];

            for(int i=0; i < files.size(); i++)
            {
                Log.v("Compress", "Adding: " + files.get(i));
                FileInputStream fi = new FileInputStream(files.get(i));
                origin = new BufferedInputStream(fi, 1024);
                ZipEntry entry = new ZipEntry(files.get(i).substring(files.get(i).lastIndexOf("/") + 1));
                output.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, 1024)) != -1) {
                    output.write(data, 0, count);
                }
                // Each source stream is closed after its entry; if an exception stops the loop,
                // finally closes the one still open.
                origin.close();
            }

            // Closing inside the try writes the ZIP's central directory; the quiet closes in
            // finally cover the failure path and swallow any error.
            output.close();
        } catch(Exception e)
        {
            e.printStackTrace();
            failed = true;
        } finally {
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(dest);
        }
        // A failed archive is removed and the message says so. Leaving selection mode and the
        // media scan run either way.
        File file = new File(out);
        if (failed) {
            file.delete();
        }
        Toast.makeText(getApplicationContext(), failed ? "Compression failed" : file.getName(), Toast.LENGTH_SHORT).show();

        onBackPressed();
        // The helper is given the source paths that were compressed, not the new archive.
        mFileOpHelper.scanFiles(files);

    }


    /**
     * Unpacks strZipFile into a folder named extractedFolderName under destinationDirPath,
     * creating it if needed, and returns true unless an IOException stops the run. Entries whose
     * canonical path would land outside that folder are skipped along with their data, so an entry
     * named ../../x writes nothing.
     */
    public final boolean extractZip(String strZipFile, String extractedFolderName, String destinationDirPath) {
        File dir = new File(new File(destinationDirPath), extractedFolderName);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }

        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Open the ZIP file
            FileInputStream fileInputStream = new FileInputStream(strZipFile);
            zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            byte[] buffer = new byte[1024];
            int count;

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String file_name = zipEntry.getName();

                // If the entry is a directory, create it

                if (zipEntry.isDirectory()) {
                    File file = new File(dir, file_name);
                    // Directory entries are checked against the target folder before mkdirs, so a
                    // path such as ../other is never created.
                    if (!isInsideDirectory(dir, file)) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    file.mkdirs();

                } else {
                    // File entries are joined to the folder path as text; the containment check
                    // below works on canonical paths, so any .. segments are resolved before the
                    // comparison.
                    File outfile = new File(dir.getAbsoluteFile() + "/" + file_name);
                    if (!isInsideDirectory(dir, outfile)) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    // Parents are created on demand because a ZIP may list a file before, or
                    // without, an entry for its directory.
                    outfile.getParentFile().mkdirs();
                    fileOutputStream = new FileOutputStream(outfile);


                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                    fileOutputStream.close();
                    // Nulling the stream after closing it keeps finally from closing a stream that
                    // belongs to an earlier entry.
                    fileOutputStream = null;
                    zipInputStream.closeEntry();

                }

            }

            zipInputStream.close();

        } catch (IOException e) {

            e.printStackTrace();
            // Only IOException is caught here; files already written stay on disk when this
            // returns false.
            return false;
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(zipInputStream);
        }
        return true;
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and requires an exact match
     * or a separator right after the base. With base /sd/out, /sd/out/a passes, /sd/out2/a fails
     * despite the shared prefix, and /sd/out/../x resolves to /sd/x and fails. getCanonicalPath
     * may throw IOException, which extractZip reports as a failed extraction.
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }



    /**
     * Builds a view intent for file1 and hands it to the system; both branches look up the MIME
     * type for the vcf extension.
     */
    public final void openFile(File file1)
    {
        String mimeType;
        Intent intent;
        // From Android N, a file URI handed to another app raises FileUriExposedException, so the
        // file is shared as a content URI from the app's FileProvider and the receiving app gets
        // temporary read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "filemanager.filebrowser.explorer.es.provider", file1);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf");
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf");
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file1), mimeType);
        }
        startActivity(intent);

    }



    /**
     * Adapter over the outer results list. Rows reflect isSearching and each item's selected flag
     * whenever they are bound, so selection changes appear after notifyDataSetChanged.
     */
    public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
        public final SB_SearchActivity activity = SB_SearchActivity.this;


  /**
   * Looks up only the views of the layout chosen in onCreateViewHolder: dateText exists only for
   * grid_item_layout and linearLayout only for list_item_layout.
   */
  class ResultViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public ImageView folderIcon;
    public ImageView thumbnailView;
    public TextView nameText;
    public TextView dateText;
    public LinearLayout linearLayout;

    public ResultViewHolder(View view)
    {
      super(view);


        checkIcon = view.findViewById(R.id.checkIcon);
        folderIcon =  view.findViewById(R.id.folder_icon);
        thumbnailView =  view.findViewById(R.id.thumb_nail_icon);
        nameText =  view.findViewById(R.id.item_name);


        if (gridViewType) {
          dateText =  view.findViewById(R.id.item_date);
        } else {
            linearLayout = (LinearLayout) view.findViewById(R.id.list_layout);
          DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
          int width = displayMetrics.widthPixels;
            int Typedwidth = displayMetrics.heightPixels;


            // In the four-span layout each cell gets a height of a quarter of the screen width
            // minus 10dp, close to square. If dpToPx(10) returned 30 on a 1080-pixel-wide screen,
            // the height would be (1080 - 30) / 4 = 262 pixels after integer division.
            int width1 = width- SB_MyApplication.dpToPx(10);
            int height = width1 / 4;

            int height2 = Typedwidth- SB_MyApplication.dpToPx(10);
            int height22 = height2 / 3;

            linearLayout.getLayoutParams().height = height;



        }
      }
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder viewHolder, final int i)
    {
        // The cast relies on onCreateViewHolder returning a ResultViewHolder for every view type;
        // getItemViewType reports only one type.
        final ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
        final FileItem fileItem = results.get(i);
        resultViewHolder.nameText.setText(fileItem.name);


        if (gridViewType) {
          resultViewHolder.dateText.setText(fileItem.formattedDate);
        }


        // Check icons appear only in selection mode and show each item's selected flag.
        if (isSearching) {
            resultViewHolder.checkIcon.setVisibility(View.VISIBLE);
            if (results.get(i).selected) {
                resultViewHolder.checkIcon.setImageResource(R.drawable.rename_checked);
            } else {
                resultViewHolder.checkIcon.setImageResource(R.drawable.rename_unchecked);
            }
        } else {
            resultViewHolder.checkIcon.setVisibility(View.GONE);
        }

        if (fileItem.isDirectory) {
            resultViewHolder.thumbnailView.setVisibility(View.GONE);
            resultViewHolder.folderIcon.setVisibility(View.VISIBLE);
            try {
                RequestBuilder<Drawable> request = Glide.with(SB_SearchActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.folder));
                request.into(resultViewHolder.folderIcon);
                } catch (Exception e) {
            }

        } else {

        resultViewHolder.folderIcon.setVisibility(View.GONE);
        resultViewHolder.thumbnailView.setVisibility(View.VISIBLE);

        // The extension is taken from the last dot in the full path, dot included:
        // /sd/a.b/photo.JPG gives .JPG, lowercased to .jpg below. A path with no dot makes
        // substring(-1) throw, so extention keeps the whole path and gets the blank icon; a dot
        // only in a folder name yields text containing a slash, which also matches no case.
        String extention = fileItem.path;
        try {
          extention = extention.substring(extention.lastIndexOf("."));

        }catch (Exception e){}


            try {
                int cc;
                String str = extention.toLowerCase();
                // Two steps: the extension is first mapped to a local code, then the code picks
                // how the thumbnail is drawn; several codes share one branch, such as .doc and
                // .docx.
                switch (str) {
                    case ".3gp":
                        cc = 23;
                        break;
                    case ".apk":
                        cc = 32;
                        break;
                    case ".avi":
                        cc = 19;
                        break;
                    case ".bmp":
                        cc = 30;
                        break;
                    case ".css":
                        cc = 12;
                        break;
                    case ".divx":
                        cc = 24;
                        break;
                    case ".doc":
                        cc = 5;
                        break;
                    case ".docx":
                        cc = 4;
                        break;
                    case ".flv":
                        cc = 20;
                        break;
                    case ".gif":
                        cc = 27;
                        break;
                    case ".html":
                        cc = 10;
                        break;
                    case ".img":
                        cc = 28;
                        break;
                    case ".jpeg":
                        cc = 25;
                        break;
                    case ".jpg":
                        cc = 31;
                        break;
                    case ".mkv":
                        cc = 18;
                        break;
                    case ".mov":
                        cc = 22;
                        break;
                    case ".mp3":
                        cc = 0;
                        break;
                    case ".mp4":
                        cc = 17;
                        break;
                    case ".pdf":
                        cc = 3;
                        break;
                    case ".png":
                        cc = 26;
                        break;
                    case ".ppt":
                        cc = 8;
                        break;
                    case ".pptx":
                        cc = 9;
                        break;
                    case ".psd":
                        cc = 13;
                        break;
                    case ".rar":
                        cc = 16;
                        break;
                    case ".svg":
                        cc = 14;
                        break;
                    case ".tiff":
                        cc = 29;
                        break;
                    case ".txt":
                        cc = 2;
                        break;
                    case ".vcf":
                        cc = 33;
                        break;
                    case ".wav":
                        cc = 1;
                        break;
                    case ".wmv":
                        cc = 21;
                        break;
                    case ".xls":
                        cc = 6;
                        break;
                    case ".xlsx":
                        cc = 7;
                        break;
                    case ".xml":
                        cc = 11;
                        break;
                    case ".zip":
                        cc = 15;
                        break;
                    default:
                        cc = -1;
                        break;

                }

            RequestBuilder<Drawable> request;
            switch (cc) {
                case 0:
                case 1:
                    // embedded cover art, falling back to a music icon
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {


                        // A file with no embedded picture makes getEmbeddedPicture return null, so
                        // reading its length throws and the catch shows the music icon; a path the
                        // retriever cannot open takes the same route.
                        mediaMetadataRetriever.setDataSource(fileItem.path);
                        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                        Bitmap decodeByteArray2 = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                        Glide.with(getApplicationContext()).load(decodeByteArray2).into(resultViewHolder.thumbnailView);

                    } catch (Exception e) {
                        request = Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.musical_note));
                        try {
                            request.into(resultViewHolder.thumbnailView);
                        } catch (Exception e2) {
                        }
                    } finally {
                        try {
                            // release sits in finally so the retriever is freed on both the
                            // cover-art path and the fallback path.
                            mediaMetadataRetriever.release();
                        } catch (Exception e3) {
                        }
                    }
                    break;
                case 2:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.text_pic);
                    break;
                case 3:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.pdf);
                    break;
                case 4:
                case 5:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.microsoft_word);
                    break;
                case 6:
                case 7:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.microsoft_excel);
                    break;
                case 8:
                case 9:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.microsoft_ppt);
                    break;
                case 10:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.code_pic);
                    break;
                case 11:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.xml_type);
                    break;
                case 12:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.css_pic);
                    break;
                case 13:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.photoshop);
                    break;
                case 14:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.svg_pic);
                    break;
                case 15:
                case 16:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.rar_zip);
                    break;
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                    // Videos and images are both handed to Glide by path and drawn into the
                    // thumbnail view; the two case groups take the same steps.
                    request = Glide.with(getApplicationContext()).load(fileItem.path);
                    try {
                        request.into(resultViewHolder.thumbnailView);
                    } catch (Exception e2) {
                    }
                    break;
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    request = Glide.with(getApplicationContext()).load(fileItem.path);
                    try {
                        request.into(resultViewHolder.thumbnailView);
                    } catch (Exception e2) {
                    }
                    break;
                case 32:
                    try {
                        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(fileItem.path, PackageManager.GET_META_DATA);
                        try {
                            packageArchiveInfo.applicationInfo.sourceDir = fileItem.path;
                            packageArchiveInfo.applicationInfo.publicSourceDir = fileItem.path;
                            // The icon is read from the archive itself, so it shows whether or not
                            // the package is installed. A file that cannot be parsed returns null
                            // and lands in the catch below with the generic Android icon.
                            Drawable icon = packageArchiveInfo.applicationInfo.loadIcon(packageManager);
                            resultViewHolder.thumbnailView.setImageDrawable(icon);
                        } catch (Exception e) {
                            resultViewHolder.thumbnailView.setImageResource(R.drawable.android_pic);
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        resultViewHolder.thumbnailView.setImageResource(R.drawable.android_pic);
                    }
                    break;
                case 33:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.vcf_file);
                    break;

                default:
                    resultViewHolder.thumbnailView.setImageResource(R.drawable.blank_pic);
                    break;
            }
            } catch (Exception e2) {
            }
        }


        // The click listener captures the bind position i and the FileItem; a row rebound after a
        // reload receives new ones.
        resultViewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, i, fileItem));
            // The long-click listener is given the adapter rather than the activity.
            resultViewHolder.itemView.setOnLongClickListener(new SearchLongClickListener(this));


        }

        /**
         * The layout follows gridViewType, not the view type argument, which is always 0.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i)
        {
            View inflate;
          if (gridViewType) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_layout, viewGroup, false);
            return new ResultViewHolder(inflate);
          } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_layout, viewGroup, false);
            return new ResultViewHolder(inflate);
          }
        }

        @Override
        public int getItemCount() {
            return results.size();
        }


        /**
         * A single view type lets RecyclerView reuse any holder at any position; the layout choice
         * is made once per activity instead.
         */
        @Override
        public int getItemViewType(final int n) {
            return 0;
        }

        /**
         * Collects the paths of selected items in results order; an empty list means nothing is
         * selected. Copy, move and rename all read their paths from here.
         */
        public ArrayList<String> getSelectedPaths() {
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; i < results.size(); i++) {
                try {
                    if ((results.get(i)).selected) {
                        try {
                            arrayList.add(results.get(i).path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return arrayList;

        }

        /**
         * Counts selected items; select-all compares this count with results.size() to decide
         * between selecting and clearing.
         */
        public int getSelectedCount() {
            int n = 0;
            for (int i = 0; i < results.size(); i++) {
                try {
                    if ((results.get(i)).selected) {
                        ++n;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return n;
        }
    }

    /**
     * Turns one path from the media store into a FileItem holding its name, path, formatted date,
     * type flags, size and hidden flag. dateFormat is created in onCreate, so this must not run
     * earlier.
     */
    public FileItem createFileItem(File file) {
        String name = file.getName();
        String absolutePath = file.getPath();
        // The modified time is formatted with dd MMMM yyyy and parsed back, so date1 keeps only
        // the day: a file changed at 14:30 gets midnight of that day in the default time zone, and
        // any comparison on date1 treats files from the same day as equal. A missing file has
        // lastModified 0, which formats as the epoch day.
        String dateCdated = dateFormat.format(file.lastModified());
        Date date1 = null;
        try {
            date1 = dateFormat.parse(dateCdated);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean isFile = file.isFile();
        boolean isDirectory;
        isDirectory = file.isDirectory();
        boolean isHidden;
        isHidden = file.isHidden();
        long sizee = 0;
        // size of a file, or total size of the files directly inside a folder
        try {
            if (!file.isDirectory()) {
                if (file.isFile()) {
                    sizee += file.length();
                }
            } else {
                // listFiles returns null for an unreadable folder; the loop then throws, and the
                // catch leaves the size at 0.
                File[] a2 = file.listFiles();
                for (File tempF : a2) {
                    if (tempF.isFile()) {
                        sizee += tempF.length();
                    } else {
                        sizee += 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FileItem fileItem = new FileItem(name, absolutePath, dateCdated, isFile, isDirectory, false, sizee, date1, isHidden, file);
        return fileItem;
    }




    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only loader 11 is handled; results from any other id are ignored.
        if (loader.getId() == 11) {

            // results is replaced before the rows are read, so the adapter sees the new list as
            // soon as it rebinds.
            results = new ArrayList<>();
            String path;

            if (cursor != null) {
                try {


                    // The result of moveToFirst is not checked: on an empty cursor the first
                    // getString throws, the inner catch swallows it, and moveToNext ends the loop,
                    // leaving results empty. A row whose path cannot be read or turned into a
                    // FileItem is skipped the same way.
                    cursor.moveToFirst();
                    while (true) {
                        try {
                            // _data holds the absolute file path of each media store row.
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            File f1 = new File(path);
                            FileItem fileItem = createFileItem(f1);
                            results.add(fileItem);
                            System.out.println(" ===>>>>  " + f1.getAbsolutePath());

                        } catch (Exception e) {
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Codes 0 to 5 from the saved preference choose the comparator; any other value keeps
            // the cursor's order, title ascending.
            switch (SB_MyApplication.getSortOrder(this)) {
                case 0:
                    Collections.sort(results, new NameDescComparator(this));
                    break;
                case 1:
                    Collections.sort(results, new NameAscComparator(this));
                    break;
                case 2:
                    Collections.sort(results, new ModifiedAscComparator(this));
                    break;
                case 3:
                    Collections.sort(results, new ModifiedDescComparator(this));
                    break;
                case 4:
                    Collections.sort(results, new FileSizeAscComparator(this));
                    break;
                case 5:
                    Collections.sort(results, new FileSizeDescComparator(this));
                    break;
            }


            // Collections.sort is stable, so this second pass keeps the order from the first sort
            // among the items it treats as equal.
            Collections.sort(results, new FolderFirstComparator(this));
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(new SearchRefreshRunnable(this));
            System.out.println("Totle Data  Count ===>>>>  " + results.size());


        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        searchView  = (SearchView) findViewById(R.id.search_view);
        selectAllButton = findViewById(R.id.seearch_select_all);
        // The pattern uses the device's default locale for month names, and createFileItem relies
        // on this format being in place before any results arrive.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");

        isDirectoryActivity = getIntent().getBooleanExtra("isDirectoryActivity", false);
        packageManager = getPackageManager();
        resultAdapter = new SearchResultAdapter();
        recyclerView.setHasFixedSize(true);

        gridViewType=SB_MyApplication.getViewType(SB_SearchActivity.this);
        if (gridViewType) {
          recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        }
        else {
            // Four spans match the quarter-width cell height set in ResultViewHolder.
            GridLayoutManager gridLayoutManager =  new GridLayoutManager(getApplicationContext(), 4);
            gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        recyclerView.setAdapter(resultAdapter);

        deleteButton = findViewById(R.id.sort);
        deleteButton.setVisibility(View.VISIBLE);


        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        // Null args run the first query without a keyword; the id 11 is the one onLoadFinished
        // checks and onBackPressed restarts.
        getLoaderManager().initLoader(11, null, this);


        selectionLayout = (LinearLayout)findViewById(R.id.btn_status_bar);
        moveLayout = (LinearLayout)findViewById(R.id.Move_layout);
        copyLayout = (LinearLayout)findViewById(R.id.Copy_layout);
        deleteLayout = (LinearLayout)findViewById(R.id.Delete_layout);
        renameLayout = (LinearLayout)findViewById(R.id.Rename_layout);
        overFlowLayout = (LinearLayout)findViewById(R.id.more);
        backButton = (ImageView)findViewById(R.id.back_button);
        moveIcon = (ImageView)findViewById(R.id.move_image);
        copyIcon = (ImageView)findViewById(R.id.copy_image);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        overFlowLayout.setOnClickListener(this);
        moveIcon.setOnClickListener(this);
        copyIcon.setOnClickListener(this);

        selectAllButton.setOnClickListener(this);

        mFileOpHelper = new FileOperationHelper(SB_SearchActivity.this,
                new SearchMediaScanListener(this));

    }


    /**
     * Builds the media store query for loader 11 from the searchKeywoed argument.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The old list is dropped as soon as a new search starts, before any rows arrive.
        results = new ArrayList<>();

        ArrayList<String> selectionArguments = new ArrayList<>();
        String searchQuery ;

        if (args != null) {
            searchQuery = args.getString("searchKeywoed");
        } else {
            searchQuery= null;
        }

        if (searchQuery != null && searchQuery.length() > 0) {
            // The keyword is wrapped in % wildcards for a substring match: pic matches any title
            // containing pic, such as holiday pic 2. SQLite's LIKE ignores case for ASCII letters,
            // so Pic matches too.
            selectionArguments.add("%" + searchQuery + "%");
        }
        String[] selarg = selectionArguments.toArray(new String[selectionArguments.size()]);
        // Queries the external volume of MediaStore.Files with all columns, filtering on title and
        // ordering by title ascending; onLoadFinished reads only the _data column.
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"),
                null, "(title LIKE ?) OR (title LIKE ?)",
                selarg, "title ASC");
    }


}
